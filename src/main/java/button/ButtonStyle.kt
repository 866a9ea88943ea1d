package button

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Button sizes of the design system: height and text padding. */
enum class ButtonStyle(val height: Dp, val horizontalPadding: Dp) {
    Small(32.dp, 12.dp),
}
