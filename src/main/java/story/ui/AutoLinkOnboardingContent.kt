/*
 * Shows a full-screen scrim with onboarding content and a close button centered on it, animated in
 * and out as visible changes. Display tracking reports through a suspend wrapper around
 * onDisplayed. Closing only calls onDismiss, so the caller must set visible to false to hide the
 * overlay.
 */
package story.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.compose.state.rememberDisplayTracker
import app.compose.state.trackDisplayDefaults
import app.ui.clickableThrottle
import app.ui2.AppColors

/** 자동 링크 온보딩 오버레이. */
@Composable
internal fun AutoLinkOnboardingContent(visible: Boolean, onDisplayed: () -> Unit, onDismiss: () -> Unit) {
        // The Box uses AnimatedVisibility's default enter and exit. The Column below adds its own
        // animations through animateEnterExit, which is only available inside this scope.
        AnimatedVisibility(
                visible = visible,
        ) {
                Box(
                        modifier         = Modifier
                                .fillMaxSize()
                                .background(color = AppColors.ScrimBlack, shape = RectangleShape)
                                .clickableThrottle(enabled = false, onClick = {}),
                        contentAlignment = Alignment.Center,
                ) {
                        // On entry the content fades in over 250 ms. On exit it scales down to 92%
                        // of its size over 150 ms. Both run as part of the parent visibility
                        // transition.
                        Column(
                                modifier            = Modifier.animateEnterExit(
                                        enter = fadeIn(tween(250)),
                                        exit  = scaleOut(tween(150), targetScale = 0.92f),
                                ),
                                horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                                val displayTrackState = rememberDisplayTracker()
                                // The suspend wrapper is remembered per onDisplayed. Recomposition
                                // therefore reuses the same lambda instance unless the callback
                                // itself changes.
                                OnboardingContent(
                                        modifier = Modifier.trackDisplayDefaults(
                                                "ralnenia_story_auto_link_onboarding",
                                                displayTrackState,
                                                remember(onDisplayed) { suspend { onDisplayed() } },
                                        ),
                                )
                                // Tapping the button only forwards to onDismiss. The overlay stays
                                // on screen until the caller sets visible to false.
                                CloseButton(onClick = onDismiss)
                        }
                }
        }
}
