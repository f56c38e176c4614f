// Stand-in for the VPN SDK's state service: moves through the states and builds no tunnel.
package com.freetech.vpn.logic;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.freetech.vpn.data.VpnProfile;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VpnStateService extends Service {
    public enum State { DISABLED, CONNECTING, CONNECTED, DISCONNECTING }

    public enum ErrorState { NO_ERROR, SERVICE_UNAVAILABLE }

    public interface VpnStateListener {
        void stateChanged();
    }

    public class LocalBinder extends Binder {
        public VpnStateService getService() {
            return VpnStateService.this;
        }
    }

    private final IBinder binder = new LocalBinder();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<VpnStateListener> listeners = new CopyOnWriteArrayList<>();
    private State state = State.DISABLED;
    private VpnProfile profile;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public State getState() {
        return state;
    }

    public ErrorState getErrorState() {
        return ErrorState.NO_ERROR;
    }

    public void registerListener(VpnStateListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(VpnStateListener listener) {
        listeners.remove(listener);
    }

    public void connect(Bundle profileInfo, boolean fromScratch) {
        profile = (VpnProfile) profileInfo.getSerializable("profile");
        post(State.CONNECTING);
        post(State.CONNECTED);
    }

    public void disconnect() {
        post(State.DISCONNECTING);
        post(State.DISABLED);
    }

    // No tunnel, so there is nothing to time out.
    public void setUserTimeout(int timeout) {
    }

    private void post(State next) {
        handler.post(() -> {
            state = next;
            for (VpnStateListener listener : listeners) {
                listener.stateChanged();
            }
        });
    }
}
