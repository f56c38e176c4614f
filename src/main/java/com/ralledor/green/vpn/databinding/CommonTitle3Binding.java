/*
 * Declares the binding type for layout 2131427395, a title bar with one title TextView field and a
 * bindable DialogItem, mTitleObj. It follows the same pattern as CommonTitle2Binding but has no
 * refresh view. The short inflate and bind forms supply DataBindingUtil's default component and
 * delegate to inflateInternal or bind with the layout id. setTitleObj is abstract, and getTitleObj
 * returns the field as stored.
 */
package com.ralledor.green.vpn.databinding;

import app.lifecycle.DialogItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CommonTitle3Binding extends ViewDataBinding {

    /**
     * Changed only through setTitleObj in the subclass, which also schedules the rebind that
     * copies its title into title.
     */
    @Bindable
    public DialogItem mTitleObj;
    @NonNull
    public final TextView title;

    public CommonTitle3Binding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    @NonNull
    public static CommonTitle3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonTitle3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CommonTitle3Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommonTitle3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CommonTitle3Binding>inflateInternal(inflater, 2131427395, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static CommonTitle3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the returned root view is left detached.
        return ViewDataBinding.<CommonTitle3Binding>inflateInternal(inflater, 2131427395, null, false, component);
    }
    @Deprecated
    public static CommonTitle3Binding bind(@NonNull View view, @Nullable Object component) {
        // view must have been inflated from layout 2131427395 for the cast to succeed.
        return (CommonTitle3Binding)bind(component, view, 2131427395);
    }

    public abstract void setTitleObj(@Nullable DialogItem titleObj);

    @Nullable
    public DialogItem getTitleObj() {
        return mTitleObj;
    }
}
