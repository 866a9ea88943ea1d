/*
 * Draws the design system's solid button from three inputs: a style for its sizes, a ButtonColors
 * for each colour role, and the enabled and loading flags. One remembered interaction source
 * serves both the click handling and the pressed-state read, which picks the fill on each
 * recomposition. AppButton, the role-based PrimaryButton and SecondaryButton all end up calling
 * this function.
 */
package app.ui.button

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ui.button.ButtonColors

/** Opacity of a disabled button. */
private const val DISABLED_ALPHA = 0.4f

/**
 * The solid button of the design system: [text] on a rounded fill sized by [style] and coloured
 * by [color]. A disabled button is drawn faded and takes no clicks; while [loading] a spinner
 * takes the label's place and clicks are ignored. [icon] is drawn before the label and
 * [trailingIcon] after it.
 */
@Composable
fun PrimaryButton(
    text: String,
    style: PrimaryButtonStyle,
    color: ButtonColors,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    icon: Painter? = null,
    trailingIcon: Painter? = null,
) {
    // The source is remembered so it survives recomposition; a new one on each pass would lose the
    // pressed state during a press.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    val shape = RoundedCornerShape(style.cornerRadius)
    // The pressed fill shows only while the button can be clicked, so a disabled or loading button
    // keeps its normal colour.
    val fill = if (pressed && enabled && !loading) color.getPressedColor() else color.getButtonColor()
    // With ButtonColor both outline roles are transparent, so no border is visible.
    // SecondaryButton gives both the same borderColor.
    val outline = if (enabled) color.getOutlineColor() else color.getOutlineDisabledColor()
    // Order matters: alpha fades everything drawn after it, and clip keeps the fill inside the
    // rounded corners. clickable comes before padding, so the padding area takes taps too.
    // indication = null removes the ripple, leaving the pressed fill as the only press feedback.
    Row(
        modifier = modifier
            .height(style.height.dp)
            .alpha(if (enabled) 1f else DISABLED_ALPHA)
            .clip(shape)
            .background(fill, shape)
            .border(1.dp, outline, shape)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled && !loading,
                onClick = onClick,
            )
            .padding(horizontal = style.horizontalPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (loading) {
            // The spinner uses the style's icon size, for example 20 dp with Large.
            CircularProgressIndicator(
                modifier = Modifier.size(style.iconSize),
                color = color.getLoadingIconColor(),
                strokeWidth = 2.dp,
            )
            // Returning here skips the icon, the label and the trailing icon for as long as
            // loading is true.
            return@Row
        }
        if (icon != null) {
            Icon(icon, contentDescription = null, tint = color.getIconColor(), modifier = Modifier.size(style.iconSize))
            // Each 4 dp gap is added only together with its icon, so a button without icons has no
            // extra space around the label.
            Spacer(Modifier.width(4.dp))
        }
        // The label stays on one line and ends in an ellipsis when it does not fit; the height is
        // fixed by style.height, for example 52 dp for Large.
        Text(
            text = text,
            style = style.textStyle,
            color = color.getTextColor(),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        if (trailingIcon != null) {
            Spacer(Modifier.width(4.dp))
            Icon(trailingIcon, contentDescription = null, tint = color.getIconColor(), modifier = Modifier.size(style.iconSize))
        }
    }
}
