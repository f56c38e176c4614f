/*
 * Unlocks debug logging after five quick taps. Taps are counted in AppConfig against the time of
 * the first tap in a series. The fifth tap within two seconds sets AppConfig.debug, shows a toast
 * on the main thread, and creates a "log" file in the app's files directory.
 */
package com.ralledor.green.vpn.module.main

import app.config.AppConfig
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import java.io.File

object LogUnlockClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        if (AppConfig.debug) {
            return
        }
        val currentTimeMillis = System.currentTimeMillis()
        if (AppConfig.lastClickTime == 0L) {
            AppConfig.lastClickTime = currentTimeMillis
        }
        // The window is measured from the first tap, not the latest one. Taps at 0, 0.4, 0.8, 1.2
        // and 1.6 s reach count 5. A tap at 2.5 s resets both fields and is not counted itself, so
        // the next tap opens a new window.
        if (currentTimeMillis - AppConfig.lastClickTime < 2000) {
            AppConfig.clickCount++
        } else {
            AppConfig.clickCount = 0
            AppConfig.lastClickTime = 0
        }
        Log.e("T", "onclick: ${AppConfig.clickCount}")
        if (AppConfig.clickCount >= 5) {

            AppConfig.debug = true

            if (AppConfig.debug) {
                Log.e("T", "log: open log")
            }
            Looper.myLooper()?.let { looper ->
                if (AppConfig.debug && looper == Looper.getMainLooper()) {
                    Toast.makeText(AppConfig.app, "open log", Toast.LENGTH_LONG).show()
                }
            }

            val dir = AppConfig.app.filesDir
            val file = File(dir, "log")
            if (!file.exists()) {
                file.createNewFile()
            }
        }
    }
}
