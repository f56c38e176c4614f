package unnamed;

import app.net.ping.Ping;

import com.ralledor.green.vpn.module.evnenix.VpnInfoData;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Pings one row's address and stores the result (ms, or -1) in the row. Only kind 1 exists; the
 * owner and executor arguments are not kept.
 */
public final class VpnPingTask implements Runnable {
    public final String ip;
    public final VpnInfoData row;

    public VpnPingTask(int kind, String ip, VpnInfoData row, Object owner, ThreadPoolExecutor executor) {
        this.ip = ip;
        this.row = row;
    }

    @Override
    public final void run() {
        // This runs on a pool thread. The row is updated in place and read later on the UI thread.
        row.setPing(Ping.ping(ip));
    }
}
