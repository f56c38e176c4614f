/*
 * Concrete binding for pop_change_server_layout. It maps the view tree once, gives all six views
 * to the parent class, and keeps a dirty mask that only records whether the queued rebind pass has
 * run, since no expressions are bound. It keeps no separate root field because the root
 * FrameLayout is itself stored as container.
 */
package com.ralledor.green.vpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralledor.green.vpn.R;

public class PopChangeServerLayoutBindingImpl extends PopChangeServerLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;

    static {
        // Five ids fill slots 1 to 5 and the root occupies slot 0, so mapBindings is asked for six
        // slots.
        sViewsWithIds.put(R.id.parent, 1);
        sViewsWithIds.put(R.id.iv, 2);
        sViewsWithIds.put(R.id.tv, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.change_server, 5);
    }

    public PopChangeServerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes,
            sViewsWithIds));
    }

    private PopChangeServerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes container, so container and getRoot() refer to the same
        // FrameLayout.
        super(bindingComponent, root, 0, (TextView) bindings[5], (FrameLayout) bindings[0], (ImageView) bindings[2],
            (ImageView) bindings[4], (ConstraintLayout) bindings[1], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        // The root's layout marker is cleared through container because container is the root
        // view; setRootTag then stores this binding on it.
        this.container.setTag(null);
        setRootTag(root);
        // Sets the mask to 1 and schedules the first pass, so hasPendingBindings is true until
        // that pass clears it.
        invalidateAll();
    }

    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; every id returns true.
        boolean result = true;
        return result;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object,
            int fieldId) {
        return false;
    }
}
