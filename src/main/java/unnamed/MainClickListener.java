/*
 * Routes a main-screen click by the kind fixed at construction. Kinds 1 and 2 both toggle the VPN,
 * choosing to disconnect or connect from the activity's current connection state. The remaining
 * kinds open another screen by starting an explicit intent from the held activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import app.main.ui.ConnectAction;
import app.main.ui.DisconnectAction;

import com.ralledor.green.vpn.module.evnenix.ChangeServerActivity;
import com.ralledor.green.vpn.module.evnenix.EvneNixActivity;
import com.ralledor.green.vpn.module.main.MainActivity;
import com.ralledor.green.vpn.module.vip.VipActivity;

/**
 * The main screen's buttons by kind: 0 server list, 1 and 2 connect or disconnect by state, 3 speed
 * list, 4 VIP.
 */
public final class MainClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public MainClickListener(int i, MainActivity mainActivity) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1 || kind == 2) {
            if (activity.isConnected()) {
                new DisconnectAction(activity).invoke();
            } else {
                new ConnectAction(activity).invoke();
            }
            return;
        }
        // Any kind other than 0, 1, 2 or 3 falls through to the VIP screen, so an unknown kind
        // opens VipActivity instead of failing.
        Class<?> screen = kind == 0 ? EvneNixActivity.class : kind == 3 ? ChangeServerActivity.class : VipActivity.class;
        activity.startActivity(new Intent(activity, screen));
    }
}
