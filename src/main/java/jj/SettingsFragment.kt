/*
 * Drives the settings screen: a back button, links for rating, terms, privacy and payment, a
 * version row that can reveal a hidden QA toggle, and a pro banner whose look and target depend on
 * VIP status. initView wires the links and calls refreshSettings once, while onResume calls
 * updateVipState on every resume. The companion helpers open a mail composer and the store listing
 * from a nullable context.
 */
package jj

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.galberio.module_framework.ext.loadImage
import com.galberio.module_framework.util.AppUtils
import com.galberio.module_framework.util.LinkLauncher
import com.galberio.module_framework.util.withExtras
import analytics.EventLogger
import base.BaseFragment
import video.galberio.app.R
import video.galberio.app.databinding.FragmentSettingsLayoutBinding
import video.galberio.app.pay.PaymentActivity
import video.galberio.app.pay.UploadsBuyActivity
import analytics.AnalyticsTracker
import ext.gone
import ext.visible

class SettingsFragment : BaseFragment<SettingsViewModel, FragmentSettingsLayoutBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        // Each handler here turns off clickability before acting and restores it 500 ms later, so
        // rapid double taps trigger only one action.
        binding.ivBack.setOnClickListener {
            it.isClickable = false
            parentFragmentManager.popBackStack()
            it.postDelayed({
                it.isClickable = true
            }, 500)
        }
        binding.rate.setOnClickListener {
            it.isClickable = false
            // A null context yields an empty package name, which openStoreListing treats as a
            // reason to return without doing anything.
            openStoreListing(context, context?.packageName ?: "")
            it.postDelayed({
                it.isClickable = true
            }, 500)
        }
        binding.terms.setOnClickListener {
            it.isClickable = false
            LinkLauncher.openTerms(context)
            it.postDelayed({
                it.isClickable = true
            }, 500)
        }
        binding.privacy.setOnClickListener {
            it.isClickable = false
            LinkLauncher.openPrivacy(context)
            it.postDelayed({
                it.isClickable = true
            }, 500)
        }
        binding.payment.setOnClickListener {
            it.isClickable = false
            LinkLauncher.openPayment(context)
            it.postDelayed({
                it.isClickable = true
            }, 500)
        }
        refreshSettings()
    }

    override fun trackPageView() {
        EventLogger.logEvent("setting_view")
    }

    fun refreshSettings() {
        // The QA section's visibility and the checkbox both follow the stored QA flag, so a
        // restored QA mode shows the section at once.
        if (AppUtils.isQaMode()) {
            binding.qaLl.visible()
        } else {
            binding.qaLl.gone()
        }
        binding.qaCheck.isChecked = AppUtils.isQaMode()
        // Tapping the version a few times reveals the QA section
        var clickCounter = 3
        binding.version.setTextRight(AppUtils.getVersionName(context))
        binding.version.setOnClickListener {
            if (clickCounter > 0) {
                clickCounter--
            } else {
                binding.qaLl.visible()
            }
        }
        // Checking only stores the flag, while unchecking also hides the section, which then needs
        // four taps again to reappear.
        binding.qaCheck.setOnCheckedChangeListener { _, checked ->
            AppUtils.setQaMode(checked)
            if (!checked) {
                binding.qaLl.gone()
            }
        }
    }

    /**
     * VIP users see the already-pro badge and a container that opens UploadsBuyActivity; others
     * see the purchase buttons and a container that opens PaymentActivity, and both log the same
     * event.
     */
    fun updateVipState(isVip: Boolean) {
        if (isVip) {
            binding.icAlreadyPro.visible()
            binding.buttonLayout.gone()
            binding.ivPro.loadImage(R.mipmap.ic_pro_big)
            binding.llContainer.setOnClickListener {
                it.isClickable = false
                startActivity(Intent(context, UploadsBuyActivity::class.java).withExtras())
                EventLogger.logEvent("setting_pro_click")
                it.postDelayed({
                    it.isClickable = true
                }, 500)
            }
        } else {
            binding.icAlreadyPro.gone()
            binding.buttonLayout.visible()
            binding.ivPro.loadImage(R.mipmap.tab_pro)
            binding.llContainer.setOnClickListener {
                it.isClickable = false
                startActivity(Intent(context, PaymentActivity::class.java).withExtras())
                EventLogger.logEvent("setting_pro_click")
                it.postDelayed({
                    it.isClickable = true
                }, 500)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-reading VIP status on each resume refreshes the banner after the user returns from a
        // purchase screen.
        updateVipState(AnalyticsTracker.isVip())
    }

    override fun observeData() {}

    companion object {
        fun sendFeedbackEmail(context: Context?) {
            val addresses = "mailto:support@mail.example"
            val uri = Uri.parse(addresses)
            // ACTION_SENDTO with a mailto URI limits the chooser to mail apps; the body carries
            // the app version, and a null context starts nothing.
            val intent = Intent(Intent.ACTION_SENDTO, uri)
            intent.putExtra(Intent.EXTRA_SUBJECT, "")
            intent.putExtra(Intent.EXTRA_TEXT, "version: " + AppUtils.getVersionName(context))
            context?.startActivity(Intent.createChooser(intent, "Please select your mail client"))
        }

        fun openStoreListing(context: Context?, packageName: String) {
            context ?: return
            if (packageName.isEmpty()) return
            try {
                val url = "market://details?id=$packageName"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // Without an app that handles the store scheme, the web listing opens instead; if
                // even that has no handler, the ActivityNotFoundException is caught and only
                // printed.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                } else {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                "https://play.google.com/store/apps/details?id=$packageName"
                            )
                        )
                    )
                }
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }
}
