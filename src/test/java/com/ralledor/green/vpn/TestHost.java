package com.ralledor.green.vpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.freetech.vpn.logic.VpnStateService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/**
 * The host's part in tests: the backend replacement on loopback, the manifest's content providers, the bound
 * VPN service, and intents delivered by launch mode.
 */
public final class TestHost {
    private static BackendServer backend;

    private TestHost() {
    }

    /** Starts the backend replacement once per run and points the app's URL settings at it. */
    public static synchronized BackendServer backend() throws IOException {
        if (backend == null) {
            // Port 0 lets the system choose a free port.
            backend = BackendServer.start(0);
            System.setProperty("app.backend.url", backend.url());
            // The collector is served by the same replacement as the backend.
            System.setProperty("app.collector.url", backend.url());
        }
        return backend;
    }

    /** A loopback URL whose port was just freed, so connections to it are refused. */
    public static String unreachableUrl() throws IOException {
        // The socket uses a backlog of 1 on loopback. Closing it on return frees the port, so
        // nothing listens there unless another process takes it.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return "http://127.0.0.1:" + socket.getLocalPort();
        }
    }

    /**
     * Creates the manifest's content providers, as the system does when the app's process starts. Robolectric
     * keeps library statics from test to test, so the process lifecycle first counts no started screens again.
     */
    public static void createProviders() throws Exception {
        LifecycleOwner process = ProcessLifecycleOwner.get();
        // The counters are zeroed and the pause and stop flags marked as sent, so the next started
        // screen counts as a move to the foreground.
        ReflectionHelpers.setField(process, "mStartedCounter", 0);
        ReflectionHelpers.setField(process, "mResumedCounter", 0);
        ReflectionHelpers.setField(process, "mPauseSent", true);
        ReflectionHelpers.setField(process, "mStopSent", true);
        Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // create(info) hands each provider its manifest entry, including the authority.
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
        }
    }

    /**
     * Delivers a started activity's intent as the system does for the launch mode the manifest gives it: a
     * singleTask screen that is already running gets the intent and comes back; otherwise a new screen starts.
     */
    public static ActivityController<? extends Activity> deliver(Intent intent, ActivityController<? extends Activity> running) throws Exception {
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        // Only a running instance of the same class is reused; every other case starts a new
        // screen.
        if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK && running != null && running.get().getClass().getName().equals(info.name)) {
            // The new intent is delivered before resume, as onNewIntent precedes onResume.
            return running.restart().newIntent(intent).resume();
        }
        return Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup();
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
            // Background threads post results to the main looper. Each pass runs up to 100 ms of
            // queued work and then sleeps 50 ms to let them answer.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }
}
