/*
 * Runs one of three actions, on a MainActivity or, for kind 0, on a Runnable. Kind 0 unregisters
 * that runnable from VpnState.listeners and kind 1 calls con. Kind 2 shows the current VPN server
 * and moves the model to it, reconnecting if a connection was open.
 */
package unnamed;

import android.widget.TextView;

import app.vpn.ads.VpnState;
import com.ralledor.green.vpn.module.main.MainActivity;

import java.util.Objects;

public final class MainActivityTask implements Runnable {
    public final int kind;
    public final Object target;

    public MainActivityTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    TextView textView = ((MainActivity) this.target).getBinding().evneNix;
                    StringBuilder sb = new StringBuilder();
                    // The label is the current server title followed by " >>", so a title Tokyo
                    // shows as Tokyo >>.
                    sb.append(VpnState.getCurrentInfo().getTitle());
                    sb.append(" >>");
                    textView.setText(sb.toString());
                    MainActivity mainActivity = (MainActivity) this.target;
                    Objects.requireNonNull(mainActivity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                    com.bumptech.glide.Glide.with(mainActivity).load(VpnState.getCurrentInfo().getIcon()).into(((MainActivity) this.target).getBinding().ivImage);
                    // An open connection is dropped before the model switches to the new server
                    // id, then made again to the new server.
                    boolean reconnect = ((MainActivity) this.target).isConnected();
                    if (reconnect) {
                        ((MainActivity) this.target).disconnect();
                    }
                    MainActivity mainActivity2 = (MainActivity) this.target;
                    // Uses VpnState.currentVpnId, so VpnState must already hold the new selection
                    // when this task runs.
                    mainActivity2.getModel().changeId(VpnState.currentVpnId);
                    if (reconnect) {
                        mainActivity2.con();
                    }
                    return;
                }
                throw null;
            }
            ((MainActivity) this.target).con();
            return;
        }
        Runnable runnable = (Runnable) this.target;
        // Removal finds the registered object by equality, so the task has to carry the same
        // Runnable that was added.
        VpnState.listeners.remove(runnable);
    }
}
