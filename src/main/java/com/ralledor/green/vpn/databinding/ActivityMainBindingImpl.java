/*
 * Binds the views of one layout into the fields of ActivityMainBinding and forwards the title
 * variable into the included mainTitle binding. The constructor has mapBindings fill a 20-slot
 * array, passes the typed views to the superclass, links mainTitle and keeps the two container
 * views as private fields. mDirtyFlags, guarded by synchronized(this), uses 0x1 for a mainTitle
 * change, 0x2 for a new title and 0x4 for a full invalidation. setTitle and invalidateAll raise
 * bits and request a rebind, and executeBindings consumes them.
 */
package com.ralledor.green.vpn.databinding;

import app.lifecycle.DialogItem;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.common.ads.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the NestedScrollView root, slot 1 its ConstraintLayout, slot 2 the included
        // title and slots 3 to 19 the views listed below, so 20 must match the count passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The include is declared under slot 1, the inner ConstraintLayout rather than the root,
        // and fills slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"common_title"},
            new int[] {2},
            new int[] {2131427393});
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to its slot; R.id.circle maps to slot 7, which the constructor passes
        // as circle.
        sViewsWithIds.put(2131231179, 3);
        sViewsWithIds.put(2131231180, 4);
        sViewsWithIds.put(2131231283, 5);
        sViewsWithIds.put(2131231199, 6);
        sViewsWithIds.put(R.id.circle, 7);
        sViewsWithIds.put(2131231214, 8);
        sViewsWithIds.put(2131231130, 9);
        sViewsWithIds.put(2131230832, 10);
        sViewsWithIds.put(2131230993, 11);
        sViewsWithIds.put(2131231310, 12);
        sViewsWithIds.put(R.id.ad, 13);
        sViewsWithIds.put(2131231304, 14);
        sViewsWithIds.put(2131230994, 15);
        sViewsWithIds.put(2131231094, 16);
        sViewsWithIds.put(2131230996, 17);
        sViewsWithIds.put(2131230943, 18);
        sViewsWithIds.put(2131231220, 19);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches onFieldChange, whose only id 0 is mainTitle; slots
        // are cast in the superclass parameter order, so slot 13 becomes ad, slot 10 buttonConnect
        // and slot 12 evneNix.
        super(bindingComponent, root, 1
            , (com.common.ads.ad.NativeView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (com.ralledor.green.vpn.CircleImageView) bindings[11]
            , (com.ralledor.green.vpn.databinding.CommonTitleBinding) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[12]
            );
        // Links mainTitle to this binding so its rebind requests are routed through here.
        setContainedBinding(this.mainTitle);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The two container views have the tags mapBindings used to place them cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with everything pending so the first pass pushes mTitle into mainTitle, even
        // while it is null.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x4 alone, which already forces the title push, invalidates
     * mainTitle and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        mainTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mainTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted and goes to setTitle; other ids return false and change
        // nothing.
        if (1 == variableId) {
            setTitle((DialogItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable DialogItem Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // mainTitle receives the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        mainTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainTitle((com.ralledor.green.vpn.databinding.CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainTitle(com.ralledor.green.vpn.databinding.CommonTitleBinding MainTitle, int fieldId) {
        // Only fieldId 0 marks mainTitle as changed with bit 0x1; other ids return false.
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
        // Reads and clears the flags in one locked step, so a concurrent setTitle raises bits for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DialogItem title = mTitle;

        // Mask 0x6 is 0x2 | 0x4: flags of 0x2 after setTitle give 0x2 and the title reaches
        // mainTitle.setTitleObj, while flags of 0x1 from a mainTitle change give 0 and only the
        // child pass runs.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mainTitle.setTitleObj(title);
        }
        // mainTitle is executed on every pass so its own pending changes are applied.
        executeBindingsOn(mainTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
