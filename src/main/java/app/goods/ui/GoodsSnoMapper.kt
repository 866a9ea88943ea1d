/*
 * Extracts the goodsSno nested inside a tagged goods item.
 */
package app.goods.ui

import app.filter.sync.TaggedGoodsItem

class GoodsSnoMapper : (TaggedGoodsItem) -> Long {
    override fun invoke(it: TaggedGoodsItem): Long {
        return it.tagged.goods.item.goodsSno
    }

}
