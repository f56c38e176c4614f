/*
 * A dialog that back and outside touches cannot dismiss, which reports the user's choice through
 * two optional callbacks. Agree writes the app's versionName and agree=true to the "privacy"
 * prefs, dismisses the dialog, then calls the agree callback. Cancel only dismisses and calls its
 * own callback. The policy link opens PrivacyActivity and leaves the dialog open.
 */
package com.ralledor.green.vpn.module

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.ralledor.green.vpn.databinding.DialogPrivacyBinding
import com.ralledor.green.vpn.module.privacy.PrivacyActivity

/** The privacy consent dialog: agree stores the consent for this version, cancel leaves it unset. */
class PrivacyFragment : DialogFragment() {
    /**
     * The callbacks live only in fields, so they must be set before show, and a fragment the
     * system recreates has neither of them.
     */
    private var agreeListener: (() -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null

    fun setAgreeListener(listener: () -> Unit) {
        agreeListener = listener
    }

    fun setCancelListener(listener: () -> Unit) {
        cancelListener = listener
    }

    fun show(activity: FragmentActivity) {
        show(activity.supportFragmentManager, "PrivacyFragment")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isCancelable = false
        val binding = DialogPrivacyBinding.inflate(inflater, container, false)
        binding.content2.setOnClickListener {
            startActivity(Intent(requireContext(), PrivacyActivity::class.java))
        }
        binding.agree.setOnClickListener {
            // The stored version is whatever versionName the package manager returns, which is
            // null if the manifest sets none.
            val version = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
            requireContext().getSharedPreferences("privacy", Context.MODE_PRIVATE).edit()
                .putString("version", version).putBoolean("agree", true).apply()
            dismiss()
            agreeListener?.invoke()
        }
        binding.cancel.setOnClickListener {
            dismiss()
            cancelListener?.invoke()
        }
        return binding.root
    }
}
