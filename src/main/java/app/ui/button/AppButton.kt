package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.button.ButtonColors

/** [PrimaryButton] as the sign screens call it: the style as a size, the colour as a variant. */
@Composable
fun AppButton(
    text: String,
    size: PrimaryButtonStyle,
    colorVariant: ButtonColors,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
) {
    PrimaryButton(text = text, style = size, color = colorVariant, onClick = onClick, modifier = modifier, enabled = isEnabled)
}
