package com.garlatec.android.ui.activity.sign

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import analytics.AnalyticsScreen
import binding.ViewModelBinding
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.compose.SentryModifier.sentryTag
import registration.RegisterPasswordRoute
import viewmodels.RegisterPasswordViewModel

/**
 * Password registration screen.
 */
@AndroidEntryPoint
class RegisterPasswordActivity : Hilt_RegisterPasswordActivity() {
    private val viewModel: RegisterPasswordViewModel by bindViewModel(viewModels<RegisterPasswordViewModel>(), ViewModelBinding())

    @Composable
    override fun renderContent(savedInstanceState: Bundle?) {
        RegisterPasswordRoute(
            viewModel = viewModel,
            modifier = Modifier.sentryTag("Content"),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This screen is reported under LOGIN_TROUBLESHOOT. Changing the key changes how its views
        // are grouped in analytics.
        viewModel.dependencies.analytics.trackScreen(this, AnalyticsScreen.LOGIN_TROUBLESHOOT, savedInstanceState != null)
        // Account type params are attached the same way as on mobile registration.
        viewModel.dependencies.analytics.logScreenView(
            params = viewModel.buildAccountTypeParams(),
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
