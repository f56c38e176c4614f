/*
 * Each start command cancels any running timer, sends "ING" to
 * MainActivity.ShareCountDownReceiver, and starts a new 60-second timer that sends "END" and stops
 * the service. A second start within the minute therefore restarts the countdown and sends "ING"
 * again. onBind returns null, and START_NOT_STICKY means the system does not recreate the service
 * after its process is killed.
 */
package com.ralledor.green.vpn.server;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

import com.ralledor.green.vpn.module.main.MainActivity;

/** The share reminder's countdown: tells ShareCountDownReceiver "ING" at the start and "END" a minute later. */
public class ShareCountDownService extends Service {
    private CountDownTimer timer;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (timer != null) {
            timer.cancel();
        }
        send("ING");
        timer = new CountDownTimer(60_000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                send("END");
                stopSelf();
            }
        }.start();
        return START_NOT_STICKY;
    }

    private void send(String action) {
        // setClass makes the broadcast explicit, so only that receiver class gets the action.
        sendBroadcast(new Intent(action).setClass(this, MainActivity.ShareCountDownReceiver.class));
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
