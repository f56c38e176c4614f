/*
 * Renders the main screen's connection state by swapping the state icon, the button text and a
 * spinning progress view. Each show method stores a state code from 1 to 5 and returns early if
 * that code is already current, so repeated state updates neither restart the spinner nor reset
 * views. Connecting and disconnecting run an endless rotation and mark the progress view
 * activated. The other three states pause the rotation and clear activation.
 */
package app.main.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.ralledor.green.vpn.R;
import com.ralledor.green.vpn.databinding.ActivityMainBinding;

public final class ConnectStateView {
    public final Context context;
    /**
     * This starts at 0, which no show method uses, so the first call to any of them always applies
     * its changes.
     */
    public int state;
    public final TextView button;
    public final View progress;
    public final ObjectAnimator rotateAnimator;
    public final ImageView stateIcon;

    public ConnectStateView(Context context, ActivityMainBinding binding, ImageView stateIcon, TextView button, View progress) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(stateIcon, "stateIcon");
        Intrinsics.checkNotNullParameter(button, "button");
        Intrinsics.checkNotNullParameter(progress, "progress");
        this.context = context;
        this.stateIcon = stateIcon;
        this.button = button;
        this.progress = progress;
        // The animator turns the view once every 2000 ms. Repeat count -1 is
        // ValueAnimator.INFINITE and mode 1 is RESTART, so it spins continuously from 0 degrees on
        // each cycle.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(progress, "rotation", 0.0f, 360.0f);
        ofFloat.setDuration(2000);
        ofFloat.setRepeatCount(-1);
        ofFloat.setRepeatMode(1);
        Intrinsics.checkNotNullExpressionValue(ofFloat, "ObjectAnimator.ofFloat(p…lueAnimator.RESTART\n    }");
        this.rotateAnimator = ofFloat;
    }

    public final void showDisconnected() {
        if (this.state != 2) {
            this.state = 2;
            this.stateIcon.setImageResource(R.drawable.ic_connect_disconnected);
            this.button.setText(this.context.getString(R.string.button_disconnected));
            // pause leaves the view at its current angle instead of snapping it back to 0, and it
            // has no effect if the animator never started.
            this.rotateAnimator.pause();
            this.progress.setActivated(false);
        }
    }

    public final void showDisconnect() {
        // Code 1 pairs the idle icon with the connect label.
        if (this.state != 1) {
            this.state = 1;
            this.stateIcon.setImageResource(R.drawable.ic_connect_idle);
            this.button.setText(this.context.getString(R.string.button_connect));
            this.rotateAnimator.pause();
            this.progress.setActivated(false);
        }
    }

    public final void showConnecting() {
        if (this.state != 3) {
            this.state = 3;
            this.stateIcon.setImageResource(R.drawable.ic_connect_connecting);
            this.button.setText(this.context.getString(R.string.button_connecting));
            // start is used rather than resume, so the rotation begins again from 0 degrees even
            // when it was paused mid-turn.
            this.rotateAnimator.start();
            this.progress.setActivated(true);
        }
    }

    public final void showDisconnecting() {
        if (this.state != 4) {
            this.state = 4;
            // This state shares the connecting icon, so only the button label tells the two
            // in-progress states apart.
            this.stateIcon.setImageResource(R.drawable.ic_connect_connecting);
            this.button.setText(this.context.getString(R.string.button_disconnecting));
            this.rotateAnimator.start();
            this.progress.setActivated(true);
        }
    }

    public final void showError() {
        if (this.state != 5) {
            this.state = 5;
            this.stateIcon.setImageResource(R.drawable.ic_connect_error);
            this.button.setText(this.context.getString(R.string.button_error));
            this.rotateAnimator.pause();
            this.progress.setActivated(false);
        }
    }
}
