package com.garlatec.android.ui.activity.sign

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import analytics.AnalyticsScreen
import authentication.authenticationRoot
import binding.ViewModelBinding
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.compose.SentryModifier.sentryTag
import app.signup2.EnterNameViewModel

/**
 * Authentication screen that hosts authenticationRoot with an EnterNameViewModel.
 */
@AndroidEntryPoint
class AuthenticationActivity : Hilt_AuthenticationActivity() {
    private val viewModel: EnterNameViewModel by bindViewModel(viewModels<EnterNameViewModel>(), ViewModelBinding())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is first touched after super.onCreate, once Hilt injection has run.
        viewModel.dependencies.analytics.trackScreen(this, AnalyticsScreen.REVEAL_ID, savedInstanceState != null)
        // The screen view is logged without extra params.
        viewModel.dependencies.analytics.logScreenView()
    }

    @Composable
    override fun renderContent(savedInstanceState: Bundle?) {
        authenticationRoot(
            viewModel = viewModel,
            modifier = Modifier.sentryTag("Content"),
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
