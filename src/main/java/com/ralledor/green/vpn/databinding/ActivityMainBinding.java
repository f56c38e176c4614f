/*
 * Declares the view references and the bindable title for one layout and leaves setTitle to a
 * subclass that stores the value and rebinds. Instances come from the static inflate and bind
 * methods, which all route through ViewDataBinding with one fixed layout resource id, and the
 * constructor receives every view already resolved.
 */
package com.ralledor.green.vpn.databinding;

import app.lifecycle.DialogItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.ads.ad.NativeView;
import com.ralledor.green.vpn.CircleImageView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final NativeView ad;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final CircleImageView ivImage;

  @NonNull
  public final CommonTitleBinding mainTitle;

  @NonNull
  public final TextView noAd;

  @NonNull
  public final ImageView share;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final ImageView speed;

  @NonNull
  public final ImageView state;

  @NonNull
  public final TextView subVip;

  @NonNull
  public final TextView evneNix;

  /**
   * Holds the value last given to setTitle and is what getTitle returns.
   */
  @Bindable
  public DialogItem mTitle;

  /**
   * Parameters are positional, so a subclass must pass the views in exactly this order; the second
   * argument becomes buttonConnect and the last becomes evneNix. _localFieldCount tells the base
   * class how many observed local fields it tracks.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NativeView ad, TextView buttonConnect, View circle, TextView fast, ImageView ivAd,
      ImageView ivFast, CircleImageView ivImage, CommonTitleBinding mainTitle, TextView noAd,
      View progress, ImageView share, RelativeLayout shareLayout, ImageView speed, ImageView state,
      TextView subVip, TextView tv1, ConstraintLayout vipLayout, TextView evneNix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ad = ad;
    this.buttonConnect = buttonConnect;
    this.circle = circle;
    this.fast = fast;
    this.ivAd = ivAd;
    this.ivFast = ivFast;
    this.ivImage = ivImage;
    this.mainTitle = mainTitle;
    this.noAd = noAd;
    this.progress = progress;
    this.share = share;
    this.shareLayout = shareLayout;
    this.speed = speed;
    this.state = state;
    this.subVip = subVip;
    this.tv1 = tv1;
    this.vipLayout = vipLayout;
    this.evneNix = evneNix;
  }

  @NonNull
  public final TextView buttonConnect;

  @NonNull
  public final View circle;

  @NonNull
  public final TextView fast;

  @NonNull
  public final ImageView ivFast;

  @NonNull
  public final View progress;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final ConstraintLayout vipLayout;

  /**
   * ActivityMainBindingImpl stores the value in mTitle, raises its dirty bit and requests a
   * rebind.
   */
  public abstract void setTitle(@Nullable DialogItem Title);

  @Nullable
  public DialogItem getTitle() {
    return mTitle;
  }

  /**
   * Uses the default binding component and no parent view group.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether the inflated layout is added to root; the default component is
   * used.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the next method, which pass this layout's resource id
   * to inflateInternal to inflate it and return its binding.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, 2131427376, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, 2131427376, null, false, component);
  }

  /**
   * For a view already inflated from this layout, using the default component.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding for the binding of this layout id on the given view and casts it to
    // ActivityMainBinding.
    return (ActivityMainBinding)bind(component, view, 2131427376);
  }
}
