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
import screen.ScreenContext
import story.media.viewmodel.StoryMediaUploader

class StoryEditViewModel(
    screenContext: ScreenContext,
    private val updateStory: StoryMediaUploader,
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
    private val profileSno: Long? = screenContext.handle.get<String>("profile_sno")?.toLongOrNull()
    private val storySno: Long? = screenContext.handle.get<String>("story_sno")?.toLongOrNull()

    private var originalStickers: List<StickerContent> = emptyList()

    // Stickers that already existed on the story and may not be edited
    private val lockedStickerSnos = mutableSetOf<Long>()

    /**
     * One flag is shared by select and remove, so the locked-sticker toast appears at most once
     * per view model.
     */
    private var alertShown = false

    override val discardConfirmMessage: String = "수정한 내용을 저장하지 않고 나갈까요?"

    override val unsavedContentMessage: String = "수정한 내용은 저장되지 않아요"
    override val deleteLabel: String = "나가기"

    override val closeEvent = AnalyticsEvent.CLOSE_RALNENIA_LIVE_STORY_UPDATE

    /**
     * Both snos are required. Without them the screen shows a toast and closes with a null result.
     */
    init {
        if (profileSno == null || storySno == null) {
            emit(UiEvent.ToastEffect(message = "잘못된 접근이에요."))
            emit(ResultEvent(null))
        } else {
            scope.launchWithHandler(
                block = {
                    coroutineScope {
                        // The story and the profile load at the same time. If either throws,
                        // coroutineScope cancels the other and onError runs.
                        val mediaAsync = async {
                            storyRepository.getStory(
                                profileSno = profileSno,
                                storySno = storySno,
                            ).getOrThrow()
                        }
                        val profileAsync = async {
                            profileRepository.fetchLiveInfo().profile
                        }

                        val mediaData = mediaAsync.await()
                        val profile = profileAsync.await()

                        // ACL 검증: profile fetch 실패 or 본인 프로필 아님 → 비인가 처리
                        if (profile?.sno != profileSno) {
                            emit(UiEvent.ToastEffect(message = "잘못된 접근이에요."))
                            this@StoryEditViewModel.emit(ResultEvent(null))
                            // Leaves items and selectedMedia unset on a profile mismatch.
                            return@coroutineScope
                        }

                        // For a null story nothing is filled in, and isMediaPreparing is not
                        // cleared.
                        if (mediaData != null) {
                            originalStickers = mediaData.stickers.map { item ->
                                item.copy(transform = item.transform.normalized())
                            }

                            // Only non-deletable stickers that have a sno get locked.
                            originalStickers
                                .filter { !it.isDeletable }
                                .mapNotNull { it.sno }
                                .forEach { lockedStickerSnos.add(it) }

                            val media =
                                StoryMedia(
                                    sno = mediaData.sno,
                                    mediaUri = mediaData.story.toUri(),
                                    textColor = mediaData.textColor,
                                    bgEffect = mediaData.bgEffect,
                                )
                            selectedMedia = media

                            // Each locked sticker shows up twice in items: once as the original,
                            // once as a copy with isPreview = true.
                            val locked = originalStickers
                                .filter { lockedStickerSnos.contains(it.sno) }
                                .map { it.copy(isPreview = true) }

                            // The stickers' transforms were already normalized when
                            // originalStickers was built.
                            items = originalStickers.map {
                                it.copy(transform = it.transform.normalized())
                            } + locked

                            isMediaPreparing = false

                            // coroutineScope waits for this child. The load block therefore ends
                            // only after the first undo snapshot, taken 200 ms after items is set.
                            launch {
                                delay(200)
                                undoManager.record(items)
                            }
                        }
                    }
                },
                onError = { throwable ->
                    emit(UiEvent.ErrorDialogEvent(throwable = throwable))
                    emit(ResultEvent(null))
                },
            )
        }
    }

    /**
     * stickerId is checked against sticker snos. Selecting a locked sticker does nothing beyond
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
