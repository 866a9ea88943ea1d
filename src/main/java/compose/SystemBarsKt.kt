package compose

import android.graphics.Color
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import app.activity.EffectActivity

fun EffectActivity.applyEdgeToEdge() {
    // Status and navigation bars get the same style: transparent scrims, light or dark content
    // following the system dark mode (the default detector, shared by both bars).
    enableEdgeToEdge(
        SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
        SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
    )
}
