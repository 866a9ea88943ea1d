/*
 * Lays out a fixed-height top bar as one row of up to three slots. The first is an optional square
 * navigation slot. The second is a weighted middle slot that holds either a caller's topBar
 * composable or a one-line title. The third is an end-aligned actions row. The caller supplies
 * every slot's content as composable lambdas.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * This is both the bar's height and the side of the square navigation slot, so the icon's tap area
 * is 52dp square.
 */
private val AppBarHeight = 52.dp

/**
 * The app's top bar of a tab or component screen: the navigation icon (when given), then the
 * one-line [title] at the start — or [topBar] in its place — and the [actions] at the end, on
 * [containerColor].
 */
@Composable
fun AppBar(
    modifier: Modifier = Modifier,
    title: String = "",
    containerColor: Color = AppTheme.semanticColor.background,
    topBar: (@Composable () -> Unit)? = null,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: (@Composable RowScope.() -> Unit)? = null,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(containerColor)
            .height(AppBarHeight),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (navigationIcon != null) {
            // The icon is centred in a square slot, so icons of different sizes line up the same
            // way.
            Box(modifier = Modifier.size(AppBarHeight), contentAlignment = Alignment.Center) {
                navigationIcon()
            }
        }
        // With weight(1f), the Row measures the other slots first and gives this slot all the
        // width left over. A long title therefore ellipsizes instead of pushing the actions off
        // screen.
        Box(
            modifier = Modifier
                .weight(1f)
                // Without a navigation icon the title keeps the screen's side margin.
                .padding(start = if (navigationIcon == null) 16.dp else 0.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            // When a topBar is given it replaces the title entirely, and title is ignored.
            if (topBar != null) {
                topBar()
            } else {
                Text(
                    text = title,
                    color = AppTheme.semanticColor.textPrimary,
                    style = AppTypography.subtitle1,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        // This row wraps its content. With no actions it stays empty but still takes its 8dp of
        // end padding.
        Row(
            modifier = Modifier.padding(end = 8.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The lambda is called with this RowScope, so actions can use Row modifiers such as
            // weight or align.
            actions?.invoke(this)
        }
    }
}
