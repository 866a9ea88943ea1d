/*
 * Fetches the story detail for sno, puts it in the detail cache, and then folds it into the screen
 * state in one update. A fetch failure propagates, because nothing here catches it.
 */
package app.lorsadex.presenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import story.StoryViewerSummaryItem

class ApplyStickerMediaJob(private val presenter: StoryPresenter, private val sno: Long) {

    suspend operator fun CoroutineScope.invoke() {
        val screenState = presenter.screenState
        val detail = screenState.repository.fetchStoryDetail(sno)
        presenter.detailCache.putDetail(sno, detail)
        // Everything is derived from s because update may rerun the lambda. If sno is the current
        // story, currentDetail is replaced and progressResetKey is bumped, for example from 4 to
        // 5. The sno is removed from failedStorySnos in every case.
        screenState.state.update { s ->
            s.copy(
                storyList = s.storyList.map { item ->
                    if (item.sno == sno) {
                        // The media comes from the fresh detail, while isMuted is carried over
                        // from the existing item.
                        StoryViewerSummaryItem(
                            sno = item.sno,
                            backgroundMedia = detail.backgroundMedia,
                            overlayMedia = detail.overlayMedia,
                            isMuted = item.isMuted
                        )
                    } else item
                },
                currentDetail = if (s.currentStorySno == sno) detail else s.currentDetail,
                failedStorySnos = s.failedStorySnos - sno,
                progressResetKey = if (s.currentStorySno == sno) s.progressResetKey + 1 else s.progressResetKey
            )
        }
    }
}
