package app.home.overlay

import android.view.View
import androidx.core.view.WindowInsetsControllerCompat
import app.media.findActivity
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

// Puts the status bars back to the light appearance when the effect ends.
internal class WindowAppearanceEffect(
    scope: LifecycleOwner,
    private val view: View,
) : DisposableEffectResult {
    /**
     * This always sets the light appearance, whatever it was before.
     */
    override fun dispose() {
        // The view must sit inside an activity to reach its window.
        val window = view.findActivity().window
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
    }
}
