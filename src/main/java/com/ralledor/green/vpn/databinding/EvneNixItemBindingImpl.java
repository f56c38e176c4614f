/*
 * Concrete binding for vpn_list_item. It finds the five identified views and the root LinearLayout
 * in one mapBindings pass and then does no data work: executeBindings only clears the dirty mask.
 * The mask starts at all ones, is set to 1 by invalidateAll during construction, and is read and
 * written only under this object's lock.
 */
package com.ralledor.green.vpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralledor.green.vpn.R;

public class EvneNixItemBindingImpl extends EvneNixItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        // The ids map to slots 1 to 5 and slot 0 is the root LinearLayout, hence six slots in
        // mapBindings. The casts in the private constructor use the same numbers.
        sViewsWithIds.put(R.id.image_icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.desc, 3);
        sViewsWithIds.put(R.id.check, 4);
        sViewsWithIds.put(R.id.delay, 5);
    }

    public EvneNixItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes,
            sViewsWithIds));
    }

    private EvneNixItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order is check, delay, desc, imageIcon, title, so the slots
        // passed are 4, 5, 3, 1, 2 rather than ascending.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (TextView) bindings[5], (TextView) bindings[3],
            (ImageView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root tag removes the layout marker that mapBindings read; setRootTag then
        // records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void executeBindings() {
        synchronized (this) {
            // With no expressions there is nothing to apply; zeroing the mask is what makes
            // hasPendingBindings return false afterwards.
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
        // Every variable is ignored, and true is returned for each id.
        boolean result = true;
        return result;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object,
            int fieldId) {
        return false;
    }
}
