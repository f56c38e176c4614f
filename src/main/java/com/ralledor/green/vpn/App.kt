/*
 * Application entry point that sets up shared state at startup: it publishes itself through a
 * static field and AppConfig, turns on debug mode when a marker file exists, starts the ad SDK,
 * and registers lifecycle trackers. It also attaches two ToggleCallbacks listeners to
 * ForegroundTracker; the second pairs a DemonConnectTask with a HandlerCleanupAction on one shared
 * main-thread handler. Ads are enabled only when no purchases are stored.
 */
package com.ralledor.green.vpn

import android.annotation.SuppressLint
import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.multidex.MultiDexApplication
import app.config.AppConfig
import app.lifecycle.ForegroundTracker
import app.lifecycle.SplashRedirector
import app.lifecycle.ToggleCallbacks
import com.common.ads.AdSdk
import com.common.ads.utils.SPUtils
import com.ralledor.green.vpn.buy.BillingClientLifecycle
import com.ralledor.green.vpn.module.DialogAdActivity
import java.io.File
import unnamed.ToggleActions

class App : MultiDexApplication() {


    companion object{
        @SuppressLint("StaticFieldLeak")
        lateinit var context : Application
    }


    /**
     * Starts the dialog activity, then posts show_runnable after times milliseconds; show_runnable
     * must be non-null because of the !!.
     */
    fun showPop(handler: Handler, show_runnable: Runnable?, times: Long) {
        val intent = Intent(this, DialogAdActivity::class.java)
        // NEW_TASK is required when starting an activity from an Application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        this.startActivity(intent)
        handler.postDelayed(show_runnable!!, times)
    }


    /**
     * Looks up the instance on every access; nothing is cached here.
     */
    val billingClientLifecycle : BillingClientLifecycle
        get() = BillingClientLifecycle.getInstance(this)

    override fun onCreate() {
        super.onCreate()
        context = this@App
        AppConfig.app = applicationContext as Application
        // a "log" file in the files dir switches on debug mode
        AppConfig.debug = File(AppConfig.app.filesDir, "log").exists()
        ForegroundTracker.INSTANCE.addListener( ToggleCallbacks(
            ToggleActions.on,
            ToggleActions.off
        ))

        AdSdk.INSTANCE.init(this)
        registerActivityLifecycleCallbacks(ForegroundTracker.INSTANCE)
        registerActivityLifecycleCallbacks(SplashRedirector.INSTANCE)
        // Shared by both actions, so the cleanup clears whatever the connect task posted.
        val handler : Handler = Handler(Looper.getMainLooper())
        ForegroundTracker.INSTANCE.addListener(ToggleCallbacks(
            DemonConnectTask(handler),
            HandlerCleanupAction(handler)))
        // A missing key reads as 0, so ads stay on until purchasesSize is positive.
        com.common.ads.App.isShowAd = SPUtils.getInstance()
            .getInt("vpn", "purchasesSize", 0) <= 0
    }
}
