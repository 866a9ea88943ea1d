/*
 * Flips whether the search bar is shown. It writes back a copied state, so fields other than the
 * bar flag and query are kept.
 */
package live.ui

import app.livebroadcast.GoodsSearchViewModel

class ToggleSelectionAction(
    private val viewModel: GoodsSearchViewModel,
) : () -> Unit {
    override fun invoke() {
        val state = viewModel.mutableState.value
        // Leaving search mode also clears the query.
        viewModel.mutableState.value = if (!state.showSearchBar) {
            state.copy(showSearchBar = true)
        } else {
            state.copy(showSearchBar = false, query = "")
        }
    }
}
