package story.editor

import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import analytics.logScreenView
import app.coroutine.launchWithHandler
import app.navigation.DialogRoute
import app.navigation.ResultEvent
import app.navigation.UiEvent
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerTransform
import kotlinx.coroutines.flow.MutableStateFlow
import screen.ScreenContext
import story.PickableMedia
import story.StoryMediaSource
import story.UploadedStoryResult
import story.media.viewmodel.StoryMediaResolver
import story.media.viewmodel.mediaLoadCoroutine

/**
 * The story editor that uploads a new story (a plain upload, or a reply to a prompt answer): the
 * sticker editing of [StickerEditorViewModel] plus the screen steps' tracking and the upload.
 */
abstract class StoryUploadViewModel(
    screenContext: ScreenContext,
    private val uploadStory: StoryMediaResolver,
) : StickerEditorViewModel(screenContext) {

    /** Becomes true once the screen has checked that the user may upload to the profile. */
    val isUploadSuccess = MutableStateFlow(false)

    /** The profile the story is uploaded to; null when the screen was opened without one. */
    open val profileSno: Long? get() = null

    /** The prompt answer this story replies to; null for a plain upload. */
    open val repliedPromptAnswerSno: Long? get() = null

    /** Parameters added to the screen views and media events this editor logs. */
    open val extraTrackingParams: Map<String, Any?> get() = emptyMap()

    /** A picked or captured [media] becomes the story's background; [event] tells which of the two it was. */
    fun onMediaPrepared(media: PickableMedia, event: AnalyticsEvent) {
        mediaSourceFlow.value = story.editor.StoryMediaSource.LocalMedia(media.uri, media.type)
        screenContext.tracker.trackEvent(event, params = extraTrackingParams)
    }

    /**
     * Makes [screen] the current screen. Its view is logged when the step was reached by a
     * forward move; going back to a step logs no second view.
     */
    fun openScreen(screen: AnalyticsScreen, isForward: Boolean) {
        screenContext.tracker.setScreen(screen.name)
        if (isForward) screenContext.tracker.logScreenView(extraTrackingParams)
    }

    /**
     * Uploads the background (unless it is already on the server) and the stickers' image, then
     * creates the story with the current stickers and closes the screen with the new story's sno.
     * Any failure shows [errorMessage] and lets the user send again.
     */
    fun submitStory(
        profileSno: Long,
        stickerImagePath: String,
        backgroundSource: StoryMediaSource,
        errorMessage: String,
    ) {
        if (isSaving.value) {
            onCancel()
            return
        }
        isSaving.value = true
        scope.launchWithHandler(
            block = {
                val result = mediaLoadCoroutine(
                    source = backgroundSource,
                    mediaResolver = uploadStory,
                    eventId = profileSno,
                    validUntil = repliedPromptAnswerSno,
                    localMediaItems = stickers.value,
                    overlayImagePath = stickerImagePath,
                ) as UploadedStoryResult
                emit(ResultEvent(mapOf("story_sno" to result.storySno)))
            },
            onError = ErrorMessageHandler(this, errorMessage),
            onFinally = { isSaving.value = false },
        )
    }
}

/**
 * Loads the reply screen: checks that [profileSno] is the user's own profile, then adds the
 * answered prompt (its question and answer) as a reply sticker. Without the right the screen
 * closes; a failure shows an error and closes it.
 */
suspend fun loadStoryMedia(profileSno: Long, viewModel: PromptAnswerStoryViewModel, answerSno: Long) {
    runCatching {
        val profile = viewModel.profileRepository.fetchLiveInfo().profile
        if (profile?.sno != profileSno) {
            null
        } else {
            viewModel.storyRepository.markStoryRead(answerSno)
        }
    }.onSuccess { answer ->
        if (answer == null) {
            viewModel.emit(DialogRoute.ToastEvent(message = "스토리 업로드 권한이 없어요."))
            viewModel.emit(ResultEvent(null))
        } else {
            val sticker = StickerContent.Reply(
                id = viewModel.nextStickerId++,
                transform = StickerTransform.Center,
                promptText = answer.sourcePromptText,
                answerText = answer.answerText,
            )
            viewModel._stickers.value = viewModel._stickers.value + sticker
            viewModel.isUploadSuccess.value = true
        }
    }.onFailure { e ->
        viewModel.emit(UiEvent.ErrorDialogEvent(throwable = e))
        viewModel.emit(ResultEvent(null))
    }
}
