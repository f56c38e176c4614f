package com.ralledor.green.vpn.module

import android.os.Bundle
import com.common.ads.inter.InterAd
import com.ralledor.green.vpn.BaseActivity

/** The popup ad shown while the app is in the background: one interstitial, then it closes. */
class DialogAdActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // finish runs only from the callback, so the activity stays open until showAd invokes it.
        InterAd.INSTANCE.showAd(this, Runnable { finish() })
    }
}
