/*
 * Clears every pending callback and message on the given handler.
 */
package com.ralledor.green.vpn

import android.os.Handler

class HandlerCleanupAction(private val handler: Handler) : Function0<Unit> {
    override fun invoke() {
        handler.removeCallbacksAndMessages(null)
    }

}
