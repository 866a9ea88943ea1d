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
import effect.EffectCollector
import app.effect3.NoOpStateCallback
import javax.inject.Inject
import app.activity.IntentLauncher
import screen.ScreenHistory
import signup.VerificationViewModel
import auth.verification.SignVerificationViewModel
import app.auth3.SmsConsentHelper
import app.auth.ui.MobileVerificationScreen

/**
 * Hosts phone verification during sign-up. Verification effects from signUpViewModel are routed to
 * SignUpResultHandler.
 */
@AndroidEntryPoint
class SignVerificationActivity : BaseComposeActivity() {

    @Inject
    lateinit var smsVerificationProvider: SmsConsentHelper

    val authViewModel: SignVerificationViewModel by observeEffects(
        viewModels<SignVerificationViewModel>(),
        NoOpStateCallback(),
    )
    val signUpViewModel: VerificationViewModel by EffectCollector.create(
        viewModels<VerificationViewModel>(),
        { SignUpResultHandler(this) },
        this,
    )

    @Composable
    override fun renderContent(savedInstanceState: Bundle?) {
        MobileVerificationScreen(
            viewModel = signUpViewModel,
            title = stringResource(id = R.string.sign_up_title),
            modifier = Modifier,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The last argument marks a recreated screen. It is true when saved state was restored, so
        // restores can be told apart from first opens.
        authViewModel.analytics.tracker.trackScreen(
            this,
            AnalyticsScreen.MOBILE_VERIFICATION,
            savedInstanceState != null,
        )
        authViewModel.analytics.tracker.logEvent(
            mapOf(
                AnalyticsParam.CHANNEL_FROM.pairWith(authViewModel.lazyParams.value.name),
                AnalyticsParam.FROM.pairWith(ScreenHistory.current?.screenName),
            ),
        )
        // Listening starts before consent is requested, and each code the helper delivers goes to
        // signUpViewModel.
        smsVerificationProvider.startListening(IntentLauncher::launch)
        smsVerificationProvider.requestUserConsent { signUpViewModel.onSmsCodeReceived(it) }
    }

    override fun onDestroy() {
        // The helper's receiver is unregistered here, before super.onDestroy tears the activity
        // down.
        smsVerificationProvider.activity.unregisterReceiver(smsVerificationProvider.receiver)
        super.onDestroy()
    }
}
