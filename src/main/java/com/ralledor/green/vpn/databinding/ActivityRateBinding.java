/*
 * Declares the view references of one layout, a comment image, an evaluation container, a message
 * text and an HrRatingBar, with no bindable variables. The static inflate and bind methods all
 * route through ViewDataBinding with one fixed layout resource id, and the constructor receives
 * each view already resolved.
 */
package com.ralledor.green.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.akin.cleaner.hrratingstar.HrRatingBar;

public abstract class ActivityRateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView comment;

  @NonNull
  public final ConstraintLayout evaluation;

  @NonNull
  public final TextView message;

  @NonNull
  public final HrRatingBar myBar;

  /**
   * Parameters are positional, so a caller must pass comment, evaluation, message and myBar in
   * this order; _localFieldCount tells the base class how many observed local fields to track.
   */
  public ActivityRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView comment, ConstraintLayout evaluation, TextView message, HrRatingBar myBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comment = comment;
    this.evaluation = evaluation;
    this.message = message;
    this.myBar = myBar;
  }

  /**
   * Inflates with the default binding component and no parent view group.
   */
  @NonNull
  public static ActivityRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether the inflated layout is added to root; the default component is
   * used.
   */
  @NonNull
  public static ActivityRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the next method, which pass this layout's id to
   * inflateInternal and return the binding it creates.
   */
  @Deprecated
  @NonNull
  public static ActivityRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRateBinding>inflateInternal(inflater, 2131427378, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRateBinding>inflateInternal(inflater, 2131427378, null, false, component);
  }

  /**
   * For a view already inflated from this layout, using the default component.
   */
  public static ActivityRateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRateBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding for the binding of this layout id on the view and casts it to
    // ActivityRateBinding.
    return (ActivityRateBinding)bind(component, view, 2131427378);
  }
}
