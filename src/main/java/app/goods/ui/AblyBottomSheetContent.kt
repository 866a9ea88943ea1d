/*
 * Lays out a bottom sheet inside a column: a header with the title and optional back and dismiss
 * callbacks, then the caller's content, then a bottom area. That area is a navigation-bar-height
 * spacer when isTransparent is true, otherwise SectionContainer holding fallbackContent.
 */
package app.goods.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

@Composable
internal fun ColumnScope.AblyBottomSheetContent(
    title: String, state: TextStyle?, onDismiss: (() -> Unit)?, onBack: (() -> Unit)?, content: @Composable ColumnScope.() -> Unit, isTransparent: Boolean, fallbackContent: (@Composable () -> Unit)?
) {
    // A null state falls back to TextStyle.Default, so the header always receives a style.
    StorySheetHeader(title = title, titleStyle = state ?: TextStyle.Default, onBackClick = onBack, onDismissClick = onDismiss)
    content()
    if (isTransparent) Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    else SectionContainer(content = fallbackContent)
}
