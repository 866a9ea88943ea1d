package app.text4

import h3.k1_2
import java.util.Locale

object HexColor {

    fun Long.toHex(): String {
        val red = k1_2.g(this)
        val green = k1_2.f(this)
        val blue = k1_2.d(this)
        return String.format(
            Locale.KOREA,
            "#%02X%02X%02X",
            (red * 255).toInt(),
            (green * 255).toInt(),
            (blue * 255).toInt()
        )
    }
}
