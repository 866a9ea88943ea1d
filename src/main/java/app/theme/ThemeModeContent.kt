/*
 * Picks dark or light semantic colors from the device's night-mode setting and provides them to a
 * block of composable content.
 */
package app.theme

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.glance.LocalContext
import app.theme.ThemeColors.DarkColors
import app.theme.ThemeColors.LightColors
import app.theme.ThemeColors.LocalSemanticColors

@Composable
fun ModeAwareContent(
    followSystem: Boolean,
    content: @Composable () -> Unit
) {
    val ctx = LocalContext.current
    // Night applies only when followSystem is true and the masked uiMode equals UI_MODE_NIGHT_YES;
    // otherwise light colors are used.
    val night = followSystem &&
            (ctx.resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES

    CompositionLocalProvider(
        LocalSemanticColors provides (
            if (night) DarkColors else LightColors
        )
    ) {
        content()
    }
}
