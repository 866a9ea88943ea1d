/*
 * Shows the verification screen through VerificationRoute, bound to this activity's view model,
 * and sets up SMS consent handling. onCreate starts the injected helper's listener, which launches
 * consent intents through IntentLauncher, then requests user consent with a
 * VerificationCodeListener tied to this activity. onDestroy unregisters the helper's receiver from
 * the helper's own activity before the base class tears down.
 */
package com.garlatec.android.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.injection.VerificationBaseActivity
import app.injection.VerificationCodeListener
import app.effect3.NoOpStateCallback
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.activity.IntentLauncher
import app.auth3.SmsConsentHelper
import app.auth.ui.VerificationRoute
import app.main.VerificationViewModel

@AndroidEntryPoint
class VerificationActivity : VerificationBaseActivity() {

    @Composable
    override fun renderContent(savedInstanceState: Bundle?) {
        VerificationRoute(viewModel, Modifier)
    }

    internal val viewModel: VerificationViewModel by bindViewModel(
        viewModels<VerificationViewModel>(),
        NoOpStateCallback()
    )
    @Inject
    lateinit var smsVerificationProvider: SmsConsentHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lambda routes every intent the helper wants started through IntentLauncher, passing
        // the result callback along.
        smsVerificationProvider.startListening { context, intent, callback -> IntentLauncher.launchIntent(context, intent, callback = callback) }
        smsVerificationProvider.requestUserConsent(VerificationCodeListener(this))
    }

    override fun onDestroy() {
        smsVerificationProvider.activity.unregisterReceiver(smsVerificationProvider.receiver)
        super.onDestroy()
    }
}
