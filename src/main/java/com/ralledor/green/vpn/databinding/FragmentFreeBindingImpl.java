/*
 * Concrete binding for fragment_free. One mapBindings pass locates the root ConstraintLayout, the
 * RecyclerView and the progress bar, and the latter two are passed to the parent. There are no
 * binding expressions, so the dirty mask only tracks whether the single queued rebind pass has
 * run.
 */
package com.ralledor.green.vpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralledor.green.vpn.R;

public class FragmentFreeBindingImpl extends FragmentFreeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        // The RecyclerView takes slot 1 and progress takes slot 2, with slot 0 the root, so three
        // slots are requested. The constructor passes slot 2 first because the parent lists
        // progress before recyclerView.
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.progress, 2);
    }

    public FragmentFreeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes,
            sViewsWithIds));
    }

    private FragmentFreeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ProgressBar) bindings[2], (RecyclerView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the root's marker tag comes before setRootTag stores this binding on the same
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues one rebind; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    public void executeBindings() {
        // Taking the lock keeps this write ordered with invalidateAll's write to the same mask.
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
        // The variable is discarded, and true is returned for every id.
        boolean result = true;
        return result;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object,
            int fieldId) {
        return false;
    }
}
