/*
 * Drives the countdown label on an InterstitialDialog's ad button. Each tick rewrites the label
 * with the whole seconds left. On finish the label settles, the dialog's callback runs, and the
 * dialog drops its reference to this timer.
 */
package app.evnenix.dialog;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class DismissCountDownTimer extends CountDownTimer {
    public final InterstitialDialog dialog;
    public final TextView label;

    public DismissCountDownTimer(InterstitialDialog interstitialDialog, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dialog = interstitialDialog;
        this.label = textView;
    }

    @Override // android.os.CountDownTimer
    @SuppressLint({"SetTextI18n"})
    public void onFinish() {
        TextView textView = this.label;
        Intrinsics.checkNotNullExpressionValue(textView, "showAd");
        textView.setText("Get it");
        // The dialog's callback field is public and mutable, so it is checked for null again here
        // even though the dialog's constructor rejects null.
        Runnable runnable = this.dialog.callback;
        if (runnable != null) {
            runnable.run();
        }
        // This goes through the dialog's static helper so the dialog no longer holds this finished
        // timer and a later dismiss has nothing left to cancel.
        InterstitialDialog.cancelTimer(this.dialog);
    }

    @Override // android.os.CountDownTimer
    @SuppressLint({"SetTextI18n"})
    public void onTick(long millisUntilFinished) {
        TextView textView = this.label;
        Intrinsics.checkNotNullExpressionValue(textView, "showAd");
        // Integer division truncates, so 4300 ms left shows as "Get it(4)".
        textView.setText("Get it(" + millisUntilFinished / 1000 + ")");
    }
}
