/*
 * Adds one LiveGoodsItem row per goods item to a lazy list, and each row's click reports its own
 * item. The rows are given no key, so the list tracks them by position.
 */
package app.live.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.meltatec.feature.commerce.domain.entity.goods.LoggableGoodsItem

fun LazyListScope.loggableItemListContent(
    goodsItems: List<LoggableGoodsItem>,
    onClickItem: (LoggableGoodsItem) -> Unit,
) {
    items(goodsItems) { item ->
        LiveGoodsItem(
            item = item,
            onClick = { onClickItem(item) },
        )
    }
}
