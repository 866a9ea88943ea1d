package app.iconlist

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The four-column icon list component: its icons in rows of four. */
object FourColumnIconList {
    @Composable
    fun render(modifier: Modifier, items: () -> Any?) {
        IconGrid(columns = 4, modifier = modifier, items = items)
    }
}
