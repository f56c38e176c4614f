// Stand-in for XPopup's base popup: a dimmed overlay over the Activity's content with the inner layout centred.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * popupInfo is never read here, so its settings have no effect. Show adds the overlay to an
 * Activity's content view without animation, and dismiss removes it at once.
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setClickable(true);
    }

    protected abstract int getInnerLayoutId();

    protected void onCreate() {
    }

    public void show() {
        if (getParent() == null) {
            ViewGroup content = ((Activity) getContext()).findViewById(android.R.id.content);
            content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (getChildCount() == 0) {
            View inner = LayoutInflater.from(getContext()).inflate(getInnerLayoutId(), this, false);
            ((LayoutParams) inner.getLayoutParams()).gravity = Gravity.CENTER;
            addView(inner);
            onCreate();
        }
    }

    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
