package app.ui.actions2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.flipcard.ui.FlipCardListContent
import flipcard.Flipcard

/**
 * Passes a bare Modifier; nothing here attaches click handling or display tracking.
 */
internal val ListContent: @Composable (List<Flipcard>) -> Unit = { item ->
    FlipCardListContent(item = item, modifier = Modifier)
}
