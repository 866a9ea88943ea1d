package buttontype

import app.ui.button.ButtonColor
import ui.button.ButtonColors

/** Button colour types of the design system, each one of the primary button's colour roles. */
enum class ButtonType(val colors: ButtonColors) {
    GRAY(ButtonColor.GRAY),
}
