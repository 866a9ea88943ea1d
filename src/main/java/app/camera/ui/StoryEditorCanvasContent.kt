/*
 * Lays out the editor canvas. A full-width box holds the optional background image and the pending
 * sticker layer. The user's sticker layer is emitted after that box in the enclosing BoxScope, so
 * it draws above it. Both layers share the selection, callbacks, source and lock flag. They differ
 * in their list and in status bar insets: the pending layer always passes false, and the main
 * layer passes true only in NoneMode.
 */
package app.camera.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.callbacks2.AsyncImage
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerTransform
import app.source.BooleanSource
import story.editor.TextInputMode

/** 에디터 캔버스 및 스티커 레이어 컨테이너 */
@Composable
private fun BoxScope.StoryEditorCanvasContent(
    modifier: Modifier,
    stickers: List<StickerContent>,
    uiState: TextInputMode,
    selectedStickerId: Long?,
    onTransform: (Long, StickerTransform) -> Unit,
    onSelect: (Long) -> Unit,
    onDelete: (Long) -> Unit,
    onLockChange: (Long, Boolean) -> Unit,
    stickerState: BooleanSource,
    locked: Boolean,
    imageUrl: String?,
    onImageClick: () -> Unit,
    pendingStickers: List<StickerContent>,
) {
    // Full width comes first and the caller's modifier is chained after it.
    Box(
        modifier = Modifier.fillMaxWidth(1f).then(modifier),
    ) {
        // ── 배경 이미지
        imageUrl?.let {
            // With a null URL no image is drawn and onImageClick cannot fire; the image is cropped
            // and shown without crossfade.
            AsyncImage(
                imageUrl = it,
                modifier = Modifier.fillMaxWidth(1f),
                onClick = onImageClick,
                contentScale = ContentScale.Crop,
                crossfade = false,
            )
        }

        // ── 대기(pending) 스티커 레이어
        StickerLayerContent(
            pendingStickers, false, selectedStickerId, onTransform, onSelect, onDelete,
            onLockChange, stickerState, locked
        )
    }

    // ── 사용자가 추가한 스티커 렌더링
    StickerLayerContent(
        stickers, uiState is TextInputMode.NoneMode, selectedStickerId,
        onTransform, onSelect, onDelete, onLockChange, stickerState, locked
    )
}
