package app.home.overlay

import android.view.View
import androidx.core.view.WindowInsetsControllerCompat
import app.media.findActivity
import l7.l_2
import l7.m_2

// Puts the status bars back to the light appearance when the effect ends.
internal class WindowAppearanceEffect(
    scope: m_2,
    private val view: View,
) : l_2 {
    /**
     * This always sets the light appearance, whatever it was before.
     */
    override fun a() {
        // The view must sit inside an activity to reach its window.
        val window = view.findActivity().window
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
    }
}
