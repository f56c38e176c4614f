/*
 * Binds the views of one layout into the fields of ActivityConnectedBinding and passes one
 * variable, titleObj, into the included toolbar binding. The constructor has mapBindings fill a
 * 14-slot array from the inflated tree, hands the typed views to the superclass and links the two
 * included bindings, toolbar and rateContaner. All pending work is tracked in mDirtyFlags, a bit
 * set guarded by synchronized(this): 0x1 marks a toolbar change, 0x2 a rateContaner change, 0x4 a
 * new titleObj and 0x8 a full invalidation. Setters raise bits and request a rebind, and
 * executeBindings later consumes the bits, pushes the title down and runs both child bindings.
 */
package com.ralledor.green.vpn.databinding;

import app.lifecycle.DialogItem;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.R;

public class ActivityConnectedBindingImpl extends ActivityConnectedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slots 1 and 2 take the included layouts named here, and slots 3 to
        // 13 take the views listed below, so 14 must equal the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"common_title3", "activity_rate"},
            new int[] {1, 2},
            new int[] {2131427395,
                2131427378});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot; for example the ad view id maps to slot 13, which
        // the constructor casts to NativeView as the first view argument.
        sViewsWithIds.put(2131231266, 3);
        sViewsWithIds.put(2131231264, 4);
        sViewsWithIds.put(2131231265, 5);
        sViewsWithIds.put(2131230990, 6);
        sViewsWithIds.put(R.id.icon, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(2131230902, 9);
        sViewsWithIds.put(2131231124, 10);
        sViewsWithIds.put(2131230926, 11);
        sViewsWithIds.put(2131230803, 12);
        sViewsWithIds.put(com.common.ads.R.id.ad, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityConnectedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills the 14-element array using sIncludes and
        // sViewsWithIds, and the private constructor then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityConnectedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local fields, toolbar as id 0 and rateContaner as id 1, matching
        // onFieldChange; slots are cast in the superclass constructor's parameter order, so
        // reordering either side would assign views to the wrong fields.
        super(bindingComponent, root, 2
            , (com.common.ads.ad.NativeView) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (com.ralledor.green.vpn.databinding.ActivityRateBinding) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.ralledor.green.vpn.databinding.CommonTitle3Binding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read to place the root in slot 0.
        this.mboundView0.setTag(null);
        // Links each included binding to this one as its container, so a rebind requested by a
        // child is routed through this binding.
        setContainedBinding(this.rateContaner);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Starts with everything pending, so the first pass pushes titleObj to the toolbar even
        // while it is still null.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x8 alone instead of OR-ing, since that bit already forces the
     * title push; the children are invalidated as well before a rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        rateContaner.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's bits under the lock, then asks toolbar and then rateContaner outside
     * it.
     */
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
        if (rateContaner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted and is cast to DialogItem; any other id changes nothing
        // and returns false.
        if (3 == variableId) {
            setTitleObj((DialogItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored before bit 0x4 is raised, so the executeBindings pass this triggers
     * reads it; notifyPropertyChanged(3) informs property listeners and requestRebind schedules
     * the pass.
     */
    @Override
    public void setTitleObj(@Nullable DialogItem TitleObj) {
        this.mTitleObj = TitleObj;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        rateContaner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.ralledor.green.vpn.databinding.CommonTitle3Binding) object, fieldId);
            case 1 :
                return onChangeRateContaner((com.ralledor.green.vpn.databinding.ActivityRateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.ralledor.green.vpn.databinding.CommonTitle3Binding Toolbar, int fieldId) {
        // Only fieldId 0 marks toolbar as changed with bit 0x1; other ids return false and leave
        // the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRateContaner(com.ralledor.green.vpn.databinding.ActivityRateBinding RateContaner, int fieldId) {
        // Same rule as onChangeToolbar, raising bit 0x2 for rateContaner.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a setter that runs during this pass
        // raises bits for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DialogItem titleObj = mTitleObj;

        // Mask 0xc is 0x4 | 0x8, so the title is pushed after setTitleObj or invalidateAll; flags
        // of 0x4 give 0x4 & 0xc = 0x4 and the toolbar is updated, while flags of 0x1 from a
        // toolbar change give 0 and only the child passes run.
        if ((dirtyFlags & 0xcL) != 0) {

            this.toolbar.setTitleObj(titleObj);
        }
        // Both children are executed on every pass, whatever bits were set, so their own pending
        // changes are applied.
        executeBindingsOn(toolbar);
        executeBindingsOn(rateContaner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
