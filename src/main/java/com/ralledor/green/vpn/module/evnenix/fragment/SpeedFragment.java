/*
 * Shows the speed server list with the same steps as the free list, but fed by the view model's
 * speed list and inflated from the same layout. Rows go behind a quick-connect row and sit in an
 * adapter with a speed-specific click listener, and a pool pings them before a different
 * completion task runs. Bus events with code 3 re-ping the shown rows. Each view creation also
 * reads a stored purchase count, resets the speed bounds to 100 and 50, and preloads a rewarded ad
 * from the speed ad positions. showAdDialog wraps a connect step for one row in an interstitial
 * dialog and keeps it in vipPopView.
 */
package com.ralledor.green.vpn.module.evnenix.fragment;

import app.ads.config.MessageEvent;
import app.ads.config.ServerInfo;
import app.evnenix.dialog.InterstitialDialog;
import app.evnenix.click.SpeedConnectRunnable;
import app.evnenix.click.PingTestRunnable;
import app.evnenix.click.SpeedVpnClickListener;

import app.config.AppConfig;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.ads.Ad;
import com.common.ads.Position;
import com.common.ads.ad.google.RewardAGG;
import com.common.ads.utils.SPUtils;
import com.ralledor.green.vpn.R;
import com.ralledor.green.vpn.databinding.FragmentFreeBinding;
import com.ralledor.green.vpn.module.evnenix.VpnAdapter;
import com.ralledor.green.vpn.module.evnenix.VpnInfoData;
import com.ralledor.green.vpn.module.evnenix.EvneNixViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;
import kotlin.concurrent.ThreadsKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdTaskRunner;

public final class SpeedFragment extends Fragment {
    public FragmentFreeBinding mBinding;
    public EvneNixViewModel model;
    private boolean stop;
    /**
     * Holds the last dialog built by showAdDialog, or null when that call had no context; other
     * classes can read or replace it through the accessors.
     */
    private InterstitialDialog vipPopView;

    /**
     * Filled in onViewCreated through SPUtils, group vpn, key purchasesSize, with 0 passed as the
     * default; exposed only through its accessors.
     */
    private int buySize;//购买成功的个数

    /**
     * Only loads and never shows the ad. It goes ahead when the speed ad list is non-empty, a
     * context exists, selectAd returns a position and that position has an id; any missing piece
     * ends it silently.
     */
    public void loadAd() {
        final Ad ad = Ad.INSTANCE;
        Collection speedAds = ad.getSpeedAds();
        if (speedAds != null && !speedAds.isEmpty()) {
            Context c = getContext();
            if (c != null) {
                Position position = ad.selectAd(ad.getSpeedAds());
                if (position == null) {
                    return;
                }
                String posId = position.getPos_id();
                if (posId != null) {
                    // Loading needs a Context, hence the getContext guard, which is null before
                    // attach and after detach.
                    RewardAGG.INSTANCE.load(c, posId);
                }
            }
        }
    }

    /*精品线路-------------------------------------------------------*/
    private int maxSpeed = 100;
    /**
     * Both bounds are reset in onViewCreated, so values given through setMaxSpeed and setMinSpeed
     * last only until the next view is created; nothing in this class reads them.
     */
    private int minSpeed = 50;

