/*
 * Wraps a sign-in composable as a lambda that reads both view models from the given
 * AblySignActivity each time it runs, for use inside AnimatedVisibility.
 */
package com.garlatec.android.ui.activity.sign

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.signup.SignInRoute

class AblySignActivityContent(
    private val activity: AblySignActivity
) {
    // Content shown inside the sign-in AnimatedVisibility
    val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        SignInRoute(
            signViewModel = activity.viewModel,
            signChannelViewModel = activity.secondaryViewModel,
        )
    }

}
