/*
 * Shows a popup with confirm and cancel buttons and an ad. Confirm dismisses the popup and then
 * runs the stored runnable; cancel only dismisses.
 */
package com.ralledor.green.vpn;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.common.ads.Ad;
import com.common.ads.Constant;
import com.common.ads.ad.NativeView;
import com.common.ads.native_.DisConnNative;
import com.lxj.xpopup.core.BasePopupView;

public final class DisVpnDialog extends BasePopupView {


    private Runnable runnable;
    public DisVpnDialog(@NonNull Context context, @NonNull Runnable runnable) {
        super(context);
        this.runnable = runnable;
    }

    @Override
    public int getInnerLayoutId() {
        return R.layout.dialog_dis_conn;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        final TextView confirm = findViewById(R.id.result_confirm);
        final TextView cancel = findViewById(R.id.result_cancel);

        final NativeView dialogAd = findViewById(R.id.dialog_ad);

        // The runnable field is read at click time, so a setRunnable call made after onCreate
        // still decides what confirm runs.
        confirm.setOnClickListener(v -> {
            dismiss();
            runnable.run();
        });
        cancel.setOnClickListener(v -> {
            dismiss();
        });
        // 加载广告
        if (Constant.INSTANCE.isLoadAdByVpn()) {
            // Constant.isLoadAdByVpn chooses the source: the dialog native ad from Ad is loaded
            // into the view, otherwise DisConnNative shows its own ad there.
            Ad.INSTANCE.loadNativeAd(Ad.INSTANCE.getDialogNativeAd(), dialogAd, 1);
        } else {
            DisConnNative.INSTANCE.showAd(getContext(), dialogAd);
        }

    }

    public final Runnable getRunnable() {
        return runnable;
    }

    public final void setRunnable(@NonNull Runnable runnable) {
        this.runnable = runnable;
    }
}
