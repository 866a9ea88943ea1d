/*
 * Finishes a story edit by sending the updated overlay and stickers, logging completion, and
 * returning the story id as the screen result.
 */
package story.editor

import app.navigation.ResultEvent
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent
import com.meltatec.feature.ralnenia_live_story.domain.model.StoryMedia
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
internal suspend fun StoryEditViewModel.saveStorySticker(
    profileSno: Long,
    storySnoLong: Long,
    caption: String,
    media: StoryMedia,
    items: List<StickerContent>,
    stickerCount: Int
) {
    // Arguments map by position, not by name: the profile id goes in as currentMediaId and the
    // caption as imagePath.
    val storyResponse = updateStoryUseCase.replaceOverlayImage(
        currentMediaId = profileSno,
        storyId = storySnoLong,
        imagePath = caption,
        mediaRequest = media,
        mediaItems = items,
    )
    screenContext.tracker.logEvent(
        AnalyticsEvent.COMPLETE_UPDATE_STORY,
        params = mapOf(
            AnalyticsParam.STORY_SNO.toPair(storyResponse.storySno.toString()),
            AnalyticsParam.STICKER_COUNT.toPair(stickerCount),
        ),
    )
    val results = mapOf("updated_story_sno" to storyResponse.storySno)
    // This runs only after the update call returns, so a thrown error skips both log events and
    // the result.
    screenContext.tracker.logEvent(closeEventValue)
    emit(ResultEvent(results))
}
