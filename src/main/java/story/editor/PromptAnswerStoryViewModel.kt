/*
 * Story upload screen opened as a reply to a prompt answer. It reads profile and answer ids from
 * navigation arguments. If either is missing it rejects the entry; otherwise it loads story media
 * in the screen scope. Both ids also feed analytics and the replied-answer id.
 */
package story.editor

import app.calvano.data.CalvaNoGoodsService
import app.navigation.ResultEvent
import app.navigation.DialogRoute
import app.story2.StoryService
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent
import kotlinx.coroutines.launch
import screen.ScreenContext
import story.media.viewmodel.StoryMediaResolver
import analytics.AnalyticsParam
class PromptAnswerStoryViewModel(
    screenContext: ScreenContext,
    val storyRepository: StoryService,
    uploadStory: StoryMediaResolver,
    val profileRepository: CalvaNoGoodsService,
) : StoryUploadViewModel(screenContext, uploadStory) {

    /**
     * Arguments arrive as strings, so a missing or non-numeric value becomes null, which the init
     * block rejects.
     */
    override val profileSno = screenContext.handle.get<String>("profile_sno")?.toLongOrNull()
    val answerSno = screenContext.handle.get<String>("answer_sno")?.toLongOrNull()

    init {
        if (profileSno == null || answerSno == null) {
            emit(DialogRoute.ToastEvent(message = "잘못된 접근이에요."))
            emit(ResultEvent(null))
        } else {
            screenContext.launch {
                loadStoryMedia(profileSno, this@PromptAnswerStoryViewModel, answerSno)
            }
        }
    }

    override val repliedPromptAnswerSno: Long?
        get() = answerSno

    override val extraTrackingParams: Map<String, Any?>
        get() = mapOf(
            AnalyticsParam.PROFILE_SNO.toPair(profileSno?.toString()),
            AnalyticsParam.REPLIED_PROMPT_ANSWER_SNO.toPair(answerSno?.toString()),
        )

    override fun onVisibilityChanged(id: Long, visible: Boolean) {
        val sticker = stickers.value.find { it.id == id }
        // The sticker stays hidden unless it exists and is already visible, so an unknown id
        // forwards false.
        val final = visible && sticker?.isVisible == true
        super.onVisibilityChanged(id, final)
    }

    override fun onStickerRemoved(id: Long) {
        // A removed text sticker reopens in text edit mode, other kinds reset the edit state, and
        // an unknown id changes nothing.
        val sticker = stickers.value.find { it.id == id } ?: return
        val editMode = when (sticker) {
            is StickerContent.Text -> TextInputMode.TextMode(id, sticker.text, sticker.render)
            else -> TextInputMode.NoneMode
        }
        editState.value = editMode
    }
}
