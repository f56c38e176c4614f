/*
 * Hosts two pages in a pager, FreeFragment at position 0 and SpeedFragment at position 1, switched
 * by tapping the free or VIP header. The title bar's actions are ChangeServerAdRunnable and
 * AdTaskRunner kind 7. The activity is registered with EventBus from onCreate to onDestroy, and
 * refresh and animator are public fields that are set outside this class.
 */
package com.ralledor.green.vpn.module.evnenix;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ads.config.MessageEvent;
import app.evnenix.dialog.ChangeServerAdRunnable;
import app.lifecycle.DialogItem;

import com.ralledor.green.vpn.BaseActivity;
import com.ralledor.green.vpn.R;
import com.ralledor.green.vpn.databinding.ActivityChangeServerBinding;
import com.ralledor.green.vpn.module.evnenix.fragment.FreeFragment;
import com.ralledor.green.vpn.module.evnenix.fragment.SpeedFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdTaskRunner;

/**
 * Free and VIP server tabs. Back shows an interstitial first; refresh re-pings the shown tab
 * and spins until a list reports done (event 4).
 */
public final class ChangeServerActivity extends BaseActivity {
    private ActivityChangeServerBinding mBinding;
    /** 0 = free tab, otherwise the VIP tab. */
    public int index;
    public ImageView refresh;
    public ObjectAnimator animator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_server);
        DialogItem title = new DialogItem(getString(R.string.change_server_title));
        title.positiveAction = new ChangeServerAdRunnable(this);
        title.negativeAction = new AdTaskRunner(7, this);
        mBinding.setTitle(title);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps the off-screen page at STARTED, so only the
        // page being shown reaches onResume.
        mBinding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Called only when the fragment manager has no fragment for this position yet, so
                // each tab is created once and then reused.
                return position == 0 ? new FreeFragment() : new SpeedFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // select keeps index, the current page and the two underlines in step, and INVISIBLE keeps
        // the hidden line's space in the layout.
        mBinding.freeLayout.setOnClickListener(v -> select(0));
        mBinding.vipLayout.setOnClickListener(v -> select(1));
        EventBus.getDefault().register(this);
    }

    private void select(int i) {
        index = i;
        mBinding.viewPager.setCurrentItem(i);
        mBinding.freeLine.setVisibility(i == 0 ? View.VISIBLE : View.INVISIBLE);
        mBinding.vipLine.setVisibility(i == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // getCode returns an Integer, and comparing it with 4 unboxes it, so an event built with a
        // null code would throw here. animator is null until a refresh has started, so an event 4
        // that arrives earlier is ignored.
        if (event.getCode() == 4 && animator != null) {
            animator.end();
            refresh.setEnabled(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so EventBus drops its reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    public final ActivityChangeServerBinding getMBinding() {
        return mBinding;
    }
}
