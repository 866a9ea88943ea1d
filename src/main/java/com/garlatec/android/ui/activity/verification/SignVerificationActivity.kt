/*
 * Hosts the phone verification screen for sign-up. The sign-up view model is created lazily with
 * SignUpResultHandler registered for PhoneVerifiedOutcome effects, and that handler reaches back
 * into this activity's two view models. onCreate records the screen view with the sign channel and
 * the previous screen name. It then starts the SMS consent listener and feeds received codes into
 * the verification model. onDestroy unregisters the SMS receiver before the base teardown.
 */
package com.garlatec.android.ui.activity.verification

import analytics.AnalyticsParam
import analytics.AnalyticsScreen
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garlatec.android.R
import com.garlatec.android.ui.base.BaseComposeActivity
import dagger.hilt.android.AndroidEntryPoint
import app.effect3.EffectHandlerScope
import app.effect3.NoOpStateCallback
import javax.inject.Inject
import app.activity.IntentLauncher
import analytics3.AnalyticsContext
import analytics.logScreenView
import app.ralrono.VerificationOutcome
import app.signup2.VerificationViewModel
import auth.verification.SignVerificationViewModel
import app.auth3.SmsConsentHelper
import app.auth.ui.MobileVerificationScreen

@AndroidEntryPoint
class SignVerificationActivity : BaseComposeActivity() {

    @Inject
    lateinit var smsVerificationProvider: SmsConsentHelper

    /**
     * Internal so that SignUpResultHandler can emit its toast and navigation requests through this
     * view model.
     */
    internal val authViewModel: SignVerificationViewModel by bindViewModel(
        viewModels<SignVerificationViewModel>(),
        NoOpStateCallback(),
    )
    /**
     * The registration binds this activity into the handler, so outcomes are handled against this
     * instance's view models.
     */
    val signUpViewModel: VerificationViewModel by EffectHandlerScope.lazyProcess(
        viewModels<VerificationViewModel>(),
        { it.register(VerificationOutcome.PhoneVerifiedOutcome::class.java, SignUpResultHandler(this)) },
        this,
    )

    @Composable
    override fun Content(savedInstanceState: Bundle?) {
        MobileVerificationScreen(
            viewModel = signUpViewModel,
            title = stringResource(id = R.string.sign_up_title),
            modifier = Modifier,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // savedInstanceState being non-null tells the tracker that the activity is being recreated
        // rather than opened fresh.
        authViewModel.screenContext.tracker.trackScreen(
            this,
            AnalyticsScreen.MOBILE_VERIFICATION,
            savedInstanceState != null,
        )
        authViewModel.screenContext.tracker.logScreenView(
            mapOf(
                AnalyticsParam.CHANNEL_FROM.withValue(authViewModel.lazyParams.value.name),
                AnalyticsParam.FROM.withValue(AnalyticsContext.current?.screenName),
            ),
        )
        smsVerificationProvider.startListening { context, intent, callback -> IntentLauncher.launchIntent(context, intent, callback = callback) }
        // Each code delivered through user consent is passed to the verification model's
        // onCodeChanged.
        smsVerificationProvider.requestUserConsent { signUpViewModel.verificationModel.onCodeChanged(it) }
    }

    override fun onDestroy() {
        // Unregisters the receiver from the helper's own activity before the base class tears
        // down.
        smsVerificationProvider.activity.unregisterReceiver(smsVerificationProvider.receiver)
        super.onDestroy()
    }
}
