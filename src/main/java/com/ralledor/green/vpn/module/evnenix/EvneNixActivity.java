/*
 * Builds the free server list from the view model's LiveData. Each time it emits, the progress bar
 * hides, toTranslate turns the servers into rows with a quick-connect row first, and startPing
 * shows the rows and starts pinging them. Tapping a row stores it through VpnState.setCurrentVpn
 * and asks InterAd to show an ad, with AdTaskRunner kind 8 as the follow-up. The title bar uses
 * kinds 8 and 9.
 */
package com.ralledor.green.vpn.module.evnenix;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ads.config.ServerInfo;
import app.lifecycle.DialogItem;
import app.vpn.ads.VpnState;

import com.common.ads.inter.InterAd;
import com.ralledor.green.vpn.BaseActivity;
import com.ralledor.green.vpn.R;
import com.ralledor.green.vpn.databinding.ActivityEvneNixBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdTaskRunner;
import unnamed.EvneNixRefreshCallback;

/**
 * The free server list on its own screen; the title bar goes back and re-pings the list.
 */
public final class EvneNixActivity extends BaseActivity {
    private ActivityEvneNixBinding binding;
    private EvneNixViewModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vpn_list);
        model = new ViewModelProvider(this).get(EvneNixViewModel.class);
        DialogItem title = new DialogItem(getString(R.string.vpn_list_title));
        title.positiveAction = new AdTaskRunner(8, this);
        title.negativeAction = new AdTaskRunner(9, this);
        binding.setTitle(title);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        // The observer is tied to this activity's lifecycle, and every new value rebuilds the rows
        // and starts a new ping pass.
        model.getVpnInfoList().observe(this, list -> {
            binding.progress.setVisibility(View.GONE);
            startPing(toTranslate(list));
        });
    }

    public final List<VpnInfoData> toTranslate(List<ServerInfo> list) {
        List<VpnInfoData> rows = new ArrayList<>();
        // This leading row has id 0 and a null vpn address, so EvneNixRefreshCallback skips it and
        // its ping stays at -1, which VpnAdapter shows as blank.
        rows.add(new VpnInfoData(0, null, getString(R.string.fastly), getString(R.string.quick_connect), null, -1));
        // A null list still gives a one-row list holding only the quick-connect row.
        if (list != null) {
            for (ServerInfo info : list) {
                // Every row starts with ping -1 until the ping pass sets a value.
                rows.add(new VpnInfoData(info.getId(), info.getIcon(), info.getCountry(), info.getCity(), info.getIpAddr(), -1));
            }
        }
        return rows;
    }

    /**
     * Shows the rows, then pings them while the refresh icon spins; AdTaskRunner(10) ends it.
     */
    public final void startPing(List<VpnInfoData> rows) {
        binding.list.setAdapter(new VpnAdapter(rows, this, data -> {
            VpnState.setCurrentVpn(this, data);
            InterAd.INSTANCE.showAd(this, new AdTaskRunner(8, this));
        }));
        View refresh = binding.mainTitle.refresh;
        // Disabled while pinging so a second tap cannot start another pass. A repeat count of -1
        // is ValueAnimator.INFINITE, so the spin stops only when the animator is ended.
        refresh.setEnabled(false);
        ObjectAnimator animator = ObjectAnimator.ofFloat(refresh, "rotation", 0f, 360f);
        animator.setRepeatCount(-1);
        animator.start();
        // The ping pass can wait up to 30 s, so it runs on a new thread instead of the main
        // thread.
        new Thread(new EvneNixRefreshCallback(this, rows, animator, refresh)).start();
    }

    public final EvneNixViewModel getModel() {
        return model;
    }

    public final ActivityEvneNixBinding getBinding() {
        return binding;
    }
}
