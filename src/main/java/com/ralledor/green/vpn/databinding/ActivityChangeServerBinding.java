/*
 * Declares the typed holder for the activity_change_server layout. Each view arrives through the
 * constructor and is kept in a public final field. The static inflate and bind methods either
 * create the view tree or attach to one that already exists. The short overloads pass
 * DataBindingUtil's default component to the deprecated ones, so every route ends at
 * R.layout.activity_change_server. The single bindable variable, mTitle, is read through getTitle
 * and set through the abstract setTitle that the subclass supplies.
 */
package com.ralledor.green.vpn.databinding;

import app.lifecycle.DialogItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.ads.R;
import com.ralledor.green.vpn.module.evnenix.NoScallViewPager;

public abstract class ActivityChangeServerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout freeLayout;

  @NonNull
  public final View freeLine;

  @NonNull
  public final ImageView iv;

  /**
   * A nested binding for an included layout rather than a plain view, so its views are reached
   * through its own fields.
   */
  @NonNull
  public final CommonTitle2Binding mainTitle;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final RelativeLayout tv2;

  @NonNull
  public final NoScallViewPager viewPager;

  @NonNull
  public final RelativeLayout vipLayout;

  @NonNull
  public final View vipLine;

  @Bindable
  public DialogItem mTitle;

  /**
   * _localFieldCount is the number of observed fields the base class tracks; the subclass passes
   * 1, which covers the nested mainTitle binding.
   */
  public ActivityChangeServerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout freeLayout, View freeLine, ImageView iv, CommonTitle2Binding mainTitle,
      LinearLayout topLayout, TextView tv1, RelativeLayout tv2, NoScallViewPager viewPager,
      RelativeLayout vipLayout, View vipLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.freeLayout = freeLayout;
    this.freeLine = freeLine;
    this.iv = iv;
    this.mainTitle = mainTitle;
    this.topLayout = topLayout;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.viewPager = viewPager;
    this.vipLayout = vipLayout;
    this.vipLine = vipLine;
  }

  public abstract void setTitle(@Nullable DialogItem title);

  @Nullable
  public DialogItem getTitle() {
    return mTitle;
  }

  @NonNull
  public static ActivityChangeServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangeServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangeServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root; with false,
    // root only supplies layout parameters.
    return ViewDataBinding.<ActivityChangeServerBinding>inflateInternal(inflater, R.layout.activity_change_server, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityChangeServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false return a detached tree whose top view has no parent
    // layout parameters applied.
    return ViewDataBinding.<ActivityChangeServerBinding>inflateInternal(inflater, R.layout.activity_change_server, null, false, component);
  }

  public static ActivityChangeServerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeServerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding for the given
    // layout id.
    return (ActivityChangeServerBinding)bind(component, view, R.layout.activity_change_server);
  }
}
