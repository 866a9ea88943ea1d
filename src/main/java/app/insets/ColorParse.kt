package app.insets

import androidx.compose.ui.graphics.Color
import timber.log.Timber

/**
 * Only IllegalArgumentException is caught and logged with the default returned; any other
 * exception propagates.
 */
fun parseColorOrDefault(default: Color, colorString: String): Color =
    try {
        Color(android.graphics.Color.parseColor(colorString))
    } catch (e: IllegalArgumentException) {
        Timber.e(e, "올바르지 않은 색상 값 (#FFFFFF 형태의 색상값 필요)")
        default
    }

/** This colour string as a colour; a string Android can't parse gives transparent. */
fun String.parseColor() = parseColorOrDefault(Color.Transparent, this)

/** [colorString] as a colour; a string Android can't parse gives transparent. */
@JvmName("parseColorOf")
fun parseColor(colorString: String): Color = colorString.parseColor()

/**
 * Throws on input that Color.parseColor rejects.
 */
fun String.toColor(): Color = Color(android.graphics.Color.parseColor(this))

/**
 * Any Throwable, not just a parse error, becomes null.
 */
fun String.toColorOrNull(): Color? =
    try {
        toColor()
    } catch (t: Throwable) {
        null
    }

/**
 * Eight digits are read as RRGGBBAA, alpha last, unlike Android's AARRGGBB. Example: "#FF000080"
 * gives red 255, green 0, blue 0, alpha 128.
 */
fun String.toColorRGBA(default: Color): Color =
    try {
        val s = removePrefix("#")
        when (s.length) {
            6 -> {
                // Parsed as Long, so eight-digit values above 7FFFFFFF cannot overflow.
                val color = java.lang.Long.parseLong(s, 16)
                Color(
                    (color and 16711680L shr 16).toInt(),
                    (color and 65280L shr 8).toInt(),
                    (color and 255L).toInt(),
                    255,
                )
            }
            8 -> {
                val color = java.lang.Long.parseLong(s, 16)
                Color(
                    (color and 4278190080L shr 24).toInt(),
                    (color and 16711680L shr 16).toInt(),
                    (color and 65280L shr 8).toInt(),
                    (color and 255L).toInt(),
                )
            }
            else -> Color(android.graphics.Color.parseColor("#${s}"))
        }
    } catch (e: Exception) {
        val s = removePrefix("#")
        // An unreadable 8-digit value is retried as RGB without its alpha part.
        if (s.length == 8) {
            // Recovers values whose last two digits are invalid. Example: "#FF0000ZZ" gives opaque
            // red.
            try {
                val rgbs = s.substring(0, 6)
                val color = java.lang.Long.parseLong(rgbs, 16)
                Color(
                    (color and 16711680L shr 16).toInt(),
                    (color and 65280L shr 8).toInt(),
                    (color and 255L).toInt(),
                    255,
                )
            } catch (inner: Exception) {
                // Logs the outer exception, not the retry's.
                Timber.e(e, "올바르지 않은 RGBA 색상 값: $this")
                default
            }
        } else {
            Timber.e(e, "올바르지 않은 RGBA 색상 값: $this")
            default
        }
    }

/**
 * [hex] read as with String.toColorRGBA, this colour being the fallback for a null or unreadable
 * string.
 */
fun Color.toColorRGBA(hex: String?): Color = hex?.toColorRGBA(this) ?: this
