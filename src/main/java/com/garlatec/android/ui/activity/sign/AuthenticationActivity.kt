/*
 * Shows the screen recorded as REVEAL_ID. onCreate tracks it with a flag for restored state and
 * logs a screen view without extra parameters. renderContent hands the EnterNameViewModel to
 * AuthenticationScreenRoot. The view model is bound through bindViewModel with a
 * NoOpStateCallback, and the one instance is shared by both methods.
 */
package com.garlatec.android.ui.activity.sign

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import analytics.AnalyticsScreen
import analytics.logScreenView
import app.authentication.AuthenticationScreenRoot
import app.effect3.NoOpStateCallback
import pellatra.AuthenticationHiltActivity
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.compose.SentryModifier.sentryTag
import app.signup2.EnterNameViewModel

/**
 * Authentication screen that hosts AuthenticationScreenRoot with an EnterNameViewModel.
 */
@AndroidEntryPoint
class AuthenticationActivity : AuthenticationHiltActivity() {
    private val viewModel: EnterNameViewModel by bindViewModel(viewModels<EnterNameViewModel>(), NoOpStateCallback())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.screenContext.tracker.trackScreen(this, AnalyticsScreen.REVEAL_ID, savedInstanceState != null)
        viewModel.screenContext.tracker.logScreenView()
    }

    @Composable
    override fun renderContent(savedInstanceState: Bundle?) {
        AuthenticationScreenRoot(
            viewModel = viewModel,
            modifier = Modifier.sentryTag("Content"),
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
