/*
 * Shows the sign-in screen as a Compose activity, passing it a sign-in view model and an auth view
 * model, and records a screen view for the sign-in screen each time the activity is created.
 */
package com.garlatec.android.ui.activity.sign

import android.os.Bundle
import android.view.Menu
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import com.meltatec.arch.analytics.presentation.trackScreenView
import com.meltatec.arch.presentation.effect.delegate.withEffect
import analytics.AnalyticsScreen
import com.meltatec.feature.ably.viewmodel.viewmodel.sign.SignInAuthViewModel
import com.meltatec.feature.ably.viewmodel.viewmodel.sign.SignInViewModel
import com.garlatec.android.compose.screen.sign.SignInScreen

class AblySignInActivity : BaseComposeActivity() {
    // View models are resolved through the activity's effect-aware delegate
    private val signInViewModel by viewModels<SignInViewModel>().withEffect()

    private val authViewModel by viewModels<SignInAuthViewModel>().withEffect()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The last argument is true only when the activity is being recreated from saved state,
        // and false on a first launch.
        signInViewModel.screenTracker.register(this, AnalyticsScreen.SIGN_IN, savedInstanceState != null)
        signInViewModel.screenTracker.trackScreenView()
    }

    @Override
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // No menu items are added, but returning true still lets the empty options menu be
        // displayed.
        return true
    }

    @Composable
    @Override
    override fun Content(
        savedInstanceState: Bundle?,
    ) {
        // Both view models are created by this activity, so the screen shares their state with the
        // screen tracking in onCreate.
        SignInScreen(
            viewModel = signInViewModel,
            authViewModel = authViewModel,
        )
    }
}
