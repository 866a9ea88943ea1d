/*
 * Runs the phone verification step for registering a mobile number. The screen is driven by
 * VerificationViewModel, and its PhoneVerifiedOutcome effect is handed to the nested handler. That
 * handler works through the registration view model: it compares the verified number with the
 * current user's stored one, then launches the same-number action, emits navigation to the
 * register-mobile intent, or launches registration with an error dialog. onCreate starts analytics
 * and SMS consent listening, and onDestroy unregisters the helper's receiver.
 */
package com.garlatec.android.ui.activity.verification

import account.BroadcastSnoKeyFunction
import auth.verification.ErrorDialogHandler
import auth.verification.MobileRegistrationViewModel
import auth.verification.RegisterMobileAction
import auth.verification.SameMobileCheckAction
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garlatec.android.R
import app.coroutine.launchWithHandler
import dagger.hilt.android.AndroidEntryPoint
import app.effect3.Effect2
import app.effect3.EffectHandler
import app.effect3.EffectHandlerScope
import app.effect3.NoOpStateCallback
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.activity.IntentLauncher
import app.navigation.NavigationRequest
import analytics.logScreenView
import app.ralrono.VerificationOutcome
import analytics3.AnalyticsContext
import app.auth.ui.MobileVerificationScreen
import app.signup2.RegisterMobileNavigationParams
import app.signup2.VerificationViewModel
import app.auth3.SmsConsentHelper
import analytics.AnalyticsParam
import analytics.AnalyticsScreen
import verificationbase.BaseComposeActivity
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

@AndroidEntryPoint
class RegisterMobileVerificationActivity : BaseComposeActivity() {

    @Inject
    lateinit var smsVerificationProvider: SmsConsentHelper

    /**
     * Bound with NoOpStateCallback, so its state is not rendered here. The activity uses it for
     * the tracker, the screen context that runs actions, the user repository and emit for
     * navigation.
     */
    private val registerViewModel: MobileRegistrationViewModel by bindViewModel(
        viewModels<MobileRegistrationViewModel>(),
        NoOpStateCallback()
    )

    /**
     * Created lazily through EffectHandlerScope. The register call routes each
     * PhoneVerifiedOutcome effect from this view model to VerificationResultHandler, which keeps
     * this activity so it can reach both view models.
     */
    private val verificationViewModel: VerificationViewModel by EffectHandlerScope.lazyProcess(
        viewModels<VerificationViewModel>(),
        { it.register(VerificationOutcome.PhoneVerifiedOutcome::class.java, VerificationResultHandler(this)) },
        this
    )

    @Composable
    override fun Content(savedInstanceState: Bundle?) {
        MobileVerificationScreen(
            viewModel = verificationViewModel,
            title = stringResource(R.string.register_mobile_verification_title),
            modifier = Modifier.sentryTag("Content")
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Analytics tracking
        registerViewModel.screenContext.tracker.trackScreen(
            this,
            AnalyticsScreen.MOBILE_VERIFICATION,
            savedInstanceState != null
        )
        // The FROM parameter carries the screen name of AnalyticsContext.current, which is null
        // when no context is current.
        registerViewModel.screenContext.tracker.logScreenView(
            mapOf(AnalyticsParam.FROM.withValue(AnalyticsContext.current?.screenName))
        )

        // Setup SMS consent helper
        smsVerificationProvider.startListening { context, intent, callback -> IntentLauncher.launchIntent(context, intent, callback = callback) }
        // Codes obtained through SMS user consent go straight into the verification model through
        // onCodeChanged.
        smsVerificationProvider.requestUserConsent { verificationViewModel.verificationModel.onCodeChanged(it) }
    }

    override fun onDestroy() {
        // The receiver is unregistered through the helper's own activity reference, before
        // super.onDestroy runs.
        smsVerificationProvider.activity.unregisterReceiver(smsVerificationProvider.receiver)
        super.onDestroy()
    }

    class VerificationResultHandler<T : Effect2>(
        private val activity: RegisterMobileVerificationActivity,
    ) : EffectHandler<T> {
        override suspend fun handle(effect: Effect2) {
            // Every effect is assumed to be the verified outcome; any other effect type throws here.
            val verified = effect as VerificationOutcome.PhoneVerifiedOutcome
            val authContext = verified.authContext

            val verifiedPhoneNumber = verified.verifiedPhoneNumber
            val registeredMember = verified.registeredMember

            with(activity.registerViewModel) {
                // Dashes are stripped, so a stored 555-0100 compares equal to a verified 5550100;
                // nothing else is normalized. With no current user or no stored mobile this is
                // null, which matches only a null verified number.
                val existsUserPhoneNumber = userRepository.getCurrentUser()?.mobile?.replace("-", "")

                if (existsUserPhoneNumber == verifiedPhoneNumber) {
                    // 현재 인증 전화번호와 기존 전화번호가 같음 -> 다음으로 넘어갈 수 없음
                    screenContext.launch(block = SameMobileCheckAction(this))
                } else {
                    // When the outcome carries a member, the flow leaves this screen through the
                    // REGISTER_MOBILE intent, passing auth context, member and number in that
                    // order. BroadcastSnoKeyFunction receives the result.
                    if (registeredMember != null) {
                        emit(
                            NavigationRequest(
                                "com.meltatec.intent.action.REGISTER_MOBILE",
                                extras = mapOf(
                                    "REGISTER_MOBILE_PARAMS" to RegisterMobileNavigationParams(
                                        authContext,
                                        registeredMember,
                                        verifiedPhoneNumber
                                    )
                                ),
                                callback = BroadcastSnoKeyFunction(this)
                            )
                        )
                    } else {
                        // With no member, RegisterMobileAction runs in the screen context with the
                        // verified number, and its failures go to ErrorDialogHandler.
                        screenContext.launchWithHandler(
                            block = RegisterMobileAction(this, authContext, verifiedPhoneNumber),
                            onError = ErrorDialogHandler(this),
                        )
                    }
                }
                // The issued code is cleared whenever a member came back, including the
                // same-number branch. Otherwise it is left as it was.
                if (registeredMember != null) activity.verificationViewModel.codeState.value = null
            }
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
