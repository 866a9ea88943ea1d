/*
 * Maps the design-system style and type onto PrimaryButton. It starts from the Small preset and
 * overrides only the height and horizontal padding.
 */
package button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import buttontype.ButtonType
import icon.IconAlignment

/**
 * Design-system button: [PrimaryButton] sized by [style] and coloured by [type], with an optional
 * icon before or after its text.
 */
@Composable
fun AppButton(
    text: String,
    style: ButtonStyle,
    type: ButtonType,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: Painter? = null,
    iconAlignment: IconAlignment = IconAlignment.TextStart,
) {
    // takeIf gives null for the slot that does not match, so the icon fills only the leading or
    // the trailing slot. A null icon leaves both slots empty.
    PrimaryButton(
        text = text,
        style = PrimaryButtonStyle.Small.copy(height = style.height.value, horizontalPadding = style.horizontalPadding),
        color = type.colors,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        icon = icon.takeIf { iconAlignment == IconAlignment.TextStart },
        trailingIcon = icon.takeIf { iconAlignment == IconAlignment.TextEnd },
    )
}
