/*
 * Screen shown after a VPN connection succeeds. It shows the profile name and gateway with a
 * running duration, a one-time rating prompt stored in SharedPreferences, and interstitial and
 * native ads. The source for the native ad depends on Constant.INSTANCE.isLoadAdByVpn. Each
 * profile update starts a coroutine that refreshes the duration display.
 */
package com.ralledor.green.vpn.module.connected

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.connected.DurationUpdateCoroutine
import app.connected.ShowInterAdTask
import app.lifecycle.DialogItem
import app.vpn.ads.VpnInterAdLoader
import app.vpn.ads.VpnState
import com.airbnb.lottie.LottieDrawable
import com.akin.cleaner.hrratingstar.HrRatingBar
import com.common.ads.Ad
import com.common.ads.Constant
import com.common.ads.native_.SuccessNative
import com.freetech.vpn.data.VpnProfile
import com.gyf.immersionbar.ImmersionBar
import com.ralledor.green.vpn.BaseActivity
import com.ralledor.green.vpn.R
import com.ralledor.green.vpn.databinding.ActivityConnectedBinding
import java.util.Locale
import kotlinx.coroutines.launch

class ConnectedActivity : BaseActivity() {

    /**
     * Millisecond units used by format.
     */
    val second = 1000
    val minute = second * 60
    val hour = minute * 60

    lateinit var binding: ActivityConnectedBinding

    /**
     * Shows the rating bar and a looping finger animation until a rating is saved. After that,
     * hides both.
     */
    private fun rate() {
        val sp = getSharedPreferences("clean_sp", MODE_PRIVATE)
        if (!sp.getBoolean("evaluation", false)) {
            binding.rateContaner.evaluation.visibility = View.VISIBLE
            binding.rateContaner.myBar.setRatingChangeListener(object :
                HrRatingBar.a() {
                override fun onRatingChanged(rating: Int) {
                    sp.edit().putBoolean("evaluation", true).apply()
                    // Runs again after the flag is saved, which takes the else branch and hides
                    // the prompt.
                    rate()
                }
            })
            binding.animation.setImageAssetsFolder("finger/images")
            binding.animation.setAnimation("finger/data.json")
            binding.animation.repeatCount = LottieDrawable.INFINITE
            binding.animation.repeatMode = LottieDrawable.RESTART
            binding.animation.playAnimation()
        } else {
            binding.rateContaner.evaluation.visibility = View.GONE
            binding.animation.visibility = View.GONE
        }

    }

    /**
     * Splits milliseconds into hours, minutes and seconds; 3723000 gives "01h 02m 03s". Hours are
     * not wrapped at 24.
     */
    fun format(time: Long): String {
        val h = time / hour
        val m = time % hour / minute
        val s = time % minute / second
        return String.format(Locale.getDefault(), "%02dh %02dm %02ds", h, m, s)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this@ConnectedActivity, R.layout.activity_connected)
        binding.lifecycleOwner = this@ConnectedActivity
        binding.titleObj = DialogItem(getString(R.string.connect_success)).apply {
            positiveAction = ShowInterAdTask(this@ConnectedActivity)
        }
        with(ImmersionBar.with(this@ConnectedActivity)){
            this.init()
        }
        // When the flag is set, the interstitial always loads. Otherwise it loads only while the
        // VPN is not ready.
        if (!Constant.INSTANCE.isLoadAdByVpn) {
            if (!VpnState.ready)
                VpnInterAdLoader.loadAds(Ad.completeBackInterAds, this@ConnectedActivity)
        } else {
            VpnInterAdLoader.loadAds(Ad.completeBackInterAds, this@ConnectedActivity)
        }
        // Registers a callback that does nothing on destroy.
        addOnDestroyCallback(NoOpRunnable)
        rate()
        // Each emitted profile launches a further coroutine in lifecycleScope, ended when the
        // activity is destroyed.
        VpnState.profileLiveData.observe(this, Observer<VpnProfile> {
            binding.title.text = it.name
            binding.desc.text = it.gateway
            lifecycleScope.launch(block = DurationUpdateCoroutine(binding, this@ConnectedActivity, it))
        })
    }

    /**
     * Reloads the native ad on every resume, not only on creation.
     */
    override fun onResume() {
        super.onResume()
        if (Constant.INSTANCE.isLoadAdByVpn)
            Ad.loadNativeAd(Ad.completeNativeAds, binding.ad)
        else
            SuccessNative.showAd(this@ConnectedActivity, binding.ad)
    }
}
