package app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The look of a [SheetColumn]; the sheets draw the full rounded sheet block. */
enum class SheetStyle { Full }

/**
 * The column of a bottom sheet's body: the rounded [ContentBlock]. With [fillHeight] it takes the
 * whole height it is given, otherwise it wraps its content.
 */
@Composable
fun SheetColumn(
    modifier: Modifier = Modifier,
    style: SheetStyle = SheetStyle.Full,
    fillHeight: Boolean = false,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit,
) {
    when (style) {
        SheetStyle.Full -> ContentBlock(
            modifier = if (fillHeight) Modifier.fillMaxHeight().then(modifier) else modifier,
            horizontalAlignment = horizontalAlignment,
            content = content,
        )
    }
}
