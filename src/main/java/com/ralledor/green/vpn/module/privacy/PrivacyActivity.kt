/*
 * Loads the bundled asset privacy.html into the layout's web view, with LinkWebViewClient as its
 * client. The title object, set through the titleObj binding variable, runs AdTaskRunner kind 3
 * with this activity as its positive action.
 */
package com.ralledor.green.vpn.module.privacy

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.lifecycle.DialogItem
import app.web.LinkWebViewClient
import com.ralledor.green.vpn.BaseActivity
import com.ralledor.green.vpn.R
import com.ralledor.green.vpn.databinding.ActivityPrivacyBinding
import unnamed.AdTaskRunner

/** The privacy policy in a web view; the title bar's back arrow closes it. */
class PrivacyActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityPrivacyBinding>(this, R.layout.activity_privacy)
        binding.titleObj = DialogItem(getString(R.string.privacy_policy)).apply {
            // Inside apply, this refers to the DialogItem, so the label is needed to pass the
            // activity.
            positiveAction = AdTaskRunner(3, this@PrivacyActivity)
        }
        binding.webView.webViewClient = LinkWebViewClient()
        binding.webView.loadUrl("file:///android_asset/privacy.html")
    }
}
