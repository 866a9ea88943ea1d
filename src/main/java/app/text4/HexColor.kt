/*
 * Formats a packed Compose Color value as an uppercase #RRGGBB string, dropping alpha.
 */
package app.text4

import androidx.compose.ui.graphics.Color
import java.util.Locale

object HexColor {

    fun Long.toHex(): String {
        // The receiver is a packed Color value.
        val red = Color(this.toULong()).red
        val green = Color(this.toULong()).green
        val blue = Color(this.toULong()).blue
        // Each channel in 0..1 is scaled by 255 and truncated, for example red 1.0 gives FF and
        // 0.5 gives 7F.
        return String.format(
            Locale.KOREA,
            "#%02X%02X%02X",
            (red * 255).toInt(),
            (green * 255).toInt(),
            (blue * 255).toInt()
        )
    }
}
