package app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The body of a Compose bottom sheet: the rounded [ContentBlock] with its top indicator and the
 * header [appBarState] asks for. A [fullyExpand] sheet takes the whole height it is given; otherwise
 * it wraps its content.
 */
@Composable
fun AblyBottomSheet(
    modifier: Modifier = Modifier,
    appBarState: AppBarState = AppBarState.None,
    fullyExpand: Boolean = true,
    contentBlock: @Composable ColumnScope.() -> Unit,
) {
    ContentBlock(
        modifier = if (fullyExpand) Modifier.fillMaxHeight().then(modifier) else modifier,
        appBarState = appBarState,
        content = contentBlock,
    )
}
