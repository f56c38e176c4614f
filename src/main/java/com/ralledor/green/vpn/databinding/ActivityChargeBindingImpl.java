/*
 * Implements the charge binding with no data expressions. The static table maps twenty-two view
 * ids to array slots 1 to 22, and the constructor casts each view out of its slot. There are no
 * includes and no observed fields. setTitle only stores the value, and executeBindings only clears
 * the dirty flags. A rebind therefore pushes no data to any view; the dirty flags only drive what
 * hasPendingBindings reports.
 */
package com.ralledor.green.vpn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.common.ads.R;

public class ActivityChargeBindingImpl extends ActivityChargeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout contains no include tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot the private constructor reads, from 1 through 22; slot 0 is
        // left for the root.
        sViewsWithIds.put(2131231016, 1);
        sViewsWithIds.put(R.id.ad, 2);
        sViewsWithIds.put(2131230943, 3);
        sViewsWithIds.put(2131230886, 4);
        sViewsWithIds.put(2131231177, 5);
        sViewsWithIds.put(2131230793, 6);
        sViewsWithIds.put(2131230944, 7);
        sViewsWithIds.put(2131230887, 8);
        sViewsWithIds.put(2131231178, 9);
        sViewsWithIds.put(2131231043, 10);
        sViewsWithIds.put(R.id.month_title, 11);
        sViewsWithIds.put(2131231049, 12);
        sViewsWithIds.put(2131231052, 13);
        sViewsWithIds.put(2131231051, 14);
        sViewsWithIds.put(2131230812, 15);
        sViewsWithIds.put(2131231321, 16);
        sViewsWithIds.put(2131231323, 17);
        sViewsWithIds.put(2131231322, 18);
        sViewsWithIds.put(2131231325, 19);
        sViewsWithIds.put(2131231324, 20);
        sViewsWithIds.put(2131231138, 21);
        sViewsWithIds.put(2131231306, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityChargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-three slots: the root plus the twenty-two id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityChargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange below has no
        // cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout placed on the root view before setRootTag stores this binding
        // there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this binding sets after construction; any nonzero value
                // makes hasPendingBindings return true until executeBindings runs.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only variable id 1 is accepted and passed to setTitle; any other id returns false.
        if (1 == variableId) {
            setTitle((app.lifecycle.DialogItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable app.lifecycle.DialogItem Title) {
        // Only stores the value: no dirty bit, notification or rebind follows, so the view tree is
        // not refreshed by this call.
        this.mTitle = Title;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty, so every call returns false and no field change marks the binding
        // dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole pass; afterwards hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
