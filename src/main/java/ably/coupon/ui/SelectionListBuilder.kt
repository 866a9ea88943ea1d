package ably.coupon.ui

import o2.x3_2

/**
 * This builds the lazy list: one card per selection, followed by that selection's options only
 * when it is the expanded one.
 */
internal class SelectionListBuilder(
    val fragment: SelectionListFragment,
    val selectedOptions: x3_2<List<Int>>,
    val selectedIndex: x3_2<Int?>,
) : Function1<y1.k0_2, Unit> {

    override fun invoke(LazyColumn: y1.k0_2) {
        val selections = fragment.viewModel().selections

        selections.forEachIndexed { index, selection ->
            val itemContent = SelectionItemContent(selection, index, fragment, selectedOptions, selectedIndex)
            y1.k0_2.f(LazyColumn, null, null, w2.b_2(-636274529, itemContent, true), 3)

            // The options of the expanded selection are listed right below it
            val expandedIndex = selectedIndex.value
            // A null selectedIndex means nothing is expanded. At most one selection shows its
            // options, and an empty options list adds no rows.
            if (expandedIndex != null && index == expandedIndex) {
                val options = selection.options
                val size = options.size
                val contentType = ListIndexLambda(options)
                val optionItem = SelectionOptionItem(options, selection, fragment, index)
                LazyColumn.h(size, null, contentType, w2.b_2(-1091073711, optionItem, true))
            }
        }
    }
}
