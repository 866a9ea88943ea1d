/*
 * Draws a tappable chip as a single Row. The shape both clips and fills the background, a
 * throttled click modifier takes the taps, and the content padding sits inside all of that. The
 * optional icon lands on whichever side of the text iconPosition names. iconTint defaults to
 * textColor, so the icon matches the text unless the caller sets it.
 */
package app.designsystem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import icon.IconAlignment

/**
 * A small rounded chip that acts as a button: [text] on [backgroundColor], with an optional [icon]
 * of [iconSize] before or after the text ([iconPosition]).
 */
@Composable
fun ChipButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    textColor: Color,
    textStyle: TextStyle,
    iconTint: Color = textColor,
    shape: Shape = RoundedCornerShape(16.dp),
    contentPadding: PaddingValues = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
    icon: Painter? = null,
    iconPosition: IconAlignment = IconAlignment.TextEnd,
    iconSize: Dp = 12.dp,
) {
    // Order matters here. Clip comes first so the background and anything later modifiers draw
    // stay inside the shape. Padding comes after the click modifier, so the padded area also takes
    // taps.
    Row(
        modifier = modifier
            .clip(shape)
            .background(backgroundColor, shape)
            .clickableThrottle { onClick() }
            .padding(contentPadding),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each side checks both the icon and the position. With a null icon neither branch draws,
        // so the text is the only child and spacedBy adds no gap.
        if (icon != null && iconPosition == IconAlignment.TextStart) {
            // Decorative: with a null contentDescription, accessibility services skip it. The
            // default size is 12dp square.
            Icon(painter = icon, contentDescription = null, tint = iconTint, modifier = Modifier.size(iconSize))
        }
        // When an icon is drawn, spacedBy puts 2dp between it and the text.
        Text(text = text, color = textColor, style = textStyle)
        if (icon != null && iconPosition == IconAlignment.TextEnd) {
            Icon(painter = icon, contentDescription = null, tint = iconTint, modifier = Modifier.size(iconSize))
        }
    }
}
