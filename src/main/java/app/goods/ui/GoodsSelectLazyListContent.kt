/*
 * Builds a lazy list. It adds an auto-linked banner when any tagged item reports isAiOrAdmin, then
 * one goods card per item. A card click passes that item's goodsSno to onGoodsClick. isSelectable
 * is handed through unchanged, and no card gets a delete action.
 */
package app.goods.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.filter.sync.TaggedGoodsItem

class GoodsSelectLazyListContent(
    val items: List<TaggedGoodsItem>, val onGoodsClick: (goodsSno: Long) -> Unit, val isSelectable: Boolean
) : Function1<LazyListScope, Unit> {
    override fun invoke(listScope: LazyListScope) {
        if (items.any { it.isAiOrAdmin() }) {
            listScope.item(key = "auto_linked_banner") { AutoLinkedBanner(modifier = Modifier.padding(horizontal = 16.dp).padding(top = 10.dp)) }
        }
        // Lazy-list keys must be unique, so two items with the same getUserAndGoodsSno value
        // cannot coexist.
        listScope.items(
            key = { it.getUserAndGoodsSno() }, items = items,
            itemContent = { taggedGoodsItem: TaggedGoodsItem ->
                val thumbnail = taggedGoodsItem.thumbnailUrl?.let { Resizer(it).playBackOwnerResize(268, 320, 64, 77) } ?: taggedGoodsItem.thumbnailUrl
                val goodsSno = taggedGoodsItem.goodsSno ?: return@items
                GoodsCardListItem(
                    thumbnailImageUrl = thumbnail,
                    optionText = taggedGoodsItem.optionText,
                    goodsName = taggedGoodsItem.goodsName,
                    benefitTextInfo = taggedGoodsItem.benefitInfo,
                    price = taggedGoodsItem.price,
                    optionalPrice = null,
                    isSelectable = isSelectable,
                    onGoodsClick = { onGoodsClick(goodsSno) },
                    onDeleteClick = null,
                    badgeType = taggedGoodsItem.badgeType
                )
            },
        )
    }

}
