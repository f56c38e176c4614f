/*
 * Maps the layout's root, list, progress and included common_title2 views into a four-slot array
 * and keeps a dirty bit mask for the title variable. setTitle sets bit 0x2 and requests a rebind.
 * executeBindings takes the mask, clears it under the lock and, when the title bit or the
 * full-invalidation bit 0x4 is set, hands mTitle to mainTitle.setTitleObj. It then runs the
 * included binding's own pending work. invalidateAll, hasPendingBindings and setLifecycleOwner
 * each reach through to mainTitle, so the two bindings refresh and report together.
 */
package com.ralledor.green.vpn.databinding;

import app.lifecycle.DialogItem;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityEvneNixBindingImpl extends ActivityEvneNixBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds one include tagged common_title2 that lands in slot 1 with
        // layout id 2131427394, the same id CommonTitle2Binding inflates.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"common_title2"}
            , new int[] {1}
            , new int[] {2131427394});
        // Views located by id rather than by include: list goes to slot 2 and progress to slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralledor.green.vpn.R.id.list, 2);
        sViewsWithIds.put(com.ralledor.green.vpn.R.id.progress, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bit 0x1 means mainTitle changed, 0x2 means title was set and 0x4 means full invalidation; -1
     * marks every bit dirty until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityEvneNixBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityEvneNixBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for mainTitle, the id that onFieldChange
        // switches on.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.ralledor.green.vpn.databinding.CommonTitle2Binding) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            );
        // Ties the included binding to this one as its container, so its field changes can come
        // back through onFieldChange.
        setContainedBinding(this.mainTitle);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass, so mainTitle receives the current title even if setTitle is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any earlier bits; 0x4 alone still passes the 0x6 test
                // in executeBindings.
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
        // Variable id 1 is title: setVariable(1, item) calls setTitle and returns true, while any
        // other id changes nothing and returns false.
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
        // Observers of property 1 are told before the rebind is queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainTitle((com.ralledor.green.vpn.databinding.CommonTitle2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainTitle(CommonTitle2Binding MainTitle, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true, and other field ids are ignored; 0x1 lies
        // outside the 0x6 mask, so on its own it does not resend the title to mainTitle.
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
        // The mask is taken and cleared under the lock, so a setTitle arriving during the pass
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DialogItem title = mTitle;
        // After setTitle alone the mask is 0x2, and 0x2 & 0x6 = 0x2, so the item is forwarded;
        // with a mask of 0x1 the forward is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mainTitle.setTitleObj(title);
        }
        // Runs whatever the mask holds, letting mainTitle apply its own pending flags.
        executeBindingsOn(mainTitle);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same owner as this one.
        mainTitle.setLifecycleOwner(lifecycleOwner);
    }
}
