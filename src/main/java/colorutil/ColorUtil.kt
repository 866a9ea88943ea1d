package colorutil

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * Parses "#RRGGBB" or "#AARRGGBB" (android.graphics.Color's forms) into a Compose colour; a
 * malformed string throws IllegalArgumentException.
 */
fun Color.Companion.parseHex(hex: String): Color = Color(android.graphics.Color.parseColor(hex))

/** "#RRGGBB" of this colour, alpha dropped (the form HTML font colours take). */
fun Color.toHexString(): String = String.format("#%06X", toArgb() and 0xFFFFFF)
