/*
 * Gives typed access to the views of the common_title layout and to one bindable DialogItem
 * variable. Most of the static inflate and bind overloads fill in DataBindingUtil's default
 * component and forward to the deprecated overload of the same name. Those overloads call the
 * ViewDataBinding helpers with R.layout.common_title. A concrete subclass receives the looked-up
 * views through the constructor and implements setTitleObj, which stores the item that getTitleObj
 * later returns.
 */
package com.ralledor.green.vpn.databinding;

import app.lifecycle.DialogItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralledor.green.vpn.R;

public abstract class CommonTitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout titleContainer;

    /**
     * Only a subclass's setTitleObj assigns this field, so getTitleObj returns null until that
     * setter has run.
     */
    @Bindable
    public DialogItem mTitleObj;

    public CommonTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView title, ConstraintLayout titleContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.titleContainer = titleContainer;
    }

    public abstract void setTitleObj(@Nullable DialogItem titleObj);

    @Nullable
    public DialogItem getTitleObj() {
        return mTitleObj;
    }

    @NonNull
    public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the inflated view
        // is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.common_title, root, attachToRoot, component);
    }

    @NonNull
    public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the root view is neither attached nor given layout parameters
        // from a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.common_title, null, false, component);
    }

    public static CommonTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of a common_title layout; the layout id tells the
        // data binding mapper which binding class to build, and the cast depends on that.
        return (CommonTitleBinding)bind(component, view, R.layout.common_title);
    }
}
