/*
 * Renders one sticker layer by handing the list and callbacks to renderStickers, adjusting the
 * selected id and lock callbacks from the boolean source and the lock flag.
 */
package app.camera.ui

import androidx.compose.runtime.Composable
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerTransform
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import app.source.BooleanSource
import app.story.ui.renderStickers

/**
 *  스티커를 레이어 별로 루프 돌면서 컴포저블을 호출하는 헬퍼 컴포저블 함수
 *  Pending-Layer, Main-Layer
 * */
@Composable
fun StickerLayerContent(
    layerStickers:         List<StickerContent>,
    statusBarInsetsAware:  Boolean,
    selectedStickerId:     Long?,
    onTransform:           (Long, StickerTransform) -> Unit,
    onSelect:              (Long) -> Unit,
    onDelete:              (Long) -> Unit,
    onLockChange:          (Long, Boolean) -> Unit,
    stickerState:          BooleanSource,
    locked:                Boolean,
) {
    // The selection passes through only when locked is true and the source reads true; otherwise
    // selectedId is null, so locked=false shows no selection.
    val sid = selectedStickerId.takeIf { locked && stickerState.get() }
    // onLockChange forwards the source's value as read at call time, while onLockContent always
    // passes false; the layer fills the full width.
    layerStickers.renderStickers(
        onTransform = onTransform,
        onSelect    = onSelect,
        onDelete    = onDelete,
        onLockChange= { id -> onLockChange(id, stickerState.get()) },
        onLockContent = { onLockChange(it, false) },
        selectedId  = sid,
        modifier    = Modifier.fillMaxWidth(1f),
        statusBarInsetsAware = statusBarInsetsAware
    )
}
