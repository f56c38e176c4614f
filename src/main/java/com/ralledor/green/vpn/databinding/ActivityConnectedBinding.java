/*
 * Declares the typed holder for the activity_connected layout. It holds plain views, a NativeView
 * from the ads library, a Lottie animation view, and two nested bindings for included layouts,
 * rateContaner and toolbar. The static inflate methods build the tree from
 * R.layout.activity_connected, and the bind methods attach to an existing one. The short overloads
 * of both use DataBindingUtil's default component. The layout variable is a DialogItem named
 * titleObj, read through getTitleObj and set through the abstract setTitleObj.
 */
package com.ralledor.green.vpn.databinding;

import app.lifecycle.DialogItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.common.ads.ad.NativeView;
import com.common.ads.R;

public abstract class ActivityConnectedBinding extends ViewDataBinding {
  @NonNull
  public final NativeView ad;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView during;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView ping;

  /**
   * A nested binding for an included layout, reached through its own generated fields rather than
   * as a single view.
   */
  @NonNull
  public final ActivityRateBinding rateContaner;

  /**
   * A TextView from the layout, separate from the bindable titleObj variable below.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleDelay;

  @NonNull
  public final TextView titleDuration;

  @NonNull
  public final TextView titleServer;

  /**
   * Also a nested binding for an included layout, not a view.
   */
  @NonNull
  public final CommonTitle3Binding toolbar;

  @Bindable
  public DialogItem mTitleObj;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks; the rest
   * are assigned in declaration order.
   */
  public ActivityConnectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NativeView ad, LottieAnimationView animation, TextView desc, TextView during, ImageView icon,
      ConstraintLayout item, TextView ping, ActivityRateBinding rateContaner, TextView title,
      TextView titleDelay, TextView titleDuration, TextView titleServer, CommonTitle3Binding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ad = ad;
    this.animation = animation;
    this.desc = desc;
    this.during = during;
    this.icon = icon;
    this.item = item;
    this.ping = ping;
    this.rateContaner = rateContaner;
    this.title = title;
    this.titleDelay = titleDelay;
    this.titleDuration = titleDuration;
    this.titleServer = titleServer;
    this.toolbar = toolbar;
  }

  public abstract void setTitleObj(@Nullable DialogItem titleObj);

  @Nullable
  public DialogItem getTitleObj() {
    return mTitleObj;
  }

  @NonNull
  public static ActivityConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true with a non-null root adds the inflated tree to root; false only takes
    // root's layout parameters.
    return ViewDataBinding.<ActivityConnectedBinding>inflateInternal(inflater, R.layout.activity_connected, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree stays detached until the caller adds it.
    return ViewDataBinding.<ActivityConnectedBinding>inflateInternal(inflater, R.layout.activity_connected, null, false, component);
  }

  public static ActivityConnectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConnectedBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from this layout; the cast narrows
    // the base return type.
    return (ActivityConnectedBinding)bind(component, view, R.layout.activity_connected);
  }
}
