/*
 * Binds a DialogItem to the single-action title bar: setTitleObj records the item under dirty bit
 * 0x1 and requests a rebind, and executeBindings copies the item's title into the title TextView.
 * One ItemClickListener is attached to the unnamed ImageView in slot 1. Its clicks reach
 * _internalCallbackOnClick, which runs the item's positiveAction, and negativeAction is never read
 * here.
 */
package com.ralledor.green.vpn.databinding;

import app.click.ItemClickListener;
import app.lifecycle.DialogItem;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CommonTitle3BindingImpl extends CommonTitle3Binding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Bit 0x1 means titleObj was set and 0x2 means full invalidation; -1 marks everything dirty
     * until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public CommonTitle3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots with null include and id tables: the root FrameLayout is 0, the ImageView is
        // 1 and title is 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CommonTitle3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Source id 1 is given, but the callback ignores sourceId, so every click takes the same
        // path.
        mCallback3 = new ItemClickListener(this, 1);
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
        // Variable id 2 selects titleObj, as in CommonTitle2BindingImpl; other ids return false
        // without changing state.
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

        // After setTitleObj the mask is 0x1, so the text is refreshed but the listener is not
        // reattached; after invalidateAll (0x2) both happen.
        if ((dirtyFlags & 0x3L) != 0) {

                if (titleObj != null) {
                    // read titleObj.title
                    titleObjTitle = titleObj.title;
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached only on full invalidation, because mCallback3 is fixed at construction.
            this.mboundView1.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null item leaves titleObjTitle null, which clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleObjTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // titleObj
        DialogItem titleObj = mTitleObj;
        // titleObj != null
        boolean titleObjJavaLangObjectNull1 = (titleObj) != (null);
        // mTitleObj is read at click time, so a null item or a null positiveAction makes the click
        // do nothing.
        if (titleObjJavaLangObjectNull1) {

            // titleObj.positiveAction
            java.lang.Runnable titleObjPositiveAction = titleObj.positiveAction;

            if (titleObjPositiveAction != null) {
                titleObjPositiveAction.run();
            }
        }
    }
}
