/*
 * Shows the free server list: once the view exists, it observes the view model's server-info list
 * and turns each server into a row behind a fixed quick-connect row. It then installs an adapter
 * with a click listener over those rows and pings them. Pinging runs on a new thread that hands
 * one task per row with a non-null getVpn to a small pool, then, unless stopped, runs a completion
 * task on the UI thread. A bus event with code 2 repeats the ping over the adapter's current rows.
 * The stop flag, set on destroy, is the state shared with the ping thread.
 */
package com.ralledor.green.vpn.module.evnenix.fragment;

import app.ads.config.MessageEvent;
import app.ads.config.ServerInfo;
import app.evnenix.click.FreeVpnClickListener;

import app.config.AppConfig;

import android.app.Activity;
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
import unnamed.VpnPingTask;

public final class FreeFragment extends Fragment {
    public FragmentFreeBinding mBinding;
    public EvneNixViewModel model;
    /**
     * Set by stopPing on destroy and read from the ping thread; only setStop clears it, so a
     * startPing after destroy still starts a thread, which returns at its first loop check without
     * submitting.
     */
    private boolean stop;


    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToParent false; the fragment manager attaches the returned root
        // itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_free, container, false);
        this.mBinding = (FragmentFreeBinding) binding;
        View root = this.mBinding.getRoot();
        return root;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Setting the flag does not interrupt pings already running; the ping thread notices it
        // only at its next check.
        stopPing();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(MessageEvent event) {
        if (event == null) {
            return;
        }
        Integer code = event.getCode();
        // Only code 2 triggers a re-ping, of the rows the adapter shows. Before the list has
        // loaded there is no adapter and nothing to ping.
        if (code != null && code.intValue() == 2) {
            // adapter.list holds the rows from the last observer update, quick-connect row
            // included.
            VpnAdapter adapter = (VpnAdapter) this.mBinding.recyclerView.getAdapter();
            if (adapter != null) {
                startPing(adapter.list);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Register after super so a posted event can't run before the model is set below. An event
        // delivered earlier would find model null.
        // A view recreated from the back stack finds this fragment still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Scoped to this fragment, so a recreated view gets the same view model, and its live data
        // hands the latest list to the new observer.
        ViewModel viewModel = new ViewModelProvider(this).get(EvneNixViewModel.class);
        setModel((EvneNixViewModel) viewModel);
        this.mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.mBinding.recyclerView.setHasFixedSize(true);
        EvneNixViewModel evneNixViewModel = this.model;
        // Tied to the view lifecycle so the observer is dropped with the view; each emission
        // rebuilds the whole adapter rather than updating it.
        evneNixViewModel.getVpnInfoList().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object t) {
                List<ServerInfo> it = (List) t;
                ProgressBar progressBar = FreeFragment.this.mBinding.progress;
                progressBar.setVisibility(View.GONE);
                // A null emission counts as empty and yields just the quick-connect row.
                List<ServerInfo> list = it == null ? (List) EmptyList.INSTANCE : it;
                List<VpnInfoData> locations = FreeFragment.this.toTranslate(list);

                RecyclerView recyclerView2 = FreeFragment.this.mBinding.recyclerView;

                VpnAdapter adapter = null;
                FragmentActivity activity = FreeFragment.this.getActivity();
                // Without an attached activity no adapter is built, and setAdapter(null) clears
                // the shown list, yet startPing still runs on the rows.
                if (activity != null) {
                    adapter = new VpnAdapter(locations, activity, new FreeVpnClickListener(FreeFragment.this, locations));
                }
                recyclerView2.setAdapter(adapter);

                // With 0 servers locations has size 1, so startPing only posts its completion
                // task; with 2 servers the size is 3 and the thread submits a task for each row
                // whose getVpn is non-null.
                FreeFragment.this.startPing(locations);
            }
        });
    }


    /**
     * Always returns a mutable list whose first row is the quick-connect entry (id 0, text from
     * resources, null icon and null where server rows get getIpAddr), then one row per server in
     * input order; every row ends with -1.
     */
    private final List<VpnInfoData> toTranslate(List<ServerInfo> it) {
        List<VpnInfoData> locations = CollectionsKt.mutableListOf(new VpnInfoData[]{
                new VpnInfoData(0, null, this.getString(R.string.fastly), this.getString(R.string.quick_connect), null, -1)
        });
        if (it != null) {
            // collectionSizeOrDefault sizes the buffer from the input's size, or 10 when the
            // iterable is not a Collection.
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

    /**
     * Lists of 0 or 1 row skip pinging and instead post the completion task to the view's queue,
     * so it runs after the caller returns.
     */
    private final void startPing(List<VpnInfoData> pingList) {
        if (pingList.size() < 2) {
            mBinding.getRoot().post(new AdTaskRunner(11, this));
        }
        if (pingList.isEmpty()) {
            return;
        }
        if (pingList.size() == 1) {
            return;
        }
        // Kotlin's thread() with start true and daemon false starts a fresh non-daemon thread per
        // call; calls are not serialized, so two events close together run two rounds side by
        // side.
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
                // With an unbounded queue the pool never grows past its 3 core threads, so 10
                // addressed rows run 3 pings at a time with 7 queued; the maximum of 8 is never
                // reached.
                ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(3, 8, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
                for (VpnInfoData vpnInfoData : pingList) {
                    // A stop seen mid-loop shuts the pool down, so its threads end once the tasks
                    // already submitted are done.
                    if (FreeFragment.this.getStop()) {
                        threadPoolExecutor.shutdown();
                        return;
                    }
                    String vpn = vpnInfoData.getVpn();
                    if (vpn != null) {
                        threadPoolExecutor.submit(new VpnPingTask(1, vpn, vpnInfoData, this, threadPoolExecutor));
                    }
                }
                threadPoolExecutor.shutdown();
                // The wait's result is ignored: after 30 seconds the code goes on to the
                // completion step even if some pings are still queued or running.
                threadPoolExecutor.awaitTermination(30L, TimeUnit.SECONDS);
                if (FreeFragment.this.getStop()) {
                    return;
                }
                // getActivity is null once detached, and then the completion task is skipped.
                Activity activity = FreeFragment.this.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new AdTaskRunner(11, FreeFragment.this));
                }
                // Elapsed milliseconds cover submission plus waiting; the message is built every
                // time but logged only when AppConfig.debug is set.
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

    private final void stopPing() {
        this.stop = true;
    }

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
