/*
 * Draws a one-line bordered text button whose three colours follow its state. The background, text
 * and border each come from a disabled, pressed or normal value. The pressed state is read from an
 * interaction source shared with the click handler, so the colour swap is the press feedback.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * A one-line label button: [text] on a [shape] with a 1dp border. Normal, pressed and disabled
 * states each take their own background, text and border colour; [border] is the border while
 * pressed, as [colorPressed] is the text and [backgroundPressed] the background.
 */
@Composable
fun labelButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundNormal: Color = AppColors.White,
    colorNormal: Color = AppColors.textPrimary,
    colorBorderNormal: Color = AppColors.border,
    textStyle: TextStyle = AppTypography.body1,
    shape: Shape = RoundedCornerShape(4.dp),
    contentPadding: PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
    enabled: Boolean = true,
    border: Color = colorBorderNormal,
    colorPressed: Color = colorNormal,
    backgroundPressed: Color = backgroundNormal,
    backgroundDisabled: Color = AppColors.backgroundDisabled,
    colorDisabled: Color = AppColors.textDisabled,
    colorBorderDisabled: Color = backgroundDisabled,
) {
    // The source is remembered so it survives recomposition. It is passed to clickable below, so
    // it sees exactly this box's touches.
    val interactionSource = remember { MutableInteractionSource() }
    // Pressed is read as Compose state, so a press and its release each recompose with the new
    // colours.
    val pressed by interactionSource.collectIsPressedAsState()
    // Disabled wins over pressed. For example, enabled = false while a press is reported gives
    // backgroundDisabled. The two blocks below use the same order.
    val background = when {
        !enabled -> backgroundDisabled
        pressed -> backgroundPressed
        else -> backgroundNormal
    }
    val content = when {
        !enabled -> colorDisabled
        pressed -> colorPressed
        else -> colorNormal
    }
    // With default arguments, the pressed border falls back to the normal border, and the disabled
    // border matches backgroundDisabled, so it blends into the disabled fill.
    val borderColor = when {
        !enabled -> colorBorderDisabled
        pressed -> border
        else -> colorBorderNormal
    }
    // Clip, background and border come first, so all three stay inside the shape. Clickable comes
    // before padding, so the padded area is tappable too. With indication = null, no ripple is
    // drawn and the colours alone show the press.
    Box(
        modifier = modifier
            .clip(shape)
            .background(background, shape)
            .border(1.dp, borderColor, shape)
            .clickable(interactionSource = interactionSource, indication = null, enabled = enabled, onClick = onClick)
            .padding(contentPadding),
        contentAlignment = Alignment.Center,
    ) {
        // The text is limited to one line, so a long label is cut with an ellipsis instead of
        // growing the button's height.
        Text(text = text, style = textStyle, color = content, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
