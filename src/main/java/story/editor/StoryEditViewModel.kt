package story.editor

import androidx.core.net.toUri
import analytics.AnalyticsEvent
import app.coroutine.launchWithHandler
import app.calvano.data.CalvaNoGoodsService
import app.navigation.DialogRoute
import app.navigation.ResultEvent
import app.navigation.UiEvent
import app.story2.StoryService
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerTransform
import com.meltatec.feature.ralnenia_live_story.domain.model.StoryMedia
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import screen.ScreenContext
import story.media.viewmodel.StoryMediaUploader

class StoryEditViewModel(
    screenContext: ScreenContext,
    val updateStoryUseCase: StoryMediaUploader,
    val storyRepository: StoryService,
    val profileRepository: CalvaNoGoodsService,
) : StickerEditorViewModel(
    screenContext = screenContext,
) {
    /**
     * Stays null until the story loads, and stays null if the loaded story is null.
     */
    var selectedMedia: StoryMedia? = null

    /**
     * Both snos arrive as strings. A missing or non-numeric value becomes null, which sends init
     * down the invalid-access path.
     */
    val profileSno: Long? = screenContext.handle.get<String>("profile_sno")?.toLongOrNull()
    val storySno: Long? = screenContext.handle.get<String>("story_sno")?.toLongOrNull()

    private var originalStickers: List<StickerContent> = emptyList()

    /** The story's stickers that are not interactive, as loaded: kept as they are and sent again with the layer. */
    var items: List<StickerContent> = emptyList()

    /** The story's overlay image as loaded. */
    val backgroundUrl = MutableStateFlow<String?>(null)

    /** Whether the loaded stickers hold a question (prompt or reply). */
    val hasQuestion = MutableStateFlow(false)

    /** Becomes true once the story and the profile have loaded. */
    val isLoaded = MutableStateFlow(false)

    /** The editor's sticker layer: the story's interactive stickers (locked) and those added in this edit. */
    val newStickers get() = stickers

    val baseModel: ScreenContext get() = screenContext

    // Stickers that already existed on the story and may not be edited
    val lockedStickerSnos = mutableSetOf<Long>()

    /**
     * One flag is shared by select and remove, so the locked-sticker toast appears at most once
     * per view model.
     */
    var alertShown = false

    override val deleteConfirmTitle: String = "수정한 내용을 저장하지 않고 나갈까요?"

    override val unsavedContentMessage: String = "수정한 내용은 저장되지 않아요"
    override val deleteLabel: String = "나가기"

    override val closeEventValue = AnalyticsEvent.CLOSE_RALNENIA_LIVE_STORY_UPDATE

    /**
     * Both snos are required. Without them the screen shows a toast and closes with a null result.
     */
    init {
        if (profileSno == null || storySno == null) {
            emit(UiEvent.ToastEffect(text = "잘못된 접근이에요."))
            emit(ResultEvent(null))
        } else {
            scope.launchWithHandler(
                block = { storyUpdateContinuation(profileSno, storySno) },
                onError = LoadStoryErrorHandler(this),
            )
        }
    }

    /**
     * stickerId is checked against the locked stickers' ids. Selecting a locked sticker does nothing beyond
     * the one-time toast.
     */
    override fun onStickerSelected(stickerId: Long) {
        if (lockedStickerSnos.contains(stickerId)) {
            if (alertShown) return
            alertShown = true
            emit(DialogRoute.ToastEvent(message = "기존 정보는 수정할 수 없어요"))
        } else {
            super.onStickerSelected(stickerId)
        }
    }

    /**
     * Transform changes to a locked sticker are dropped without any toast.
     */
    override fun onTransformChanged(
        stickerId: Long,
        transform: StickerTransform,
    ) {
        if (!lockedStickerSnos.contains(stickerId)) {
            super.onTransformChanged(stickerId, transform)
        }
    }

    /**
     * Removing a locked sticker is refused, with the same one-time toast as selection.
     */
    override fun onStickerRemoved(stickerId: Long) {
        if (lockedStickerSnos.contains(stickerId)) {
            if (alertShown) return
            alertShown = true
            emit(DialogRoute.ToastEvent(message = "기존 정보는 수정할 수 없어요"))
        } else {
            super.onStickerRemoved(stickerId)
        }
    }

    /**
     * Visibility changes to a locked sticker are dropped without any toast.
     */
    override fun onVisibilityChanged(
        stickerId: Long,
        isVisible: Boolean,
    ) {
        if (!lockedStickerSnos.contains(stickerId)) {
            super.onVisibilityChanged(stickerId, isVisible)
        }
    }
}
