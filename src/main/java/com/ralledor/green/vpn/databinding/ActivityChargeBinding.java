/*
 * Declares the typed holder for the activity_charge layout. Its constructor takes twenty-two
 * views, from image and text views to two ConstraintLayout blocks and a Button, and stores each in
 * a public final field for callers to reach directly. The static inflate methods create the tree
 * from R.layout.activity_charge, and the bind methods attach to a tree that already exists. The
 * short overloads of both fill in DataBindingUtil's default component before delegating to the
 * deprecated forms. One bindable DialogItem, mTitle, is exposed through getTitle, while the
 * abstract setTitle is left to the subclass, whose version only stores the value.
 */
package com.ralledor.green.vpn.databinding;

import app.lifecycle.DialogItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.ads.R;

public abstract class ActivityChargeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ad;

  @NonNull
  public final TextView adText;

  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final ImageView country;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final ImageView fast;

  @NonNull
  public final TextView fastText;

  @NonNull
  public final ImageView mainImage;

  /**
   * A ConstraintLayout container, unlike most neighbouring fields, which are single ImageView or
   * TextView widgets.
   */
  @NonNull
  public final ConstraintLayout month;

  @NonNull
  public final TextView monthPrice;

  @NonNull
  public final TextView monthTitle;

  @NonNull
  public final TextView monthTotal;

  @NonNull
  public final TextView monthUnit;

  @NonNull
  public final TextView recommend;

  @NonNull
  public final ImageView service;

  @NonNull
  public final TextView serviceText;

  /**
   * The only Button among the bound views.
   */
  @NonNull
  public final Button vipButton;

  @NonNull
  public final ConstraintLayout year;

  @NonNull
  public final TextView yearPrice;

  @NonNull
  public final TextView yearTitle;

  @NonNull
  public final TextView yearTotal;

  @NonNull
  public final TextView yearUnit;

  @Bindable
  public DialogItem mTitle;

  /**
   * The parameters are assigned in the order declared, and the subclass passes them by
   * bindings-array index, so reordering parameters here requires reordering its casts.
   */
  public ActivityChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ad, TextView adText, RelativeLayout back, ImageView country, TextView countryText,
      ImageView fast, TextView fastText, ImageView mainImage, ConstraintLayout month,
      TextView monthPrice, TextView monthTitle, TextView monthTotal, TextView monthUnit,
      TextView recommend, ImageView service, TextView serviceText, Button vipButton,
      ConstraintLayout year, TextView yearPrice, TextView yearTitle, TextView yearTotal,
      TextView yearUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ad = ad;
    this.adText = adText;
    this.back = back;
    this.country = country;
    this.countryText = countryText;
    this.fast = fast;
    this.fastText = fastText;
    this.mainImage = mainImage;
    this.month = month;
    this.monthPrice = monthPrice;
    this.monthTitle = monthTitle;
    this.monthTotal = monthTotal;
    this.monthUnit = monthUnit;
    this.recommend = recommend;
    this.service = service;
    this.serviceText = serviceText;
    this.vipButton = vipButton;
    this.year = year;
    this.yearPrice = yearPrice;
    this.yearTitle = yearTitle;
    this.yearTotal = yearTotal;
    this.yearUnit = yearUnit;
  }

  public abstract void setTitle(@Nullable DialogItem title);

  @Nullable
  public DialogItem getTitle() {
    return mTitle;
  }

  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which may be null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true with a non-null root adds the inflated tree to root; false only borrows
    // root's layout parameters.
    return ViewDataBinding.<ActivityChargeBinding>inflateInternal(inflater, R.layout.activity_charge, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree is detached and its top view's parent layout
    // parameters are not applied.
    return ViewDataBinding.<ActivityChargeBinding>inflateInternal(inflater, R.layout.activity_charge, null, false, component);
  }

  public static ActivityChargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChargeBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves an already-inflated view of this layout; the cast narrows the base return type.
    return (ActivityChargeBinding)bind(component, view, R.layout.activity_charge);
  }
}
