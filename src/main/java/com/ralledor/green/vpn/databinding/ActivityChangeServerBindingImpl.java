/*
 * Implements the change-server binding with a long of dirty bits that records which data must be
 * pushed to the views. A static table maps view ids to slots in the array that mapBindings fills,
 * and the constructor casts views out of those slots. setTitle stores the DialogItem, sets bit 0x2
 * and requests a rebind. executeBindings then copies and clears the bits under the lock and
 * forwards the item into the included title binding when the title bit or the initial bit is set.
 * The included binding shares this binding's invalidation, pending state and lifecycle owner.
 */
package com.ralledor.green.vpn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralledor.green.vpn.BR;
import com.common.ads.R;

public class ActivityChangeServerBindingImpl extends ActivityChangeServerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots cover the root, the include and nine id'd views; slot 0 (the root) holds
        // the common_title2 include, placed at slot 1 with its layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"common_title2"},
            new int[] {1},
            new int[] {R.layout.common_title2});
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 2 to 10, and the private constructor reads each view by these
        // indexes, so a change here must be matched in those casts.
        sViewsWithIds.put(2131231271, 2);
        sViewsWithIds.put(2131230955, 3);
        sViewsWithIds.put(2131231283, 4);
        sViewsWithIds.put(2131230956, 5);
        sViewsWithIds.put(2131231304, 6);
        sViewsWithIds.put(2131231284, 7);
        sViewsWithIds.put(2131230992, 8);
        sViewsWithIds.put(2131231305, 9);
        sViewsWithIds.put(2131231299, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityChangeServerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree and returns the 11-entry array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityChangeServerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 makes mainTitle field 0, which matches case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (com.ralledor.green.vpn.databinding.CommonTitle2Binding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.ralledor.green.vpn.module.evnenix.NoScallViewPager) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.view.View) bindings[9]
            );
        // Registers mainTitle as a contained child of this binding.
        setContainedBinding(this.mainTitle);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Marks the initial pass dirty so the first executeBindings pushes the title, even a null
        // one, into mainTitle.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the initial-pass flag; it falls inside the 0x6 mask tested in
                // executeBindings.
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
        // Work queued inside the included binding counts as pending here too.
        if (mainTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.title is accepted; any other id returns false and leaves everything unchanged.
        if (BR.title == variableId) {
            setTitle((app.lifecycle.DialogItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable app.lifecycle.DialogItem Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear the change before the rebind is requested.
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so that anything it observes follows the same
        // lifecycle.
        mainTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainTitle((com.ralledor.green.vpn.databinding.CommonTitle2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainTitle(com.ralledor.green.vpn.databinding.CommonTitle2Binding MainTitle, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Copying and clearing under the lock means a setTitle that arrives during this pass
            // sets fresh bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.lifecycle.DialogItem title = mTitle;
        // Example: right after construction the flags are 0x4, and 0x4 & 0x6 is nonzero, so the
        // title is forwarded; if only mainTitle changed (0x1), 0x1 & 0x6 is 0 and it is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mainTitle.setTitleObj(title);
        }
        // The child's pending bindings run on every pass, whatever the flags are.
        executeBindingsOn(mainTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainTitle
        flag 1 (0x2L): Title
        flag 2 (0x4L): null
    flag mapping end*/
}
