package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.button.ButtonColors

/**
 * [PrimaryButton] as the option sheet calls it: the colour given as a role, the style optional
 * (Large when null).
 */
@Composable
fun PrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    style: PrimaryButtonStyle?,
    colorRole: ButtonColors,
    onClick: () -> Unit,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    PrimaryButton(
        text = text,
        style = style ?: PrimaryButtonStyle.Large,
        color = colorRole,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        loading = loading,
    )
}
