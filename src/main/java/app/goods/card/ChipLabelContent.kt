/*
 * Holds the strings and style of a chip label and draws them inside a FlowRow: an optional red
 * prefix, then the main text, both in the same text style.
 */
package app.goods.card

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui2.AppColors
import app.ui2.AppTheme

class ChipLabelContent(
    private val label: String?,
    private val selected: Boolean,
    private val text: String,
    private val textStyle: TextStyle,
) {
    /**
     * As a member extension on FlowRowScope, this can only be called where both this instance and
     * a FlowRowScope are receivers, such as inside a FlowRow content block.
     */
    @Composable
    operator fun FlowRowScope.invoke() {
        if (label != null) {
            Text(
                label,
                modifier = Modifier.padding(end = 2.dp),
                color = AppColors.Red300,
                style = textStyle,
            )
        }
        // Only the main text is limited to one line with an ellipsis. It takes the selected or
        // default semantic color, while the prefix has no line limit.
        Text(
            text,
            color = if (selected) AppTheme.semanticColor.textSelected else AppTheme.semanticColor.textDefault,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle,
        )
    }
}
