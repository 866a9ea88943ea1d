/*
 * Draws the tooltip bubble as white label text on a rounded bubble shape, calling onAction on tap;
 * only usable inside AnimatedVisibility content.
 */
package app.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.shape.BubbleShape
import app.ui2.AppTheme
import app.ui2.LabelText

@Composable
fun AnimatedVisibilityScope.TooltipContent(text: String, onAction: () -> Unit) {
    val grey = AppTheme.colors.White
    LabelText(
        text = text,
        textColor = grey,
        shape = BubbleShape.Rounded(7),
        onClick = onAction
    )
}
