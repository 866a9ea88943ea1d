/*
 * Fetches the story detail for sno and discards both the result and any exception, without
 * touching cache or state.
 */
package app.lorsadex.presenter

import kotlinx.coroutines.CoroutineScope

class ClearStickerJob(
    private val presenter: StoryPresenter,
    private val sno: Long,
) {
    suspend operator fun CoroutineScope.invoke() {
        runCatching {
            presenter.screenState.repository.fetchStoryDetail(sno)
        }
    }
}
