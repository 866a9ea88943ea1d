package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import ui.button.ButtonColors

/**
 * The outlined button of the design system: [PrimaryButton]'s layout with a [borderColor] outline
 * over [backgroundColor] (transparent by default), the label in [textColor] and [icon] tinted
 * [iconColor]. Pressing it keeps the fill.
 */
@Composable
fun SecondaryButton(
    title: String,
    textColor: Color,
    borderColor: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: PrimaryButtonStyle = PrimaryButtonStyle.Medium,
    backgroundColor: Color = Color.Transparent,
    iconColor: Color = textColor,
    icon: Painter? = null,
    enabled: Boolean = true,
) {
    val colors = object : ButtonColors {
        @Composable override fun getButtonColor() = backgroundColor
        @Composable override fun getPressedColor() = backgroundColor
        @Composable override fun getTextColor() = textColor
        @Composable override fun getIconColor() = iconColor
        @Composable override fun getOutlineColor() = borderColor
        @Composable override fun getOutlineDisabledColor() = borderColor
        @Composable override fun getLoadingIconColor() = textColor
    }
    PrimaryButton(
        text = title,
        style = style,
        color = colors,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        icon = icon,
    )
}
