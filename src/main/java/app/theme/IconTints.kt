/*
 * Turns a drawable resource into a tinted Glance background: the tint's ColorProvider is resolved
 * against the current Glance context, then converted to an ARGB int for the platform Icon.
 */
package app.theme

import android.graphics.drawable.Icon
import androidx.compose.runtime.Composable
import androidx.glance.unit.ColorProvider
import androidx.glance.ImageProvider
import androidx.glance.background
import androidx.glance.GlanceModifier
import androidx.compose.ui.graphics.toArgb

object IconTints {
    // Uses the given drawable resource, tinted, as this modifier's background image.
    @Composable
    fun GlanceModifier.tintIcon(
        resId: Int,
        tint: ColorProvider = ThemeLocals.current.bgPrimary
    ): GlanceModifier {
        val icon = Icon.createWithResource(androidx.glance.LocalContext.current, resId)
        val context = androidx.glance.LocalContext.current
        // setTint changes this Icon in place and returns it, so tinted and icon are the same
        // object, carrying the provider's color for this context.
        val tinted = icon.setTint(tint.getColor(context).toArgb())
        return background(ImageProvider(tinted))
    }
}
