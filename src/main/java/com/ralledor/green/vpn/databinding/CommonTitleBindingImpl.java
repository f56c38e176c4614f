/*
 * Concrete binding for common_title. It collects the layout's views once, keeps a dirty bitmask,
 * and copies the title string of the current DialogItem into the title TextView when bindings run.
 * setTitleObj and invalidateAll set bits and ask for a rebind. The data binding runtime then calls
 * executeBindings, which clears the mask under the lock and writes the text if bit 0x1 or 0x2 was
 * set. All mask access goes through this object's monitor so that a setter and a rebind pass do
 * not lose each other's bits.
 */
package com.ralledor.green.vpn.databinding;

import app.lifecycle.DialogItem;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralledor.green.vpn.R;

public class CommonTitleBindingImpl extends CommonTitleBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        // Only title_container is placed by id, at slot 2. The title view fills slot 1 without an
        // id entry, and slot 0 is the root FrameLayout, which gives the three slots requested from
        // mapBindings.
        sViewsWithIds.put(R.id.title_container, 2);
    }

    public CommonTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes,
            sViewsWithIds));
    }

    private CommonTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes title and slot 2 becomes titleContainer. The zero means no observable
        // fields are tracked, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0, (TextView) bindings[1], (ConstraintLayout) bindings[2]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing these tags drops the markers mapBindings used to find the views; setRootTag
        // then records this binding on the root.
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Makes the first rebind pass write the title even if no DialogItem has been assigned yet.
        invalidateAll();
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing in one locked step means a setter that runs during the pass sets
            // a fresh bit and triggers another pass, instead of having that bit wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DialogItem titleObj = this.mTitleObj;
        String str = null;
        // Bit 0x1 comes from setTitleObj and bit 0x2 from invalidateAll. After the constructor the
        // mask is 2, and 2 & 3 = 2, so the text is written; with a null item the text is set to
        // null.
        if ((dirtyFlags & 0x3L) != 0L) {
            if (titleObj != null)
                str = titleObj.title;
        }
        if ((dirtyFlags & 0x3L) != 0L)
            TextViewBindingAdapter.setText(this.title, str);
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
            // This assigns rather than ORs, so a pending 0x1 bit is replaced, but 0x2 alone still
            // passes the 0x3 test in executeBindings.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean result = true;
        // Only id 2, the same id passed to notifyPropertyChanged, is accepted. The value must be a
        // DialogItem or null or the cast throws, and any other id returns false.
        if (2 == variableId) {
            setTitleObj((DialogItem)variable);
        } else {
            result = false;
        }
        return result;
    }

    public void setTitleObj(@Nullable DialogItem TitleObj) {
        // The field is written before the bit is set, so a pass that sees bit 0x1 reads the new
        // item.
        this.mTitleObj = TitleObj;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners registered on this binding before the rebind is
        // scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object,
            int fieldId) {
        return false;
    }
}
