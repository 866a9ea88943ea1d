/*
 * Turns the view model's clear-all call into a no-argument callback, launched in screenContext.
 */
package search.ui

import kotlinx.coroutines.launch
import search.PopularSearchViewModel

internal class ClearSearchAdapter(
    private val receiver: PopularSearchViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.screenContext.launch { receiver.clearAllSearchQuery() }
    }
}
