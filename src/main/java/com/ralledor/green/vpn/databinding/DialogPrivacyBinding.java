/*
 * Gives typed access to the six views of the dialog_privacy layout: five TextView fields and one
 * plain View named line. No bindable variables are declared, so the class holds only view
 * references, each set once in the constructor. The inflate overloads without a component fill in
 * DataBindingUtil's default component; the others call ViewDataBinding.inflateInternal with
 * R.layout.dialog_privacy. bind wraps a view tree already built from that layout.
 */
package com.ralledor.green.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralledor.green.vpn.R;

public abstract class DialogPrivacyBinding extends ViewDataBinding {
    @NonNull
    public final TextView agree;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView content2;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView tip;

    public DialogPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView agree, TextView cancel, TextView content, TextView content2, View line, TextView tip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agree = agree;
        this.cancel = cancel;
        this.content = content;
        this.content2 = content2;
        this.line = line;
        this.tip = tip;
    }

    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true the inflated view is added to root; otherwise root, when
        // non-null, only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_privacy, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the caller must add getRoot() to a container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_privacy, null, false, component);
    }

    public static DialogPrivacyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the data binding mapper building a DialogPrivacyBinding for this
        // layout id.
        return (DialogPrivacyBinding)bind(component, view, R.layout.dialog_privacy);
    }
}
