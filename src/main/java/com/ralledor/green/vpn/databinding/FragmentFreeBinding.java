/*
 * Gives typed access to the progress bar and the RecyclerView of the fragment_free layout. No
 * variables are declared, so the binding carries only these two view references, set once by the
 * subclass constructor. The inflate and bind methods without a component fill in DataBindingUtil's
 * default component and delegate to the deprecated overloads. Those overloads use
 * R.layout.fragment_free for inflation or for wrapping an existing view.
 */
package com.ralledor.green.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralledor.green.vpn.R;

public abstract class FragmentFreeBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentFreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressBar progress, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentFreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // root may be null; in that case there is nothing to attach to, and the view is returned
        // unattached even if attachToRoot is true.
        return ViewDataBinding.<FragmentFreeBinding>inflateInternal(inflater, R.layout.fragment_free, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFreeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same layout, but the view is never attached and gets no parent layout parameters.
        return ViewDataBinding.<FragmentFreeBinding>inflateInternal(inflater, R.layout.fragment_free, null, false, component);
    }

    public static FragmentFreeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFreeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the mapper builds a FragmentFreeBinding for fragment_free, so
        // the view must come from that layout.
        return (FragmentFreeBinding)bind(component, view, R.layout.fragment_free);
    }
}
