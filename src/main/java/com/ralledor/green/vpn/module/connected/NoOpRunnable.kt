/*
 * A Runnable that does nothing, for callers that require a callback.
 */
package com.ralledor.green.vpn.module.connected

object NoOpRunnable : Runnable {
    override fun run() {

    }
}
