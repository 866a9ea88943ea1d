/*
 * Lays out the content row of a chip or bordered button. From ChipColors only the background is
 * taken here; the caller picks contentColor and passes it to both the text and the trailing icon.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/**
 * The inside of a bordered button: the state's background, then the leading icon, the text and
 * the trailing icon (given the content color) in one centered row.
 */
@Composable
fun TrailingLabel(
    colors: ChipColors,
    selected: Boolean,
    padding: PaddingValues,
    leadingIcon: (@Composable () -> Unit)?,
    contentColor: Color,
    text: String?,
    textStyle: TextStyle,
    trailingIcon: (@Composable (Color) -> Unit)?,
    lineLimit: Int,
) {
    // The selected flag chooses enabledBackground or disabledBackground. The background comes
    // before padding, so the fill spans the padded area.
    Row(
        modifier = Modifier
            .background(if (selected) colors.enabledBackground else colors.disabledBackground)
            .padding(padding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each slot is optional: a null icon or a null text is skipped, so with none of them the
        // row is just padded background.
        leadingIcon?.invoke()
        if (text != null) {
            // Text longer than lineLimit lines ends in an ellipsis.
            Text(
                text = text,
                color = contentColor,
                style = textStyle,
                maxLines = lineLimit,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // The trailing icon receives contentColor so that it can tint itself to match the text.
        trailingIcon?.invoke(contentColor)
    }
}
