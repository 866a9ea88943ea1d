/*
 * Hosts email verification in one activity whose content is picked by the latest auth event from a
 * single view model. Back presses are intercepted to close the keyboard and let the view model
 * step back, and the screen view is tracked on creation.
 */
package com.garlatec.android.ui.activity.sign

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import analytics.AnalyticsScreen
import app.ralrono.AuthEvent
import pellatra.EmailVerificationHiltActivity
import app.effect3.NoOpStateCallback
import auth.verification.EmailVerificationViewModel
import emailverificationui.EmailValidationScreen
import app.auth.ui.EmailVerificationScreen
import app.auth.ui.PasswordChangeRoute
import io.sentry.compose.SentryModifier
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

class AblyEmailVerificationActivity: EmailVerificationHiltActivity() {
    /**
     * Scoped to this activity's store, so the view model and its current event outlast rotation.
     */
    val viewModel by bindViewModel(
        ViewModelLazy(
            EmailVerificationViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory },
            { defaultViewModelCreationExtras }
        ),
        NoOpStateCallback()
    )

    @Composable
    override fun renderContent(savedInstanceState: Bundle?) {
        // The content follows the latest event: Issue shows the verification form, and each other
        // event swaps in its own screen with the event's data.
        when (val state = viewModel.events.collectAsStateWithLifecycle().value) {
            AuthEvent.Issue -> {
                EmailVerificationScreen(viewModel = viewModel, modifier = Modifier.sentryTag("Content"))
            }

            is AuthEvent.PasswordUpdate -> {
                PasswordChangeRoute(state, viewModel, Modifier.sentryTag("Content"))
            }

            is AuthEvent.Validate -> {
                EmailValidationScreen(state, viewModel, Modifier.sentryTag("Content"))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled from the start and tied to this activity's lifecycle, so every back press lands
        // here instead of closing the activity; the keyboard is hidden before the view model
        // reacts.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                hideKeyboard()
                viewModel.onBack()
            }
        })
        // The last argument is true only when the activity is restored from saved state.
        viewModel.screenContext.tracker.trackScreen(this, AnalyticsScreen.EMAIL_VERIFICATION, savedInstanceState != null)
    }
}
