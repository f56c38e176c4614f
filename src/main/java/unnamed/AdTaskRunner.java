/*
 * Runs one of fifteen UI and ad follow-up actions against a target object. The action is picked by
 * kind, from 0 to 14, and the target's expected type depends on that kind. The actions finish
 * activities, open ConnectedActivity, ping a server and store its speed, post MessageEvent codes
 * on the EventBus, refresh list adapters, spin a refresh icon and start the VIP timer. A target of
 * the wrong type for its kind fails with a ClassCastException when run is called, and any other
 * kind throws a NullPointerException.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle.TimerHolder;
import app.lifecycle.VipTimerTask;
import app.ads.config.MessageEvent;
import app.ads.config.ServerInfo;
import app.net.ping.Ping;
import app.vpn.ads.VpnState;
import app.connected.ShowInterAdTask;
import app.main.ui.ShowAdThenUpdateAction;
import app.splash.ads.SplashFadeListener;
import app.splash.ads.SplashSlideListener;
import app.evnenix.dialog.ChangeServerAdRunnable;
import app.evnenix.dialog.InterstitialDialog;
import app.evnenix.click.SpeedConnectRunnable;
import app.evnenix.click.SpeedVpnClickListener;

import com.common.ads.utils.SPUtils;
import com.ralledor.green.vpn.module.connected.ConnectedActivity;
import com.ralledor.green.vpn.module.privacy.PrivacyActivity;
import com.ralledor.green.vpn.module.evnenix.ChangeServerActivity;
import com.ralledor.green.vpn.module.evnenix.EvneNixActivity;
import com.ralledor.green.vpn.module.evnenix.fragment.FreeFragment;
import com.ralledor.green.vpn.module.evnenix.fragment.SpeedFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AdTaskRunner implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * Expected targets by kind: 0 ShowInterAdTask, 1 ShowAdThenUpdateAction, 2 ServerInfo, 3
     * PrivacyActivity, 4 SplashSlideListener, 5 SplashFadeListener, 6 ChangeServerAdRunnable, 7
     * ChangeServerActivity, 8 and 9 EvneNixActivity, 10 EvneNixRefreshCallback, 11 FreeFragment,
     * 12 SpeedVpnClickListener, 13 SpeedConnectRunnable, 14 SpeedFragment.
     */
    public AdTaskRunner(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Kinds 0, 1 and 2 fall through the first three checks and are handled after the nested
        // block; kinds 3 to 14 are handled inside it and return at its end.
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        ((PrivacyActivity) this.target).finish();
                    } else if (i == 4) {
                        // The splash owner is finished only when its isUseGotoMain flag is set;
                        // otherwise this kind does nothing.
                        if (((SplashSlideListener) this.target).owner.isUseGotoMain) {
                            ((SplashSlideListener) this.target).owner.finish();
                        }
                    } else if (i == 5) {
                        ((SplashFadeListener) this.target).owner.showAd();
                    } else if (i == 6) {
                        ((ChangeServerAdRunnable) this.target).activity.finish();
                    } else if (i == 7) {
                        // Index 0 posts MessageEvent code 2 and any other index posts code 3, both
                        // with an empty string.
                        if (((ChangeServerActivity) this.target).index == 0) {
                            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(2, ""));
                        } else {
                            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(3, ""));
                        }
                        ChangeServerActivity changeServerActivity = (ChangeServerActivity) this.target;
                        // The refresh icon is copied from the title bar binding into the activity
                        // field first, so the null check and the animator below act on the same
                        // view.
                        changeServerActivity.refresh = changeServerActivity.getMBinding().mainTitle.refresh;
                        ImageView imageView = ((ChangeServerActivity) this.target).refresh;
                        if (imageView != null) {
                            // The icon stays disabled after this branch; nothing here turns it
                            // back on.
                            imageView.setEnabled(false);
                        }
                        ChangeServerActivity changeServerActivity2 = (ChangeServerActivity) this.target;
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(changeServerActivity2.refresh, "rotation", new float[]{0.0f, 360.0f});
                        // A repeat count of -1 is ValueAnimator.INFINITE, so the 0 to 360 degree
                        // turn repeats until the animator is ended or cancelled, which is why it
                        // is kept in the activity's animator field.
                        objectAnimator.setRepeatCount(-1);
                        objectAnimator.start();
                        changeServerActivity2.animator = objectAnimator;
                    } else if (i == 8) {
                        ((EvneNixActivity) this.target).finish();
                    } else if (i == 9) {
                        EvneNixActivity evneNixActivity = (EvneNixActivity) this.target;
                        List<ServerInfo> list = (List) evneNixActivity.getModel().getVpnInfoList().getValue();
                        // A null LiveData value is passed straight to toTranslate; otherwise
                        // toList hands over a separate list, so later additions or removals on the
                        // live list do not reach startPing.
                        evneNixActivity.startPing(evneNixActivity.toTranslate(list != null ? kotlin.collections.CollectionsKt.toList(list) : null));
                    } else if (i == 10) {
                        // Skips the refresh when the activity is finishing or destroyed; when it
                        // runs, it redraws the whole list, ends the spinning animator and
                        // re-enables the refresh view.
                        if (!((EvneNixRefreshCallback) this.target).activity.isFinishing() && !((EvneNixRefreshCallback) this.target).activity.isDestroyed()) {
                            RecyclerView recyclerView = ((EvneNixRefreshCallback) this.target).activity.getBinding().list;
                            RecyclerView.Adapter adapter = recyclerView.getAdapter();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            ((EvneNixRefreshCallback) this.target).animator.end();
                            ((EvneNixRefreshCallback) this.target).refreshView.setEnabled(true);
                        }
                    } else if (i == 11) {
                        Activity lifecycleActivity = ((FreeFragment) this.target).getActivity();
                        // A null activity, as for a detached fragment, does not stop the refresh;
                        // only a finishing or destroyed one does. After the adapter redraws,
                        // MessageEvent code 4 is posted.
                        if (lifecycleActivity == null || !lifecycleActivity.isFinishing()) {
                            Activity lifecycleActivity1 = ((FreeFragment) this.target).getActivity();
                            if (lifecycleActivity1 == null || !lifecycleActivity1.isDestroyed()) {
                                RecyclerView recyclerView2 = ((FreeFragment) this.target).mBinding.recyclerView;
                                RecyclerView.Adapter adapter2 = recyclerView2.getAdapter();
                                if (adapter2 != null) {
                                    adapter2.notifyDataSetChanged();
                                }
                                org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(4, ""));
                            }
                        }
                    } else if (i == 12) {
                        Activity lifecycleActivity2 = ((SpeedVpnClickListener) this.target).fragment.getActivity();
                        // checkNotNull throws if the fragment has no activity, so this kind must
                        // run while the fragment is attached.
                        Intrinsics.checkNotNull(lifecycleActivity2);
                        lifecycleActivity2.finish();
                    } else if (i == 13) {
                        // The start time, in milliseconds since the epoch, is written under
                        // startTime in the vip store before the server switch.
                        SPUtils.getInstance().put("vip", "startTime", System.currentTimeMillis());
                        VpnState vpnState = VpnState.INSTANCE;
                        Context context = ((SpeedConnectRunnable) this.target).fragment.getContext();
                        // This also needs an attached fragment, as checkNotNull throws on a null
                        // context.
                        Intrinsics.checkNotNull(context);
                        VpnState.setCurrentVpn(context, ((SpeedConnectRunnable) this.target).data);
                        InterstitialDialog vipPopView = ((SpeedConnectRunnable) this.target).fragment.getVipPopView();
                        if (vipPopView != null) {
                            vipPopView.dismiss();
                        }
                        (TimerHolder.vipTimer = new VipTimerTask(18000000L, 1000L)).start();
                    } else if (i != 14) {
                        throw null;
                    } else {
                        // Same guarded refresh as kind 11, applied to SpeedFragment's list and
                        // ending with MessageEvent code 4.
                        Activity lifecycleActivity3 = ((SpeedFragment) this.target).getActivity();
                        if (lifecycleActivity3 == null || !lifecycleActivity3.isFinishing()) {
                            Activity lifecycleActivity4 = ((SpeedFragment) this.target).getActivity();
                            if (lifecycleActivity4 == null || !lifecycleActivity4.isDestroyed()) {
                                RecyclerView recyclerView3 = ((SpeedFragment) this.target).mBinding.recyclerView;
                                RecyclerView.Adapter adapter3 = recyclerView3.getAdapter();
                                if (adapter3 != null) {
                                    adapter3.notifyDataSetChanged();
                                }
                                org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(4, ""));
                            }
                        }
                    }
                    return;
                }
                ServerInfo serverInfo = (ServerInfo) this.target;
                String ipAddr = serverInfo.getIpAddr();
                // A ServerInfo without an IP address throws here before any ping; otherwise the
                // ping result becomes the server's speed.
                Intrinsics.checkNotNull(ipAddr);
                serverInfo.setSpeed(Ping.ping(ipAddr));
                return;
            }
            ((ShowAdThenUpdateAction) this.target).owner.activity.startActivity(new Intent(((ShowAdThenUpdateAction) this.target).owner.activity, ConnectedActivity.class));
            return;
        }
        // Kind 0 logs, then finishes the activity held by the ShowInterAdTask.
        Log.e("aaa", "onCreate:  链接完成返回的广告展示完成");
        ((ShowInterAdTask) this.target).activity.finish();
    }
}
