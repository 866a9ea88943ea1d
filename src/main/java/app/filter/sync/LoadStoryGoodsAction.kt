/*
 * Fetches the live goods for one story and stores them as the filters in the UI state.
 */
package app.filter.sync

import kotlinx.coroutines.flow.update

class LoadStoryGoodsAction(
    private val viewModel: StoryGoodsViewModel,
    private val storySno: Long,
) {
    suspend operator fun invoke() {
        val goods = viewModel.calvaNoRepository.fetchLiveGoods(storySno)
        viewModel.uiStateStore.update { it.copy(filters = goods) }
    }
}
