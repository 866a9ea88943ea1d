package app.goods.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * ITEM_CONTENT matches the content signature of a LazyListScope item, so it can be passed in
 * directly. The scope argument is ignored.
 */
object StoryConstants {
    /** Lazy list item showing a divider with spacing below it. */
    val ITEM_CONTENT = @Composable { _: LazyItemScope ->
        TaggedGoodsSection.DividerItem(Modifier.padding(bottom = 4.dp))
    }
}
