/*
 * Fetches and caches the story detail for sno and silently drops any failure. On success it also
 * sets currentDetail, but only when sno is the current story.
 */
package app.lorsadex.presenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class LoadStickerMediaJob(private val presenter: StoryPresenter, private val sno: Long) {

    suspend operator fun CoroutineScope.invoke() {
        val screenState = presenter.screenState
        runCatching {
            screenState.repository.fetchStoryDetail(sno)
        }.onSuccess { detail ->
            presenter.detailCache.putDetail(sno, detail)
            // This is read after the fetch, so a story that stopped being current during the load
            // is cached without replacing the shown detail.
            val currentSno = screenState.state.value.currentStorySno
            if (currentSno == sno) {
                screenState.state.update { it.copy(currentDetail = detail) }
            }
        }
    }
}
