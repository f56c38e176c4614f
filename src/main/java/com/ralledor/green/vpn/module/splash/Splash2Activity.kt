/*
 * Shows the splash layout and runs a one-second animation from 0 to 1, whose end
 * SplashSlideListener handles. actionToHome starts MainActivity and finishes this screen after the
 * given delay in ms, posted on the main looper. isUseGotoMain is a public flag that is true by
 * default and is not read here.
 */
package com.ralledor.green.vpn.module.splash

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.splash.ads.SplashSlideListener
import com.ralledor.green.vpn.BaseActivity
import com.ralledor.green.vpn.R
import com.ralledor.green.vpn.module.main.MainActivity

/** A short splash over the running app: its slide ends by closing it, back to the screen below. */
class Splash2Activity : BaseActivity() {
    @JvmField
    var isUseGotoMain = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        val anim = ValueAnimator.ofFloat(0f, 1f).setDuration(1000)
        anim.addListener(SplashSlideListener(this))
        anim.start()
    }

    fun actionToHome(delay: Long) {
        // Always posts, even with a delay of 0, so the block runs only after the current
        // main-thread message is done.
        Handler(Looper.getMainLooper()).postDelayed({
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }, delay)
    }
}
