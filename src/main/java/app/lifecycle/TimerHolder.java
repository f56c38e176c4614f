/*
 * Holds the single shared VIP countdown timer, which is null when cleared.
 */
package app.lifecycle;

import android.os.CountDownTimer;

public abstract class TimerHolder {

    public static CountDownTimer vipTimer;
}
