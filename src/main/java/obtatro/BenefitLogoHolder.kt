/*
 * Supplies a shared composable that draws the small logo image at a fixed 45 dp width, tinted with
 * the current theme's primary content colour, for reuse inside Glance widget layouts.
 */
package obtatro

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.width
import com.garlatec.android.R
import app.theme.ThemeLocals

object BenefitLogoHolder {
    /**
     * Built once when the object is initialised, so each caller gets the same lambda instance; the
     * tint is still read from ThemeLocals each time it is composed.
     */
    private val logoContentLambda = @Composable {
        Image(
            provider = ImageProvider(R.drawable.widget_icon_logo_small),
            contentDescription = null,
            modifier = GlanceModifier.width(45.dp),
            colorFilter = ColorFilter.tint(
                ThemeLocals.current.contentPrimary
            )
        )
    }

    /**
     * Exposes only the lambda so it can be passed straight as a Box content slot.
     */
    val logoContent get() = logoContentLambda
}