    /**
     * Mirrors FreeFragment.startPing, but submits PingTestRunnable tasks that get the row, this
     * fragment and the pool, and finishes with AdTaskRunner 14 instead of 11.
     */
    private final void startPing(List<VpnInfoData> pingList) {
        // No round to wait for: finish it after the caller, so a refresh spinner stops.
        if (pingList.size() < 2) {
            mBinding.getRoot().post(new AdTaskRunner(14, this));
        }
        if (pingList.isEmpty()) {
            return;
        }
        if (pingList.size() == 1) {
            return;
        }
        // Each call starts its own non-daemon thread; the stop flag is its only link back to the
        // fragment's lifecycle.
        ThreadsKt.thread(true, false, null,
                null, -1, new Function0<Unit>() {

            @Override
            public Unit invoke() {
                try {
                    pingAll();
                } catch (InterruptedException e) {
                    throw this.<RuntimeException>rethrow(e);
                }
                return Unit.INSTANCE;
            }

            public final void pingAll() throws InterruptedException {
                long time = System.currentTimeMillis();
                // The unbounded queue keeps the pool at its 3 core threads, so 12 addressed rows
                // run 3 at a time while 9 wait.
                ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(3, 8, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
                for (VpnInfoData vpnInfoData : pingList) {

                    // A stop seen mid-loop shuts the pool down, so its threads end once the
                    // submitted tasks are done.
                    if (SpeedFragment.this.getStop()) {
                        threadPoolExecutor.shutdown();
                        return;
                    }

                    String vpn = vpnInfoData.getVpn();
                    if (vpn != null) {
                        threadPoolExecutor.submit(new PingTestRunnable(vpnInfoData, SpeedFragment.this, threadPoolExecutor));
                    }
                }
                threadPoolExecutor.shutdown();
                // The wait's result is ignored, so after 30 seconds the completion step runs even
                // if pings are still going.
                threadPoolExecutor.awaitTermination(30L, TimeUnit.SECONDS);
                if (SpeedFragment.this.getStop()) {
                    return;
                }
                // Skipped once the fragment is detached and getActivity returns null.
                Activity activity = SpeedFragment.this.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new AdTaskRunner(14, SpeedFragment.this));
                }
                String message = new StringBuilder("onLoadCompleted: consume: ")
                        .append(System.currentTimeMillis() - time).toString();
                if (AppConfig.debug) {
                    Log.e("T", message);
                }
            }

            // Rethrows a checked exception unchanged without declaring it
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    /**
     * Only sets the flag; running pings finish, and the thread checks it before each submission
     * and after the wait.
     */
    private final void stopPing() {
        this.stop = true;
    }

    /**
     * Builds rows the same way as FreeFragment: quick-connect first, then one per server in order,
     * so 3 servers give 4 rows.
     */
    private final List<VpnInfoData> toTranslate(List<ServerInfo> it) {
        List<VpnInfoData> locations = CollectionsKt.mutableListOf(new VpnInfoData[]{
                new VpnInfoData(0, null, this.getString(R.string.fastly), this.getString(R.string.quick_connect), null, -1)
        });
        if (it != null) {
            Collection<VpnInfoData> collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(it, 10));
            for (ServerInfo info : it) {
                collection.add(
                        new VpnInfoData(info.getId(), info.getIcon(), info.getCountry(), info.getCity(), info.getIpAddr(), -1)
                );
            }
            locations.addAll(collection);
        }
        return locations;
    }
    /*精品线路-------------------------------------------------------*/

    //精品线路点击连接
    public void showAdDialog(VpnInfoData vpnInfoData) {
        Context c = getContext();
        InterstitialDialog interstitialDialog = null;
        if (c != null) {
            // The dialog receives a SpeedConnectRunnable bound to this fragment and the chosen
            // row.
            interstitialDialog = new InterstitialDialog(c, new SpeedConnectRunnable(SpeedFragment.this, vpnInfoData));
        }
        // Overwritten even when no dialog was built, so a call without context leaves it null
        // rather than holding an older dialog.
        vipPopView = interstitialDialog;
        if (interstitialDialog != null) {
            interstitialDialog.show();
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the same fragment_free layout and binding type as FreeFragment, giving both lists a
        // progress bar and a recycler view.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_free, container, false);
        this.mBinding = (FragmentFreeBinding) binding;
        View root = this.mBinding.getRoot();
        return root;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Pings already running are not interrupted; the flag only stops new submissions and the
        // completion step.
        stopPing();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(MessageEvent event) {
        if (event == null) {
            return;
        }
        Integer code = event.getCode();
        // Only code 3 re-pings the speed list's shown rows. FreeFragment handles code 2.
        if (code != null && code.intValue() == 3) {
            // adapter.list is the row list from the last observer emission.
            VpnAdapter adapter = (VpnAdapter) this.mBinding.recyclerView.getAdapter();
            if (adapter != null) {
                startPing(adapter.list);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered before model is set. An event delivered synchronously here would find model
        // null.
        // A view recreated from the back stack finds this fragment still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        ViewModel viewModel = new ViewModelProvider(this).get(EvneNixViewModel.class);
        setModel((EvneNixViewModel) viewModel);
        this.mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.mBinding.recyclerView.setHasFixedSize(true);

        /*精品线路-------------------------------------------------------*/
        //添加视频广告开始
        buySize = SPUtils.getInstance().getInt("vpn", "purchasesSize",0);
        // Logged at error level on every view creation, with no debug check.
        Log.e("aaa", new StringBuilder("initView: 购买成功的个数 ---- ").append(buySize).toString());
        maxSpeed = 100;
        minSpeed = 50;
        // The ad preload runs on each view creation, before the list observer is attached.
        loadAd();
        /*精品线路-------------------------------------------------------*/

        EvneNixViewModel evneNixViewModel = this.model;
        // Observes the speed list, not the info list FreeFragment uses; each emission hides the
        // spinner and replaces the adapter.
        evneNixViewModel.getVpnSpeedList().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object t) {
                List<ServerInfo> it = (List) t;
                ProgressBar progressBar = SpeedFragment.this.mBinding.progress;
                progressBar.setVisibility(View.GONE);
                // A null emission becomes empty, leaving only the quick-connect row, so startPing
                // just posts its completion task.
                List<ServerInfo> list = it == null ? (List) EmptyList.INSTANCE : it;
                List<VpnInfoData> locations = SpeedFragment.this.toTranslate(list);

                RecyclerView recyclerView2 = SpeedFragment.this.mBinding.recyclerView;
                VpnAdapter adapter = null;
                FragmentActivity activity = SpeedFragment.this.getActivity();
                // With no attached activity no adapter is built, and setAdapter(null) clears the
                // list while startPing still runs.
                if (activity != null) {
                    adapter = new VpnAdapter(locations, activity, new SpeedVpnClickListener(SpeedFragment.this, locations));
                }
                recyclerView2.setAdapter(adapter);

                SpeedFragment.this.startPing(locations);
            }
        });
    }


    /*精品线路-------------------------------------------------------*/
    public final int getBuySize() {
        return buySize;
    }

    public final void setBuySize(int buySize) {
        this.buySize = buySize;
    }

    public final int getMaxSpeed() {
        return maxSpeed;
    }

    public final void setMaxSpeed(int maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public final int getMinSpeed() {
        return minSpeed;
    }

    public final void setMinSpeed(int minSpeed) {
        this.minSpeed = minSpeed;
    }


    public final InterstitialDialog getVipPopView() {
        return vipPopView;
    }

    public final void setVipPopView(InterstitialDialog interstitialDialog) {
        vipPopView = interstitialDialog;
    }
    /*精品线路-------------------------------------------------------*/

    public final EvneNixViewModel getModel() {
        return this.model;
    }

    public final void setModel(EvneNixViewModel evneNixViewModel) {
        this.model = evneNixViewModel;
    }

    /**
     * Polled from the ping thread before each submission and after the wait.
     */
    public final boolean getStop() {
        return this.stop;
    }

    public final void setStop(boolean stop) {
        this.stop = stop;
    }
}
