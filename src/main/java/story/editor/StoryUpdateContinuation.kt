/*
 * Loads an existing story for editing once ownership is confirmed. Live info and story detail are
 * fetched concurrently. If the live profile matches the given id, the story's media, overlay and
 * stickers fill view-model state and a screen view is logged. Otherwise a toast is shown and a
 * null result is emitted.
 */
package story.editor

import analytics.logScreenView
import app.activity.StateUpdater
import app.navigation.ResultEvent
import app.navigation.UiEvent
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import analytics.AnalyticsParam
internal suspend fun StoryEditViewModel.storyUpdateContinuation(profileSno: Long, storySnoLong: Long) {
    val (liveInfo, storyDetail) = coroutineScope {
        val liveInfo = async { profileRepository.fetchLiveInfo() }
        val storyDetail = async { storyRepository.fetchStoryDetail(storySnoLong) }
        liveInfo.await() to storyDetail.await()
    }

    if (liveInfo.profile?.sno == profileSno) {
        selectedMedia = storyDetail.backgroundMedia
        mediaSourceFlow.compareAndSet(null, StoryMediaSource.RemoteMedia(storyDetail.backgroundMedia))
        backgroundUrl.value = storyDetail.overlayMedia?.url

        // Non-interactive stickers become items, and interactive ones become locked stickers. New
        // ids start above their maximum: ids 3 and 7 give 8, and no stickers give 1.
        val (items, stickers) = storyDetail.stickers.partition { !it.isInteractive }
        this@storyUpdateContinuation.items = items
        this@storyUpdateContinuation.stickers.value = stickers
        lockedStickerSnos.addAll(stickers.map { it.id })
        nextStickerId = (stickers.maxOfOrNull { it.id } ?: 0L) + 1L
        StateUpdater.update(items.any { item -> item.isQuestion }, hasQuestion, null)
        isLoaded.value = true
        screenContext.tracker.logScreenView(
            mapOf(AnalyticsParam.STORY_SNO.toPair(storySnoLong.toString()),
            AnalyticsParam.PROFILE_SNO.toPair(profileSno.toString()))
        )
    } else {
        emit(UiEvent.ToastEffect(text = "스토리 수정 권한이 없어요."))
        emit(ResultEvent(null))
    }
}
