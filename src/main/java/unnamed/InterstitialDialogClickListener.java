package unnamed;

import android.view.View;

import app.evnenix.dialog.InterstitialDialog;

/**
 * InterstitialDialog's controls: 0 cancel and 1 close dismiss; 2, the ad button, stops the
 * countdown and runs the dialog's callback at once.
 */
public final class InterstitialDialogClickListener implements View.OnClickListener {
    public final int index;
    public final InterstitialDialog dialog;

    public InterstitialDialogClickListener(int index, InterstitialDialog dialog) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Every index other than 2 dismisses the dialog.
        if (index != 2) {
            dialog.dismiss();
            return;
        }
        InterstitialDialog.cancelTimer(dialog);
        // The dialog is not dismissed here; the callback decides what follows.
        dialog.callback.run();
    }
}
