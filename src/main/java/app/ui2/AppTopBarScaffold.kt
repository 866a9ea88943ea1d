package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A screen with the app's top bar: the program's [InsetAwareContainer] with the navigation icon at
 * the start, the one-line title centred and the actions at the end, then [content] below the bar.
 * The bar's padding is applied here, so the padding handed to [content] is zero.
 */
@Composable
fun AppTopBarScaffold(
    modifier: Modifier = Modifier,
    title: String = "",
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: (@Composable RowScope.() -> Unit)? = null,
    content: @Composable (PaddingValues) -> Unit,
) = InsetAwareContainer(modifier = modifier, title = title, leadingContent = navigationIcon, trailingContent = actions) {
    Box(modifier = Modifier.fillMaxSize().padding(it)) { content(PaddingValues(0.dp)) }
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
