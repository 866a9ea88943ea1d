/*
 * Builds the entries of a lazy list from one of two lists. Each branch passes lazyRow.h the chosen
 * list's size, an index mapper over that list and a composable lambda that gets both item contents
 * and extraItems. A footer entry built from PageItemLambda is added only when hasFooter is true
 * and footerAction is not null.
 */
package app.flipcard.ui

import androidx.compose.foundation.lazy.LazyListScope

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
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        // A gridColumns of 2 or more picks firstItems with GoodsRowLambda. A value of 1, 0 or less
        // picks secondItems with SingleItemLambda, so gridColumns = 1 uses secondItems.
        if (gridColumns > 1) {
            val visibleItems = firstItems
            val first = visibleItems.size
            val second = IndexedItemLambda(visibleItems, NullReturnLambda.INSTANCE)
            val items = onItemClick
            lazyRow.h(
                first,
                null,
                second,
                androidx.compose.runtime.internal.ComposableLambdaImpl(
                    -632812321,
                    true,
                    GoodsRowLambda(visibleItems, items, firstItemContent, secondItemContent, extraItems),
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
                androidx.compose.runtime.internal.ComposableLambdaImpl(
                    -632812321,
                    true,
                    SingleItemLambda(visibleItems, items, firstItemContent, secondItemContent, extraItems),
                ),
            )
        }

        val hasFooter = hasFooter
        if (hasFooter) {
            val footerAction = footerAction
            if (footerAction != null) {
                // The footer is built from secondItems and gridColumns, whichever branch ran
                // above.
                val items = secondItems
                LazyListScope.f(
                    lazyRow,
                    null,
                    null,
                    androidx.compose.runtime.internal.ComposableLambdaImpl(-1595716519, true, PageItemLambda(items, gridColumns, footerAction)),
                    3,
                )
            }
        }
    }
}
