/*
 * Writes each boolean the callback receives straight into the view model's emptyState value.
 */
package search.ui

import search.PopularSearchViewModel

internal class StateEmitter(
    private val receiver: PopularSearchViewModel,
) : (Boolean) -> Unit {
    override fun invoke(isEmpty: Boolean) {
        receiver.emptyState.value = isEmpty
    }
}
