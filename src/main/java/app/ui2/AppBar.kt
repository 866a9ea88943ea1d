package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The app's top bar of a tab or component screen: the program's top bar ([StyledText]) with the
 * navigation icon (when given) at the start, the one-line [title] — or [topBar] in its place — in
 * the middle and the [actions] at the end, on [containerColor].
 */
@Composable
fun AppBar(
    modifier: Modifier = Modifier,
    title: String = "",
    containerColor: Color = AppTheme.semanticColor.background,
    topBar: (@Composable () -> Unit)? = null,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: (@Composable RowScope.() -> Unit)? = null,
) = StyledText(
    modifier = modifier,
    backgroundColor = containerColor,
    label = title,
    labelContent = topBar,
    leadingContent = navigationIcon,
    trailingContent = actions,
)
