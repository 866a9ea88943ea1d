package app.flipcard.ui

import ui.k0_2

class HorizontalListContent(
    val gridColumns: Int,
    val firstItems: List<Any?>,
    val secondItems: List<Any?>,
    val hasFooter: Boolean,
    val footerAction: (() -> Unit)?,
    val onItemClick: (Any?) -> Unit,
    val firstItemContent: Function4<Any?, Any?, Any?, Any?, Unit>,
    val secondItemContent: Function4<Any?, Any?, Any?, Any?, Unit>,
    val extraItems: List<Any?>,
) : Function1<k0_2, Unit> {
    override fun invoke(lazyRow: k0_2) {
        // With more than one column, firstItems are shown with GoodsRowLambda. With one column or
        // fewer, including zero or negative, secondItems are shown with SingleItemLambda.
        if (gridColumns > 1) {
            val visibleItems = firstItems
            val first = visibleItems.size
            val second = IndexedItemLambda(visibleItems, NullReturnLambda.INSTANCE)
            val items = onItemClick
            lazyRow.h(
                first,
                null,
                second,
                w2.b_2(
                    -632812321,
                    GoodsRowLambda(visibleItems, items, firstItemContent, secondItemContent, extraItems),
                    true,
                ),
            )
        } else {
            val visibleItems = secondItems
            val first = visibleItems.size
            val second = IndexedItemMapper(visibleItems, NullReturnLambdaAlt.INSTANCE)
            val items = onItemClick
            lazyRow.h(
                first,
                null,
                second,
                w2.b_2(
                    -632812321,
                    SingleItemLambda(visibleItems, items, firstItemContent, secondItemContent, extraItems),
                    true,
                ),
            )
        }

        val hasFooter = hasFooter
        // The footer entry is added only when hasFooter is true and footerAction is non-null. It
        // is always given secondItems, even in the multi-column case.
        if (hasFooter) {
            val footerAction = footerAction
            if (footerAction != null) {
                val items = secondItems
                k0_2.f(
                    lazyRow,
                    null,
                    null,
                    w2.b_2(-1595716519, PageItemLambda(items, gridColumns, footerAction), true),
                    3,
                )
            }
        }
    }
}
