/*
 * Gives typed access to the views of pop_change_server_layout: a container FrameLayout, a parent
 * ConstraintLayout, two image views, and two text views (tv and changeServer). No variables are
 * declared, so the class is just view references plus factory methods. inflate and bind without a
 * component fill in DataBindingUtil's default component. The overloads with a component call the
 * ViewDataBinding helpers for R.layout.pop_change_server_layout, and bind wraps a view tree
 * already built from that layout. The subclass supplies every field through the constructor.
 */
package com.ralledor.green.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralledor.green.vpn.R;

public abstract class PopChangeServerLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView changeServer;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final ImageView ivClose;

    /**
     * This is a field of the binding and is distinct from the result of View.getParent() on any of
     * these views.
     */
    @NonNull
    public final ConstraintLayout parent;

    @NonNull
    public final TextView tv;

    public PopChangeServerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView changeServer, FrameLayout container, ImageView iv, ImageView ivClose, ConstraintLayout parent,
        TextView tv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changeServer = changeServer;
        this.container = container;
        this.iv = iv;
        this.ivClose = ivClose;
        this.parent = parent;
        this.tv = tv;
    }

    @NonNull
    public static PopChangeServerLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component; root may be null, in which case
        // nothing is attached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopChangeServerLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the inflated view is added to root;
        // otherwise root only supplies layout parameters.
        return ViewDataBinding.<PopChangeServerLayoutBinding>inflateInternal(inflater, R.layout.pop_change_server_layout, root, attachToRoot, component);
    }

    @NonNull
    public static PopChangeServerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopChangeServerLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the caller must add getRoot() to a container.
        return ViewDataBinding.<PopChangeServerLayoutBinding>inflateInternal(inflater, R.layout.pop_change_server_layout, null, false, component);
    }

    public static PopChangeServerLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopChangeServerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the mapper creating a PopChangeServerLayoutBinding for this layout
        // id.
        return (PopChangeServerLayoutBinding)bind(component, view, R.layout.pop_change_server_layout);
    }
}
