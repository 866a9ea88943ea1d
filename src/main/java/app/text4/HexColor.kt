package app.text4

import androidx.compose.ui.graphics.Color
import java.util.Locale

object HexColor {

    fun Long.toHex(): String {
        val red = Color.g(this)
        val green = Color.f(this)
        val blue = Color.d(this)
        return String.format(
            Locale.KOREA,
            "#%02X%02X%02X",
            (red * 255).toInt(),
            (green * 255).toInt(),
            (blue * 255).toInt()
        )
    }
}
