package setup

import android.graphics.Color
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge

/**
 * The window set-up of a screen that is not an EffectActivity (the React screens): drawn edge to
 * edge behind transparent status and navigation bars whose icons follow the system dark mode, the
 * same style EffectActivity's screens get (compose.applyEdgeToEdge).
 */
fun setUpActivity(activity: ComponentActivity) {
    activity.enableEdgeToEdge(
        SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
        SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
    )
}
