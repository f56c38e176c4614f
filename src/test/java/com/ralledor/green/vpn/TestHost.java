package com.ralledor.green.vpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;

import com.freetech.vpn.logic.VpnStateService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/** The host's part in tests: the backend replacement on loopback, and the bound VPN service. */
public final class TestHost {
    private static BackendServer backend;

    private TestHost() {
    }

    /** Starts the backend replacement once per run and points the app's URL settings at it. */
    public static synchronized BackendServer backend() throws IOException {
        if (backend == null) {
            backend = BackendServer.start(0);
            System.setProperty("app.backend.url", backend.url());
            System.setProperty("app.collector.url", backend.url());
        }
        return backend;
    }

    /** A loopback URL whose port was just freed, so connections to it are refused. */
    public static String unreachableUrl() throws IOException {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return "http://127.0.0.1:" + socket.getLocalPort();
        }
    }

    /** Creates the VPN service and lets the app's bindService reach it, as the system would. */
    public static VpnStateService vpnService() {
        VpnStateService service = Robolectric.buildService(VpnStateService.class).create().get();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, VpnStateService.class), service.onBind(null));
        return service;
    }

    /** Runs the main looper until the app's background calls (network, pings) have answered. */
    public static void idleFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }
}
