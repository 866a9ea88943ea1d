/*
 * Runs the phone verification step of sign in, sharing the screen, analytics and SMS consent setup
 * with the mobile registration activity. A PhoneVerifiedOutcome effect from VerificationViewModel
 * reaches the nested handler. If the outcome carries a registered member, the handler emits
 * navigation to the register-password intent; otherwise it launches the social-account-not-exist
 * action. onDestroy unregisters the helper's receiver.
 */
package com.garlatec.android.ui.activity.verification

import auth.verification.AccountViewModel
import account.PasswordRegisterCallback
import auth.verification.SocialAccountNotExistAction
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garlatec.android.R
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
import app.signup2.RegisterPasswordNavigationParams
import app.signup2.VerificationViewModel
import app.auth3.SmsConsentHelper
import analytics.AnalyticsParam
import analytics.AnalyticsScreen
import verificationbase.BaseSignInComposeActivity
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

@AndroidEntryPoint
class SignInVerificationActivity : BaseSignInComposeActivity() {

    @Inject
    lateinit var smsVerificationProvider: SmsConsentHelper

    /**
     * Bound with NoOpStateCallback. The activity uses it for the tracker, the screen context and
     * navigation emits, not for rendering.
     */
    private val signInViewModel: AccountViewModel by bindViewModel(
        viewModels<AccountViewModel>(),
        NoOpStateCallback()
    )

    /**
     * Lazily created. Registration sends each PhoneVerifiedOutcome to SignInResultHandler, which
     * holds this activity to reach signInViewModel and codeState.
     */
    private val verificationViewModel: VerificationViewModel by EffectHandlerScope.lazyProcess(
        viewModels<VerificationViewModel>(),
        { it.register(VerificationOutcome.PhoneVerifiedOutcome::class.java, SignInResultHandler(this)) },
        this
    )

    @Composable
    override fun Content(savedInstanceState: Bundle?) {
        MobileVerificationScreen(
            viewModel = verificationViewModel,
            title = stringResource(R.string.sign_in_verification_title),
            modifier = Modifier.sentryTag("Content")
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Analytics tracking
        signInViewModel.screenContext.tracker.trackScreen(
            this,
            AnalyticsScreen.MOBILE_VERIFICATION,
            savedInstanceState != null
        )
        // FROM takes the current AnalyticsContext screen name, or null if there is none.
        signInViewModel.screenContext.tracker.logScreenView(
            mapOf(AnalyticsParam.FROM.withValue(AnalyticsContext.current?.screenName))
        )

        // Setup SMS consent helper
        smsVerificationProvider.startListening { context, intent, callback -> IntentLauncher.launchIntent(context, intent, callback = callback) }
        // Consented SMS codes are passed to the verification model's onCodeChanged.
        smsVerificationProvider.requestUserConsent { verificationViewModel.verificationModel.onCodeChanged(it) }
    }

    override fun onDestroy() {
        // Unregisters through the helper's activity reference before super.onDestroy.
        smsVerificationProvider.activity.unregisterReceiver(smsVerificationProvider.receiver)
        super.onDestroy()
    }

    class SignInResultHandler<T : Effect2>(
        private val activity: SignInVerificationActivity,
    ) : EffectHandler<T> {
        override suspend fun handle(effect: Effect2) {
            // Every effect is assumed to be the verified outcome; any other effect type throws here.
            val verified = effect as VerificationOutcome.PhoneVerifiedOutcome
            val authContext = verified.authContext

            val verifiedPhoneNumber = verified.verifiedPhoneNumber
            val registeredMember = verified.registeredMember

            with(activity.signInViewModel) {
                // There is no comparison with a stored number here; whether a member came back is
                // the only thing that picks the branch.
                if (registeredMember != null) {
                    // The positional order is member, number, auth context, unlike the
                    // register-mobile params, which start with auth context.
                    // PasswordRegisterCallback receives the intent's result.
                    emit(
                        NavigationRequest(
                            "com.meltatec.intent.action.REGISTER_PASSWORD",
                            extras = mapOf(
                                "REGISTER_PASSWORD_PARAMS" to RegisterPasswordNavigationParams(
                                    registeredMember,
                                    verifiedPhoneNumber,
                                    authContext
                                )
                            ),
                            callback = PasswordRegisterCallback(
                                this
                            )
                        )
                    )
                } else {
                    // No member came back, so SocialAccountNotExistAction runs through a plain
                    // launch, with no error handler attached.
                    screenContext.launch(block = SocialAccountNotExistAction(this))
                }
            }
            // The issued code is cleared only after a member was found and navigation was
            // emitted. The other branch leaves it unchanged.
            if (registeredMember != null) activity.verificationViewModel.codeState.value = null
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }

}
