/*
 * Writes the new query into a copy of the search state, so all other fields are kept.
 */
package live.ui

import app.livebroadcast.GoodsSearchViewModel

class QueryChangedAction(
    private val viewModel: GoodsSearchViewModel,
) : (String) -> Unit {
    override fun invoke(query: String) {
        viewModel.mutableState.value = viewModel.mutableState.value.copy(query = query)
    }
}
