/*
 * Declares the binding type for a title bar with a refresh ImageView, a title TextView and one
 * bindable DialogItem, mTitleObj. Instances come from inflate, which builds views from layout
 * 2131427394, or from bind on an existing view of that layout. Both short forms supply
 * DataBindingUtil's default component. setTitleObj is abstract so the subclass can record dirty
 * state and rebind, and ActivityEvneNixBindingImpl drives it by calling setTitleObj directly.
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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for layout 2131427394, the same id ActivityEvneNixBindingImpl includes. titleObj
 * supplies the title text and the two click actions.
 */
public abstract class CommonTitle2Binding extends ViewDataBinding {

    /**
     * May be null, in which case the subclass clears the title text and both clicks do nothing.
     */
    @Bindable
    public DialogItem mTitleObj;
    @NonNull
    public final ImageView refresh;
    @NonNull
    public final TextView title;

    /**
     * refresh and title are assigned once here, from the view array the subclass builds.
     */
    public CommonTitle2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView refresh
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refresh = refresh;
        this.title = title;
    }

    @NonNull
    public static CommonTitle2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonTitle2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CommonTitle2Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommonTitle2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This layout id must stay equal to the one in the include table of
        // ActivityEvneNixBindingImpl.
        return ViewDataBinding.<CommonTitle2Binding>inflateInternal(inflater, 2131427394, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static CommonTitle2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with root null and attachToRoot false, so the caller must
        // attach the returned view.
        return ViewDataBinding.<CommonTitle2Binding>inflateInternal(inflater, 2131427394, null, false, component);
    }
    @Deprecated
    public static CommonTitle2Binding bind(@NonNull View view, @Nullable Object component) {
        // view must be inflated from layout 2131427394 for the cast to succeed.
        return (CommonTitle2Binding)bind(component, view, 2131427394);
    }

    public abstract void setTitleObj(@Nullable DialogItem titleObj);

    @Nullable
    public DialogItem getTitleObj() {
        return mTitleObj;
    }
}
