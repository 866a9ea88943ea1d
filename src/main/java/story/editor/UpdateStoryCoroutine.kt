package story.editor

import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent
import com.meltatec.feature.ralnenia_live_story.domain.model.StoryMedia
import kotlinx.coroutines.CoroutineScope

/**
 * The story update's save (OverlaySubmitHandler): the sticker layer's image at [overlayPath], the
 * story's [media] and all its [stickers] replace the story at the backend.
 */
class UpdateStoryCoroutine(
    private val viewModel: StoryEditViewModel,
    private val storySno: Long,
    private val profileSno: Long,
    private val overlayPath: String,
    private val media: StoryMedia,
    private val stickers: List<StickerContent>,
    private val stickerCount: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.saveStorySticker(profileSno, storySno, overlayPath, media, stickers, stickerCount)
    }
}

/** The end of the save, whether it succeeded or failed: the story may be sent again. */
class UpdateStoryCompletion(
    private val viewModel: StoryEditViewModel,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.isSaving.value = false
    }
}
