/*
 * An immutable snapshot of the story editor: stickers, text mode, optional background with its
 * transform, overlay url, upload and mute flags, the dragged sticker id and which action buttons
 * show.
 */
package story.editor

import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent
import story.MediaTransform

data class StoryEditorUiState(
    val stickers: List<StickerContent>,
    val editMode: TextInputMode,
    val background: StoryMediaSource?,
    val mediaTransform: MediaTransform,
    val baseOverlayUrl: String?,
    val hasReservedPromptSticker: Boolean,
    val isUploading: Boolean,
    val isBackgroundMuted: Boolean,
    val draggingStickerId: Long?,
    val showPromptStickerAction: Boolean,
    val showGoodsTagAction: Boolean,
)
