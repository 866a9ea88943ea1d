/*
 * Applies a status bar and navigation bar style to the hosting activity's window. Each bar's
 * light-appearance flag and color are optional, and a null one leaves that setting as it is. Set
 * flags go through a WindowInsetsControllerCompat, and set colors go to the window's bar color
 * properties.
 */
package app.insets

import android.content.Context
import androidx.core.view.WindowInsetsControllerCompat
import app.media.findActivity
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.SystemBarColorUpdater(
    systemBarsStyle: InsetState,
    context: Context,
) {
    val window = context.findActivity().window
    val style = systemBarsStyle
    val statusBar = style.statusBar
    statusBar.isLight?.let {
        val view = window.decorView
        val controllerCompat = WindowInsetsControllerCompat(window, view)
        controllerCompat.isAppearanceLightStatusBars = it
    }
    statusBar.color?.let {
        window.statusBarColor = it
    }
    val navigationBar = style.navigationBar
    val navigationBarLight = navigationBar.isLight
    navigationBarLight?.let {
        val view = window.decorView
        val controllerCompat = WindowInsetsControllerCompat(window, view)
        controllerCompat.isAppearanceLightNavigationBars = it
    }
    navigationBar.color?.let {
        window.navigationBarColor = it
    }
}
