/*
 * Gives typed access to the views of the vpn_list_item layout: two image views (check and
 * imageIcon) and three text views (delay, desc and title). No bindable variables are declared, so
 * callers set the views' content directly through these final fields. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.vpn_list_item; those without a component
 * argument use DataBindingUtil's default component. bind attaches to a view tree already inflated
 * from that layout.
 */
package com.ralledor.green.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralledor.green.vpn.R;

public abstract class EvneNixItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView check;

    @NonNull
    public final TextView delay;

    @NonNull
    public final TextView desc;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final TextView title;

    public EvneNixItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView check, TextView delay, TextView desc, ImageView imageIcon, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.check = check;
        this.delay = delay;
        this.desc = desc;
        this.imageIcon = imageIcon;
        this.title = title;
    }

    @NonNull
    public static EvneNixItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EvneNixItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument makes inflateInternal return this binding type without a
        // cast. This holds only if the mapper builds an EvneNixItemBinding for vpn_list_item.
        return ViewDataBinding.<EvneNixItemBinding>inflateInternal(inflater, R.layout.vpn_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static EvneNixItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EvneNixItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the root is neither attached nor given layout parameters from a
        // container.
        return ViewDataBinding.<EvneNixItemBinding>inflateInternal(inflater, R.layout.vpn_list_item, null, false, component);
    }

    public static EvneNixItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EvneNixItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from vpn_list_item, because the layout id decides which binding class
        // the mapper creates for the cast.
        return (EvneNixItemBinding)bind(component, view, R.layout.vpn_list_item);
    }
}
