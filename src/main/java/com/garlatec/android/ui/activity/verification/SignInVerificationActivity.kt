package com.garlatec.android.ui.activity.verification

import auth.verification.AccountViewModel
import account.PasswordRegisterCallback
import auth.verification.SocialAccountNotExistAction
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.callbacks.ScopedCallback
import com.garlatec.android.R
import dagger.hilt.android.AndroidEntryPoint
import app.effect3.Effect2
import app.effect3.EffectHandler
import effect.EffectLazy
import app.effect3.NoOpStateCallback
import io.sentry.compose.SentryModifier
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.activity.IntentLauncher
import app.navigation.NavigationRequest
import app.ralrono.VerificationOutcome
import analytics3.AnalyticsContext
import app.auth.ui.MobileVerificationScreen
import app.signup2.RegisterPasswordNavParams
import signup.VerificationViewModel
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

    private val signInViewModel: AccountViewModel by bindViewModel(
        viewModels<AccountViewModel>(),
        NoOpStateCallback()
    )

    private val verificationViewModel: VerificationViewModel by EffectLazy.lazyProcess(
        viewModels<VerificationViewModel>(),
        { SignInResultHandler(this) },
        this
    )

    @Composable
    override fun renderContent(savedInstanceState: Bundle?) {
        MobileVerificationScreen(
            viewModel = verificationViewModel,
            headerText = stringResource(R.string.sign_in_verification_title),
            modifier = Modifier.sentryTag("Content")
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Analytics tracking
        signInViewModel.scope.analytics.trackScreenView(
            this,
            AnalyticsScreen.MOBILE_VERIFICATION,
            savedInstanceState != null
        )
        signInViewModel.scope.analytics.logEvent(
            mapOf(AnalyticsParam.FROM.withValue(AnalyticsContext.current?.name))
        )

        // Setup SMS consent helper
        smsVerificationProvider.startListening(IntentLauncher::launch)
        smsVerificationProvider.requestUserConsent(ScopedCallback(this))
    }

    override fun onDestroy() {
        // This pairs with the listening started in onCreate. It runs before super.onDestroy.
        smsVerificationProvider.context.unregisterReceiver(smsVerificationProvider.receiver)
        super.onDestroy()
    }

    /**
     * Handles verified effects for sign-in. A found member goes on to password registration;
     * otherwise the missing-social-account action runs.
     */
    class SignInResultHandler<T : Effect2>(
        private val activity: SignInVerificationActivity,
    ) : EffectHandler<T> {
        override suspend fun handle(effect: T) {
            // Every effect is assumed to be Verified; any other effect type throws here.
            val verified = effect as VerificationOutcome.Verified
            val authContext = verified.authContext

            val verifiedPhoneNumber = verified.verifiedPhoneNumber
            val registeredMember = verified.registeredMember

            with(activity.signInViewModel) {
                // Only an existing member can continue, carrying the verified number and auth
                // context to the password screen.
                if (registeredMember != null) {
                    emit(
                        NavigationRequest(
                            "com.meltatec.intent.action.REGISTER_PASSWORD",
                            extras = mapOf(
                                "REGISTER_PASSWORD_PARAMS" to RegisterPasswordNavParams(
                                    registeredMember,
                                    verifiedPhoneNumber,
                                    authContext
                                )
                            ),
                            stateCallback = PasswordRegisterCallback(
                                this
                            )
                        )
                    )
                } else {
                    // No member is bound to this number, so no navigation is emitted.
                    scope.launch(block = SocialAccountNotExistAction(this))
                }
            }
            // The pending effect is cleared only after a member was found and navigation was
            // emitted. The other branch leaves it unchanged.
            if (registeredMember != null) activity.verificationViewModel.pendingEffect.value = null
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }

}
