/*
 * Hosts the sign-up form. Two view models are bound through bindViewModel, and renderContent
 * collects their flows with lifecycle awareness. It then passes the current values and change
 * handlers into AblySignUpScreen. Field state goes in as lambdas over the collected values, while
 * edits go straight back as view model method references. onCreate registers the back handler
 * first, then records screen analytics tagged with the sign channel name.
 */
package com.garlatec.android.ui.activity.sign

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import analytics.AnalyticsParam
import analytics.AnalyticsScreen
import analytics.logScreenView
import androidx.compose.foundation.isSystemInDarkTheme
import app.effect3.NoOpStateCallback
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.compose.SentryModifier.sentryTag
import app.signup.AblySignUpScreen
import pellatra.SignUpHiltActivity
import signup.BirthDateViewModel
import app.signup2.SignUpViewModel

@AndroidEntryPoint
class AblySignUpActivity : SignUpHiltActivity() {
    private val viewModel: SignUpViewModel by bindViewModel(viewModels<SignUpViewModel>(), NoOpStateCallback())
    private val ageViewModel: BirthDateViewModel by bindViewModel(viewModels<BirthDateViewModel>(), NoOpStateCallback())
    /**
     * Exposes the same SignUpViewModel instance as viewModel to other code in the module. It does
     * not create a second binding.
     */
    internal val signUpViewModel: SignUpViewModel get() = viewModel

    @Composable
    override fun renderContent(savedInstanceState: Bundle?) {

        // Seeded with false so the loading flag is off until the birth-date view model first
        // emits. This value drives isLoading, not any age check.
        val ageUIState: Boolean by ageViewModel.uiState.collectAsStateWithLifecycle(initialValue = false)
        val birthDate by ageViewModel.dateState.collectAsStateWithLifecycle()
        val emailState by viewModel.emailPasswordModel.emailStateFlow.collectAsStateWithLifecycle()
        val passwordState by viewModel.emailPasswordModel.passwordStateFlow.collectAsStateWithLifecycle()
        val confirmPasswordState by viewModel.emailPasswordModel.confirmPasswordStateFlow.collectAsStateWithLifecycle()
        val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
        // Passed inverted as isMinor, so a true value here means the user is not flagged as a
        // minor.
        val ageValidState by viewModel.ageValidState.collectAsStateWithLifecycle()
        val licenseAgreementUIState by viewModel.licenseAgreementModel.checkStateFlow.collectAsStateWithLifecycle()
        // The form counts as invalid until signUpEnabled emits, so submit starts out disabled.
        val validityState by viewModel.signUpEnabled.collectAsStateWithLifecycle(initialValue = false)
        val eventState by viewModel.eventFlow.collectAsStateWithLifecycle()

        // isEmailChannel is inverted into isSocialSignUp below, so any non-email channel is shown
        // as social sign-up. skipEmailOnSignChannel is passed to the screen as isVerified.
        val isEmailChannel = viewModel.isEmailChannel
        val skipEmailOnSignChannel = viewModel.skipEmailOnSignChannel
        val skipOtherInfoOnSignChannel = viewModel.skipOtherInfoOnSignChannel

        // Each field getter is a lambda returning the state collected above, so the screen reads
        // the latest value on every recomposition. Each change handler is a method reference
        // straight into the view model or its emailPasswordModel.
        AblySignUpScreen(
            enabled = validityState,
            isLoading = ageUIState,
            isDarkMode = isSystemInDarkTheme(),
            isMinor = !ageValidState,
            birthDate = birthDate,
            isSocialSignUp = !isEmailChannel,
            licenseState = licenseAgreementUIState,
            isVerified = skipEmailOnSignChannel,
            validationEvent = eventState,
            getEmailFieldState = { emailState },
            emailChanged = viewModel.emailPasswordModel::validateEmail,
            getPasswordFieldState = { passwordState },
            passwordChanged = viewModel.emailPasswordModel::validatePassword,
            getConfirmFieldState = { confirmPasswordState },
            confirmChanged = viewModel.emailPasswordModel::onConfirmPasswordChanged,
            getNameFieldState = { uiState },
            nameChanged = viewModel::nameChanged,
            signUpViewModel = viewModel,
            onClickAge = ageViewModel::showDatePicker,
            modifier = Modifier.sentryTag("Content"),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back goes through SignUpBackCallback (other channels confirm the cancel first). The
        // callback is tied to this activity's lifecycle.
        this.onBackPressedDispatcher.addCallback(this) {
            // A new SignUpBackCallback is built with this activity on every back press and invoked
            // with the OnBackPressedCallback that received the press.
            pellatra.SignUpBackCallback(this@AblySignUpActivity)(this)
        }
        // The last argument is true only when the activity is being recreated from saved state.
        viewModel.screenContext.tracker.trackScreen(this, AnalyticsScreen.SIGN_UP, savedInstanceState != null)
        // The screen view carries the sign channel's name under CHANNEL_FROM, so analytics can
        // separate email and other sign-up channels.
        viewModel.screenContext.tracker.logScreenView(
            params = mapOf(
                AnalyticsParam.CHANNEL_FROM.pairWith(viewModel.signChannel.name),
            ),
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
