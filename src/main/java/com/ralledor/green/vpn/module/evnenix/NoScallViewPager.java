/*
 * Turns off swiping by returning false from both touch hooks. The pager never intercepts a touch
 * meant for its children and never consumes one itself, so children still receive taps and pages
 * move only through setCurrentItem.
 */
package com.ralledor.green.vpn.module.evnenix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose pages change only through setCurrentItem; touch swipes are ignored.
 */
public class NoScallViewPager extends ViewPager {
    public NoScallViewPager(Context context) {
        super(context);
    }

    public NoScallViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}
