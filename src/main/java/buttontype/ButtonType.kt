package buttontype

import androidx.compose.ui.graphics.Color

/** Button colour types of the design system: container and content colour. */
enum class ButtonType(val container: Color, val content: Color) {
    GRAY(Color(0xFFF2F2F2), Color(0xFF333333)),
}
