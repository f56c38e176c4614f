/*
 * Shows a translucent dialog that ignores outside touches and counts down on its ad button before
 * running a caller-supplied callback. onCreate inflates the layout, starts a DismissCountDownTimer
 * on the ad button, and wires the cancel, close and ad views to click listeners tagged 0, 1 and 2.
 * The running timer is kept in a field so that both dismiss and the static cancelTimer helper,
 * which the countdown calls when it ends, can stop it and clear the reference.
 */
package app.evnenix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.ralledor.green.vpn.R;

import unnamed.InterstitialDialogClickListener;

public final class InterstitialDialog extends Dialog {
    public Runnable callback;
    /**
     * This holds a timer only from onCreate until dismissal or the end of the countdown, and is
     * null otherwise.
     */
    public CountDownTimer timer;

    public InterstitialDialog(Context context, Runnable runnable) {
        super(context, R.style.Translucent_Activity);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(runnable, "callBack");
        this.callback = runnable;
        setCanceledOnTouchOutside(false);
    }

    /**
     * This is static so the countdown class can call it with its dialog, and calling it again does
     * nothing once the field is null.
     */
    public static final void cancelTimer(InterstitialDialog interstitialDialog) {
        CountDownTimer countDownTimer = interstitialDialog.timer;
        if (countDownTimer != null) {
            Intrinsics.checkNotNull(countDownTimer);
            countDownTimer.cancel();
            interstitialDialog.timer = null;
        }
    }

    @Override // android.app.Dialog
    public void dismiss() {
        // The timer is stopped after the window closes so its callback cannot fire once the dialog
        // is gone.
        super.dismiss();
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            Intrinsics.checkNotNull(countDownTimer);
            countDownTimer.cancel();
            this.timer = null;
        }
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_interstitial);
        TextView cancelButton = (TextView) findViewById(R.id.dialog_interstitial_btn_cancel);
        ImageView closeIcon = (ImageView) findViewById(R.id.dialog_interstitial_ic_close);
        TextView textView = (TextView) findViewById(R.id.dialog_interstitial_ad_button);
        // The countdown lasts 5000 ms with ticks about every 1000 ms, so the label counts down
        // through whole seconds before onFinish runs the callback.
        this.timer = new DismissCountDownTimer(this, textView, 5000L, 1000L).start();
        cancelButton.setOnClickListener(new InterstitialDialogClickListener(0, this));
        closeIcon.setOnClickListener(new InterstitialDialogClickListener(1, this));
        textView.setOnClickListener(new InterstitialDialogClickListener(2, this));
    }
}
