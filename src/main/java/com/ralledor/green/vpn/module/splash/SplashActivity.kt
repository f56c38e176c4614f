/*
 * Runs the splash screen. It asks for privacy consent once per app version, then plays a
 * four-second progress animation while the ad holder and ad config LiveData are observed. next
 * starts the animation after 500 ms and attaches the observers, and SplashFadeListener gets the
 * animation's events. showAd picks one loaded open ad by weight and shows it. actionToHome opens
 * MainActivity and finishes this screen.
 */
package com.ralledor.green.vpn.module.splash

import android.animation.ValueAnimator
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.ProcessLifecycleOwner
import app.config.AppConfig
import app.splash.ads.SplashAdCallback
import app.splash.ads.SplashFadeListener
import com.common.ads.Ad
import com.common.ads.ad.BaseOpenAd
import com.gyf.immersionbar.ImmersionBar
import com.ralledor.green.vpn.BaseActivity
import com.ralledor.green.vpn.R
import com.ralledor.green.vpn.module.PrivacyFragment
import com.ralledor.green.vpn.module.main.MainActivity

class SplashActivity : BaseActivity() {


    /**
     * Posts to the main looper, so it can be called from any thread; delay is in milliseconds, and
     * 0 runs it on the next loop pass.
     */
    fun actionToHome(delay: Long = 0) {
        Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
            override fun run() {
                startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                finish()
            }
        }, delay)
    }


    private val model: SplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f)
            .init()

        model.adHolder

        model.adConfig
        val agreeListener = {

            next()
        }

        // Declining closes the splash screen without moving on.
        val cancelListener = {
            Toast.makeText(this, "检测到您未同意隐私协议，请完成同意后使用", Toast.LENGTH_SHORT).show()
            finish();
        }
        val packageInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)
        val version = packageInfo.versionName
        val pref = getSharedPreferences("privacy", MODE_PRIVATE)
        // Consent counts only if it was stored for the current versionName, so after an update, or
        // with no agree flag, the dialog shows again.
        if (!(version == pref.getString("version", null) && pref.getBoolean("agree", false))) {
            // Reuses a dialog the fragment manager already holds under this tag, for example after
            // recreation, so two are not shown.
            val privacyDialogFragment =
                supportFragmentManager.findFragmentByTag("PrivacyFragment") as PrivacyFragment?
                    ?: PrivacyFragment()
            privacyDialogFragment.setAgreeListener(agreeListener)
            privacyDialogFragment.setCancelListener(
                cancelListener
            )
            privacyDialogFragment.show(this)
        } else {
            next()
        }
    }

    fun next() {
        val splashTv = findViewById<TextView>(R.id.ad_tip)
        val progressBar = findViewById<View>(R.id.progress)
        // The 500 ms delay gives layout time to run so that splashTv.width is measured; read at
        // once, it could still be 0.
        Handler(mainLooper).postDelayed(object : Runnable {
            override fun run() {
                Log.e("aaa", "onCreate: ${splashTv.width}")
                val width = splashTv.width
                val anim = ValueAnimator.ofFloat(0f, width.toFloat())
                anim.setDuration(4000)
                anim.setInterpolator(LinearInterpolator())
                anim.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animation: ValueAnimator) {
                        // Example: with a 300 px tip, halfway through the tip is shifted 150 px
                        // and the bar is 450 px wide, growing from 300 to 600.
                        val value = animation.animatedValue as Float
                        splashTv?.setTranslationX(value)
                        val params = progressBar?.getLayoutParams()
                        params?.width = (value + width).toInt()
                        progressBar?.setLayoutParams(params)
                    }
                })
                anim.addListener(SplashFadeListener(this@SplashActivity))
                anim.start()

            }
        }, 500)
        model.adHolder.observe(this, AdHolderObserver)
        // This observer is tied to the process lifecycle, so it keeps getting updates after this
        // activity is destroyed.
        model.adConfig.observe(ProcessLifecycleOwner.get(), AdConfigObserver)
    }

    fun showAd() {
        // Nothing happens when no open ads are set.
        if (Ad.openAds != null) {
            Ad.openAdLoadSuccessFactory(
                findViewById(android.R.id.content),
                this,
                Ad.openAds,
                object : Ad.AdListCallBack {
                    override fun result(pairs: List<BaseOpenAd>) {
                        val hint = "加载成功的广告个数 --- ${pairs.size}"
                        if (AppConfig.debug) {
                            Log.e("T", "log: $hint")
                            // The toast is shown only when the callback runs on the main thread.
                            if (Looper.getMainLooper() == Looper.myLooper()) {
                                Toast.makeText(AppConfig.app, hint, Toast.LENGTH_LONG).show()
                            }
                        }
                        if (pairs.isNotEmpty()) {
                            //  构建权重列表
                            val weightList = mutableListOf<Int>()
                            // Each ad's typeRatio is its weight at the same index, so the index
                            // selectIndexBy returns points into pairs.
                            pairs.forEach {
                                weightList.add(it.typeRatio)
                            }
                            //  开始选择广告 使用权重算法
                            val selectIndexBy = Ad.selectIndexBy(weightList)
                            val ad = pairs[selectIndexBy]
                            //  防止activity意外被销毁-这里还是判断一下是否存在 存在进行下一步操作
                            if (isFinishing) {
                                return
                            }
                            ad.show(this@SplashActivity)
                            ad.setAdListener(SplashAdCallback(this@SplashActivity))
                        } else {
                            //  列表为空直接回首页
                            actionToHome()
                        }

                    }
                }
            )
        }
    }

}
