/*
 * Starts a story update from the editor activity's view model when given an overlay path. It
 * returns silently if the profile number, story number or selected media is null. It sends nothing
 * unless there are new stickers and no save is running. It then sets the saving flag, logs a click
 * event with the story number and sticker count, and launches UpdateStoryCoroutine with an error
 * handler and a completion handler.
 */
package app.camera.ui

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ralnenia_live_story.editor.ui.CalvaNoStoryUpdateActivity
import app.coroutine.launchWithHandler
import story.StoryMediaSource as OverlayRender
import story.editor.UpdateStoryCompletion
import story.editor.UpdateStoryCoroutine
import story.editor.UpdateStoryErrorHandler

class OverlaySubmitHandler(
    private val activity: CalvaNoStoryUpdateActivity,
) : (String, OverlayRender) -> Unit {
    public override operator fun invoke(overlayPath: String, render: OverlayRender) {
        val viewModel = activity.viewModel
        val isSaving =
            viewModel.isSaving
        val newStickers =
            viewModel.newStickers
        val profileSno = viewModel.profileSno
        if (profileSno == null) {
            return
        }
        val storySno = viewModel.storySno
        if (storySno == null) {
            return
        }
        val selectedMedia = viewModel.selectedMedia
        if (selectedMedia == null) {
            return
        }
        // While isSaving is true, repeated calls do nothing, and setting it before the launch
        // blocks a second submission; an empty newStickers list also sends nothing.
        if (!(newStickers.value.isEmpty() || isSaving.value)) {
            // Existing items come first, then new ones; for example, 3 items and 2 new stickers
            // give a count of 5, which goes to both the analytics event and the update.
            val allStickers = viewModel.items + newStickers.value
            val updatedStickerCount =
                allStickers.size
            isSaving.value = true
            val tracker = viewModel.baseModel.tracker
            val clickUpdateStory =
                AnalyticsEvent.CLICK_UPDATE_STORY
            val analyticsParams =
                mapOf(
                    AnalyticsParam.STORY_SNO.pair(storySno.toString()),
                    AnalyticsParam.STICKER_COUNT.pair(updatedStickerCount),
                )
            tracker.trackEvent(clickUpdateStory, params = analyticsParams)
            viewModel.baseModel.launchWithHandler(
                block = UpdateStoryCoroutine(
                    viewModel,
                    storySno,
                    profileSno,
                    overlayPath,
                    selectedMedia,
                    allStickers,
                    updatedStickerCount,
                ),
                onError = UpdateStoryErrorHandler(viewModel),
                onFinally = UpdateStoryCompletion(viewModel, 0),
            )
        }
    }
}
