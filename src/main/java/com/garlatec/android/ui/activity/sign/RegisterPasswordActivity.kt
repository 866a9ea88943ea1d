/*
 * Hosts RegisterPasswordScreenRoot with a RegisterPasswordViewModel bound through bindViewModel.
 * onCreate records the screen and logs a view whose parameters are built by the same view model.
 */
package com.garlatec.android.ui.activity.sign

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import analytics.AnalyticsScreen
import app.effect3.NoOpStateCallback
import dagger.hilt.android.AndroidEntryPoint
import analytics.logScreenView
import pellatra.RegisterPasswordHiltActivity
import io.sentry.compose.SentryModifier.sentryTag
import app.auth.ui.RegisterPasswordScreenRoot
import app.signup2.RegisterPasswordViewModel

@AndroidEntryPoint
class RegisterPasswordActivity : RegisterPasswordHiltActivity() {
    private val viewModel: RegisterPasswordViewModel by bindViewModel(viewModels<RegisterPasswordViewModel>(), NoOpStateCallback())

    @Composable
    override fun renderContent(savedInstanceState: Bundle?) {
        RegisterPasswordScreenRoot(
            viewModel = viewModel,
            modifier = Modifier.sentryTag("Content"),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen is tracked under LOGIN_TROUBLESHOOT rather than a registration key, so this
        // activity's analytics appear under that name. The last argument is true only on
        // recreation from saved state.
        viewModel.screenContext.tracker.trackScreen(this, AnalyticsScreen.LOGIN_TROUBLESHOOT, savedInstanceState != null)
        // The parameters come from buildAccountTypeParams, evaluated once when onCreate runs.
        viewModel.screenContext.tracker.logScreenView(
            params = viewModel.buildAccountTypeParams(),
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
