/*
 * Countdown timer that re-checks VIP validity on every tick. If VIP has ended, it posts a
 * MessageEvent with code 8, then cancels and clears the shared TimerHolder timer. onFinish does
 * nothing, so any action happens only inside onTick.
 */
package app.lifecycle;

import android.os.CountDownTimer;

import app.ads.config.MessageEvent;

import com.common.ads.utils.SPUtils;

public final class VipTimerTask extends CountDownTimer {
    public VipTimerTask(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long startTime = SPUtils.getInstance().getLong("vip", "startTime", 0L);

        boolean isVipValid = false;
        // A start time of 0 means none was stored, which counts as not valid.
        if (startTime != 0) {
            int totalTime = SPUtils.getInstance().getInt("totalTime", 30);
            long currentTime = System.currentTimeMillis();
            // Elapsed time is truncated to whole minutes. With totalTime 30, an elapsed 30.9
            // minutes gives 30 and still passes, while 31 minutes fails.
            if ((currentTime - startTime) / 60000 <= totalTime) {
                isVipValid = true;
            }
        }

        if (!isVipValid) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(8, ""));
            CountDownTimer countDownTimer = TimerHolder.vipTimer;
            // This cancels the timer held in TimerHolder, which stops further ticks if that timer
            // is this one.
            if (countDownTimer != null) countDownTimer.cancel();
            TimerHolder.vipTimer = null;
        }
    }

    @Override
    public void onFinish() {

    }
}
