/*
 * Unpacks a one-line dynamic header's inner item into the one-line row, and hands right-side taps
 * to a HeadlineRightActionClickHandler built from the whole header.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import app.headertoggle.OneLineDynamicHeader
import app.ui.components.OneLineContent

internal val TitleOneLineContent: @Composable (OneLineDynamicHeader) -> Unit = { state ->
    val item = state.item
    OneLineContent(
        title = item.title,
        subtitle = item.subtitle,
        caption = item.caption,
        timer = item.timer,
        action = item.right,
        padding = item.padding,
        onRightClick = HeadlineRightActionClickHandler(state),
    )
}
