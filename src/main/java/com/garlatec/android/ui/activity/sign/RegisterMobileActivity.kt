/*
 * Hosts RegisterScreen. One RegisterMobileViewModel, bound through bindViewModel, is shared by two
 * methods: renderContent passes it to the screen, and onCreate records MOBILE_REGISTRATION and
 * logs a view.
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
import pellatra.RegisterMobileHiltActivity
import io.sentry.compose.SentryModifier.sentryTag
import app.auth.ui.RegisterScreen
import app.signup2.RegisterMobileViewModel

@AndroidEntryPoint
class RegisterMobileActivity : RegisterMobileHiltActivity() {
    private val viewModel: RegisterMobileViewModel by bindViewModel(viewModels<RegisterMobileViewModel>(), NoOpStateCallback())

    @Composable
    override fun renderContent(savedInstanceState: Bundle?) {
        RegisterScreen(viewModel = viewModel, modifier = Modifier.sentryTag("Content"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.screenContext.tracker.trackScreen(this, AnalyticsScreen.MOBILE_REGISTRATION, savedInstanceState != null)
        // Screen-view parameters come from the view model's accountTypeParams, so the logged
        // account type reflects the view model's state when onCreate runs.
        viewModel.screenContext.tracker.logScreenView(
            params = viewModel.accountTypeParams(),
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
