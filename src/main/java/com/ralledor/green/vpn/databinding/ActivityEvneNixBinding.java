/*
 * Declares the binding type for layout 2131427381. It holds the list and progress views, the
 * included mainTitle binding and one bindable DialogItem, mTitle. The short inflate and bind forms
 * fill in DataBindingUtil's default component. They then delegate to the component-taking forms,
 * which call ViewDataBinding.inflateInternal or bind with that layout id. setTitle is abstract so
 * a subclass decides how a new item reaches the views, while getTitle returns the field as stored.
 */
package com.ralledor.green.vpn.databinding;

import app.lifecycle.DialogItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityEvneNixBinding extends ViewDataBinding {

    /**
     * Written through setTitle, read back by getTitle, and in the subclass handed on to mainTitle
     * during executeBindings.
     */
    @Bindable
    public DialogItem mTitle;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final CommonTitle2Binding mainTitle;
    @NonNull
    public final ProgressBar progress;

    /**
     * _localFieldCount is the number of observed slots the base class tracks; the subclass in this
     * document passes 1, for mainTitle.
     */
    public ActivityEvneNixBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView list
        , CommonTitle2Binding mainTitle
        , ProgressBar progress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.mainTitle = mainTitle;
        this.progress = progress;
    }

    @NonNull
    public static ActivityEvneNixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEvneNixBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * view must already be inflated from layout 2131427381, or the cast in the component form
     * fails.
     */
    public static ActivityEvneNixBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEvneNixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityEvneNixBinding>inflateInternal(inflater, 2131427381, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityEvneNixBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityEvneNixBinding>inflateInternal(inflater, 2131427381, null, false, component);
    }
    @Deprecated
    public static ActivityEvneNixBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityEvneNixBinding)bind(component, view, 2131427381);
    }

    public abstract void setTitle(@Nullable DialogItem titleObj);

    @Nullable
    public DialogItem getTitle() {
        return mTitle;
    }
}
