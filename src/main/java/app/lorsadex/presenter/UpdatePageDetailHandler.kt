/*
 * Error callback that rewrites a story's cached detail with the like flag from detail. It starts
 * from the cached entry for the sno, or from the cached argument if there is none, copies isLiked
 * from detail and stores the result. It shows the result only while that story is the current one.
 */
package app.lorsadex.presenter

import kotlinx.coroutines.flow.update
import story.StoryViewerDetail

class UpdatePageDetailHandler(
    private val owner: StoryPresenter,
    private val storySno: Long,
    private val cached: StoryViewerDetail,
    private val detail: StoryViewerDetail,
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        with(owner) {
            val detailCache = detailCache
            val state = screenState.state
            val previous = detailCache.details[storySno] ?: cached
            val updated = previous.copy(
                isLiked = detail.isLiked,
            )
            detailCache.putDetail(storySno, updated)
            if (state.value.currentStorySno == storySno) {
                state.update { it.copy(currentDetail = updated) }
            }
        }
    }
}
