/*
 * Hides MainActivity's share layout for both kinds; kind 0 then also starts ShareCountDownService
 * with an explicit intent from the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ralledor.green.vpn.module.main.MainActivity;
import com.ralledor.green.vpn.server.ShareCountDownService;

public final class ShareLayoutTask implements Runnable {
    public final int kind;
    public final Object target;

    public ShareLayoutTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        if (i != 0) {
            // Kind 1 only hides the layout.
            if (i == 1) {
                ((MainActivity) this.target).getBinding().shareLayout.setVisibility(View.GONE);
                return;
            }
            throw null;
        }
        ((MainActivity) this.target).getBinding().shareLayout.setVisibility(View.GONE);
        // Hiding comes first, so the layout is gone even if starting the service throws.
        Intent intent = new Intent((MainActivity) this.target, ShareCountDownService.class);
        ((MainActivity) this.target).startService(intent);
    }
}
