/*
 * Acts as a resume/pause effect body. On resume it sets the hosting activity's light-status-bar
 * flag to isLightStatusBar, and on pause or dispose it sets the flag back to true.
 */
package app.home.overlay

import android.view.View

import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

import app.media.findActivity

class StatusBarAppearanceEffect(
    private val hostView: View,
    private val isLightStatusBar: Boolean,
) : (LifecycleResumePauseEffectScope) -> LifecyclePauseOrDisposeEffectResult {
    override fun invoke(scope: LifecycleResumePauseEffectScope): LifecyclePauseOrDisposeEffectResult {
        val window = hostView.findActivity().window
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = isLightStatusBar
        return scope.onPauseOrDispose {
            // The activity window is looked up again when pausing instead of reusing the window
            // found on resume.
            val currentWindow = hostView.findActivity().window
            WindowInsetsControllerCompat(currentWindow, currentWindow.decorView).isAppearanceLightStatusBars = true
        }
    }
}
