/*
 * Fills the lazy column: each selection becomes one item drawn by SelectionItemContent. When the
 * expanded index matches a selection's position, that selection's options follow it as a block of
 * items drawn by SelectionOptionItem.
 */
package ably.coupon.ui

import androidx.compose.runtime.State

internal class SelectionListBuilder(
    val fragment: SelectionListFragment,
    val selectedOptions: State<List<Int>>,
    val selectedIndex: State<Int?>,
) : Function1<androidx.compose.foundation.lazy.LazyListScope, Unit> {

    override fun invoke(LazyColumn: androidx.compose.foundation.lazy.LazyListScope) {
        val selections = fragment.viewModel().selections

        selections.forEachIndexed { index, selection ->
            val itemContent = SelectionItemContent(selection, index, fragment, selectedOptions, selectedIndex)
            androidx.compose.foundation.lazy.LazyListScope.f(LazyColumn, null, null, androidx.compose.runtime.internal.ComposableLambdaImpl(-636274529, true, itemContent), 3)

            // The options of the expanded selection are listed right below it
            val expandedIndex = selectedIndex.value
            // At most one selection is expanded, since the index is a single value, and null
            // expands none; for example, index 2 inserts the options of selection 2 between the
            // rows of selections 2 and 3.
            if (expandedIndex != null && index == expandedIndex) {
                val options = selection.options
                val size = options.size
                val contentType = ListIndexLambda(options)
                val optionItem = SelectionOptionItem(options, selection, fragment, index)
                LazyColumn.h(size, null, contentType, androidx.compose.runtime.internal.ComposableLambdaImpl(-1091073711, true, optionItem))
            }
        }
    }
}
