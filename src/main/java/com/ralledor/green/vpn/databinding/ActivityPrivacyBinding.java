/*
 * Declares the included toolbar binding, the WebView and the bindable titleObj for one layout,
 * leaving setTitleObj to a subclass. The static inflate and bind methods all reach ViewDataBinding
 * with one fixed layout resource id.
 */
package com.ralledor.green.vpn.databinding;

import app.lifecycle.DialogItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitle3Binding toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Holds the value last given to setTitleObj and is what getTitleObj returns.
   */
  @Bindable
  public DialogItem mTitleObj;

  /**
   * Positional parameters: a subclass passes the included toolbar binding first and the WebView
   * second.
   */
  public ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitle3Binding toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webView = webView;
  }

  public abstract void setTitleObj(@Nullable DialogItem TitleObj);

  @Nullable
  public DialogItem getTitleObj() {
    return mTitleObj;
  }

  /**
   * Inflates with the default component and no parent view group.
   */
  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the next method, which pass the layout id to
   * inflateInternal and return its binding.
   */
  @Deprecated
  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(inflater, 2131427377, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(inflater, 2131427377, null, false, component);
  }

  public static ActivityPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Asks ViewDataBinding for the binding of this layout id on the view and casts it.
   */
  @Deprecated
  public static ActivityPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPrivacyBinding)bind(component, view, 2131427377);
  }
}
