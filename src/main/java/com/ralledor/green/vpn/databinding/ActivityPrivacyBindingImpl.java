/*
 * Binds a three-slot layout into ActivityPrivacyBinding and forwards titleObj into the included
 * toolbar binding. mapBindings places the root in slot 0, the toolbar include in slot 1 and the
 * WebView in slot 2. mDirtyFlags, guarded by synchronized(this), uses 0x1 for a toolbar change,
 * 0x2 for a new titleObj and 0x4 for a full invalidation, and executeBindings consumes these bits.
 */
package com.ralledor.green.vpn.databinding;

import app.lifecycle.DialogItem;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityPrivacyBindingImpl extends ActivityPrivacyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 3 covers the root, one include and one view with an id, and must equal the count passed
        // to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"common_title3"},
            new int[] {1},
            new int[] {2131427395});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131231312, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPrivacyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, toolbar as id 0, matching onFieldChange; slots 1 and 2 are passed in
        // the superclass parameter order.
        super(bindingComponent, root, 1
            , (com.ralledor.green.vpn.databinding.CommonTitle3Binding) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to place the root, then links toolbar so its rebind
        // requests go through this binding.
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Starts with everything pending so the first pass pushes titleObj into the toolbar.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x4 alone, invalidates the toolbar and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false and changes nothing.
        if (3 == variableId) {
            setTitleObj((DialogItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value before raising bit 0x2, so the pass it triggers reads the new value;
     * notifyPropertyChanged(3) informs listeners.
     */
    @Override
    public void setTitleObj(@Nullable DialogItem TitleObj) {
        this.mTitleObj = TitleObj;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.ralledor.green.vpn.databinding.CommonTitle3Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.ralledor.green.vpn.databinding.CommonTitle3Binding Toolbar, int fieldId) {
        // Only fieldId 0 marks the toolbar as changed with bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a setter running meanwhile is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DialogItem titleObj = mTitleObj;

        // Mask 0x6 is 0x2 | 0x4: flags of 0x2 give 0x2 and the toolbar gets the title, while flags
        // of 0x1 give 0 and only the toolbar pass runs.
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbar.setTitleObj(titleObj);
        }
        // The toolbar is executed on every pass so its own pending changes are applied.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
