/*
 * Binds a DialogItem to the title bar: setTitleObj stores the item, sets dirty bit 0x1 and
 * requests a rebind, and executeBindings copies the item's title into the title TextView. Two
 * ItemClickListener instances, with source ids 1 and 2, are attached to the unnamed ImageView in
 * slot 1 and to refresh. Their clicks return through _internalCallbackOnClick, which reads
 * mTitleObj at click time. Because of that, replacing the item changes the click actions at once,
 * before any rebind runs.
 */
package com.ralledor.green.vpn.databinding;

import app.click.ItemClickListener;
import app.lifecycle.DialogItem;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CommonTitle2BindingImpl extends CommonTitle2Binding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Bit 0x1 means titleObj was set and 0x2 means full invalidation; -1 marks everything dirty
     * until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public CommonTitle2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots with null include and id tables: the root FrameLayout is 0, the ImageView is
        // 1, title is 2 and refresh is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommonTitle2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means changes made inside a DialogItem are not observed; only a new
        // setTitleObj call refreshes the views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.refresh.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 match the two cases that _internalCallbackOnClick switches on.
        mCallback1 = new ItemClickListener(this, 1);
        mCallback2 = new ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 2 is titleObj; any other id returns false and changes nothing.
        if (2 == variableId) {
            setTitleObj((DialogItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleObj(@Nullable DialogItem TitleObj) {
        this.mTitleObj = TitleObj;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 2 are told before the rebind is queued.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DialogItem titleObj = mTitleObj;
        java.lang.String titleObjTitle = null;

        // Either bit refreshes the text; a null titleObj leaves titleObjTitle null, which clears
        // the TextView.
        if ((dirtyFlags & 0x3L) != 0) {

                if (titleObj != null) {
                    // read titleObj.title
                    titleObjTitle = titleObj.title;
                }
        }
        // The listeners never change, so they are attached only on full invalidation (0x2), not
        // when only titleObj changed (0x1).
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.refresh.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleObjTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean titleObjJavaLangObjectNull = false;
        // titleObj
        DialogItem titleObj = mTitleObj;
        // titleObj.negativeAction
        java.lang.Runnable titleObjNegativeAction = null;
        // titleObj != null
        boolean titleObjJavaLangObjectNull1 = false;
        // titleObj.positiveAction
        java.lang.Runnable titleObjPositiveAction = null;

        // mCallback1 (id 1) on the slot 1 ImageView runs positiveAction, and mCallback2 (id 2) on
        // refresh runs negativeAction. A null item or null action makes the click a no-op, and any
        // other id matches no case.
        switch(sourceId) {
            case 1: {
                titleObjJavaLangObjectNull1 = (titleObj) != (null);
                if (titleObjJavaLangObjectNull1) {

                    titleObjPositiveAction = titleObj.positiveAction;

                    if (titleObjPositiveAction != null) {
                        titleObjPositiveAction.run();
                    }
                }
                break;
            }
            case 2: {
                titleObjJavaLangObjectNull = (titleObj) != (null);
                if (titleObjJavaLangObjectNull) {

                    titleObjNegativeAction = titleObj.negativeAction;

                    if (titleObjNegativeAction != null) {
                        titleObjNegativeAction.run();
                    }
                }
                break;
            }
        }
    }
}
