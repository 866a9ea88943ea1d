package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

private val TopBarHeight = 52.dp

/**
 * A screen with the app's top bar: the navigation icon at the start, the one-line title centred
 * and the actions at the end, then [content] filling the rest of the height. The top bar is laid
 * out above the content, so the padding handed to [content] is zero.
 */
@Composable
fun AppTopBarScaffold(
    modifier: Modifier = Modifier,
    title: String = "",
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: (@Composable RowScope.() -> Unit)? = null,
    content: @Composable (PaddingValues) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.semanticColor.background, RectangleShape),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(TopBarHeight),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The start and end slots are at least one bar height wide, so the title stays centred
            // whether or not an icon or actions are given.
            Box(modifier = Modifier.size(TopBarHeight), contentAlignment = Alignment.Center) {
                navigationIcon?.invoke()
            }
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = AppTheme.semanticColor.textPrimary,
                style = AppTypography.subtitle1,
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Row(
                modifier = Modifier
                    .widthIn(min = TopBarHeight)
                    .height(TopBarHeight),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                actions?.invoke(this)
            }
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        ) {
            content(PaddingValues(0.dp))
        }
    }
}

/** [AppTopBarScaffold] whose navigation icon is the back button (it finishes the screen). */
@Composable
fun TitleScaffold(
    modifier: Modifier = Modifier,
    title: String = "",
    content: @Composable (PaddingValues) -> Unit,
) = AppTopBarScaffold(
    modifier = modifier,
    title = title,
    navigationIcon = { BackButton() },
    content = content,
)
