/*
 * Pairs a tagged goods entry with its optional card presenter, and flags entries whose source is
 * AI extraction or admin.
 */
package app.filter.sync

import commerce.goods.GoodsItemPresenter
import story.StoryTaggedGoods
import story.StoryGoodsSourceType

data class TaggedGoodsItem(
    val tagged: StoryTaggedGoods,
    val cardState: GoodsItemPresenter?,
) {
    val isAiOrAdmin: Boolean
        get() = tagged.sourceType in listOf(StoryGoodsSourceType.AI_EXTRACTION, StoryGoodsSourceType.ADMIN)
}
