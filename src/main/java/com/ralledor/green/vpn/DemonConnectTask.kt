/*
 * When the VPN is ready and a maximum alert time is configured, schedules a PopupDelayTask on the
 * handler after a random delay between the configured min and max.
 */
package com.ralledor.green.vpn

import android.os.Handler
import app.ads.PopupDelayTask
import app.config.AppConfig
import app.lifecycle.ConfigHolder
import app.vpn.ads.VpnState
import kotlin.jvm.internal.Ref

class DemonConnectTask(val handler: Handler) : Function0<Unit> {
    override fun invoke() {
        if (VpnState.ready) {
            val min = ConfigHolder.adConfig?.min_time_alert ?: 0
            val max = ConfigHolder.adConfig?.max_time_alert ?: 0
            if (max != 0) {
                // The holder goes to the task before its element is set, so the task can later
                // reach its own instance.
                val runnable = Ref.ObjectRef<Runnable>()
                // delays count in minutes, or in 10-second steps in debug mode
                val unit = if (AppConfig.debug) 10 else 60
                runnable.element = PopupDelayTask(this, unit, min, max, runnable)
                // With min 2 and max 5 outside debug, a pick of 3 gives 3 * 60000 = 180000 ms.
                val delay = ((min..max).random() * (unit * 1000)).toLong()
                handler.postDelayed(runnable.element, delay)
            }
        }
    }
}
