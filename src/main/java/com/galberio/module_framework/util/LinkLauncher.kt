package com.galberio.module_framework.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the legal pages and the Play subscriptions page in a browser. The app's page addresses are not
 * in the tree; the terms and privacy URLs name the same placeholder host as GalbeRioApi.
 */
object LinkLauncher {
    private const val TERMS_URL = "https://service.example/terms"
    private const val PRIVACY_URL = "https://service.example/privacy"
    private const val PAYMENT_URL = "https://play.google.com/store/account/subscriptions"

    fun openTerms(context: Context?) = open(context, TERMS_URL)

    fun openPrivacy(context: Context?) = open(context, PRIVACY_URL)

    fun openPayment(context: Context?) = open(context, PAYMENT_URL)

    private fun open(context: Context?, url: String) {
        context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
