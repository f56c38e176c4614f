/*
 * Binding with no variables: it maps the root and three id-tagged views into a four-slot array and
 * passes them to ActivityRateBinding. After that its only state is one dirty bit. invalidateAll
 * sets the bit and requests a rebind, executeBindings clears it without updating any view, and
 * hasPendingBindings reports whether it is still set.
 */
package com.ralledor.green.vpn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.R;

public class ActivityRateBindingImpl extends ActivityRateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id goes to slot 1, 2 or 3, leaving slot 0 for the root; R.id.message is taken from
        // the imported com.facebook.R class, not from this app's R.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131230875, 1);
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(2131231081, 3);
    }
    private long mDirtyFlags = -1L;

    public ActivityRateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityRateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing here is observed, which is why onFieldChange returns
        // false for every input.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (com.akin.cleaner.hrratingstar.HrRatingBar) bindings[3]
            );
        this.evaluation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view is written; the pass only clears the bit that invalidateAll set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
