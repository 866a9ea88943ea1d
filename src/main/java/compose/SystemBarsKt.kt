package compose

import app.activity.EffectActivity
import systembars.BarStyle
import systembars.DarkModeDetector
import compose.SystemBars

fun EffectActivity.applyEdgeToEdge() {
    // Status and navigation bars get the same style.
    val detectDarkMode = DarkModeDetector.INSTANCE
    // One DarkModeDetector instance is handed to both styles, so both bars read the same dark-mode
    // source.
    SystemBars.applyStyles(this, BarStyle(0, 0, 2, detectDarkMode), BarStyle(0, 0, 2, detectDarkMode))
}
