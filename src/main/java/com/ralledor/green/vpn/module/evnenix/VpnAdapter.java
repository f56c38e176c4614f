/*
 * Binds each VpnInfoData to a vpn_list_item view. Each item shows its title, description and ping
 * in ms, a check when its id equals VpnState.currentVpnId, and its icon loaded with Glide. A tap
 * passes the row's data to the listener given at construction. The list is held by reference, so
 * the owner must notify the adapter after changing rows or pings for the views to update.
 */
package com.ralledor.green.vpn.module.evnenix;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralledor.green.vpn.R;
import com.ralledor.green.vpn.databinding.EvneNixItemBinding;

import java.util.List;

import app.vpn.ads.VpnState;

/**
 * Server rows with icon, title, description and ping; the current server is checked.
 */
public final class VpnAdapter extends RecyclerView.Adapter<VpnAdapter.Holder> {
    /**
     * Not copied, so in EvneNixActivity these are the same row objects whose pings
     * EvneNixRefreshCallback sets.
     */
    public final List<VpnInfoData> list;
    private final FragmentActivity activity;
    private final OnItemClickListener listener;

    public VpnAdapter(List<VpnInfoData> list, FragmentActivity activity, OnItemClickListener listener) {
        this.list = list;
        this.activity = activity;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.vpn_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        VpnInfoData data = list.get(position);
        EvneNixItemBinding binding = holder.binding;
        binding.title.setText(data.getTitle());
        binding.desc.setText(data.getDesc());
        // -1 means not pinged yet or no answer.
        binding.delay.setText(data.getPing() < 0 ? "" : data.getPing() + "ms");
        // Compares ids only, so the quick-connect row, whose id is 0, is checked whenever
        // currentVpnId is 0.
        binding.check.setSelected(data.getId() == VpnState.currentVpnId);
        // Glide's request is bound to the activity's lifecycle, so loads stop when the activity is
        // destroyed.
        Glide.with(activity).load(data.getIcon()).into(binding.imageIcon);
        // A new listener is set on each bind, so a recycled view reports the row that is currently
        // bound to it.
        binding.getRoot().setOnClickListener(v -> listener.onItemClick(data));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(VpnInfoData vpnInfoData);
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final EvneNixItemBinding binding;

        Holder(EvneNixItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
