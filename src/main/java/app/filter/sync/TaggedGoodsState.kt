/*
 * Holds the tagged goods list and whether it has loaded.
 */
package app.filter.sync

data class TaggedGoodsState(
    val goods: List<TaggedGoodsItem> = emptyList(),
    val isLoaded: Boolean = false,
) {
    /**
     * Rebuilt on every read, in list order, with each goodsSno kept once.
     */
    val goodsSnos: LinkedHashSet<Long>
        get() = goods.mapTo(LinkedHashSet()) { it.tagged.goods.item.goodsSno }
}
