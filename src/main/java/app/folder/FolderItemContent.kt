/*
 * Produces the per-index row content for the folder edit list. The row being dragged follows the
 * reorder state's drag offset directly. A released row eases back to zero offset over 200 ms. A
 * selected row is drawn on top with a light shadow. Until dragRange holds a value, each row
 * measures its handle's vertical bounds within its parent and stores them there for the code that
 * shares that state.
 */
package app.folder

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.insets.drawColoredShadow
import app.ui.ReorderableLazyListState
import app.ui2.AppColors
import app.ui2.AppTheme
import com.meltatec.feature.ably.domain.dto.folder.Folder

/**
 * 폴더 목록 아이템 콘텐츠
 */
internal fun FolderItemContent(
    folders: List<Folder>,
    dragState: ReorderableLazyListState,
    onFolderClick: (Folder) -> Unit,
    dragRange: MutableState<IntRange>,
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val folder = folders[index]

    // 드래그로 선택된 아이템인지 여부
    val isSelected by remember(dragState) {
        // derivedStateOf recomposes this row only when its selected result flips, not on every
        // drag-state update.
        derivedStateOf {
            dragState.isItemSelected(index)
        }
    }

    // 드래그중인 아이템은 드래그 된 위치를 목표로 함
    val targetOffsetY = if (isSelected) dragState.calculateDragOffset() ?: 0f else 0f

    // 선택이 해제된 아이템은 애니메이션과 함께 원래 위치로 돌아감
    val offsetAnimation = animateFloatAsState(
        targetValue = targetOffsetY,
        animationSpec = tween(
            durationMillis = 200,
            easing = FastOutSlowInEasing,
        ),
        label = "FolderDisplacementAnimation",
    )

    val offsetY = if (isSelected) dragState.calculateDragOffset() ?: 0f else offsetAnimation.value

    // 아이템을 현재 오프셋만큼 세로로 이동
    val graphicsLayerBlock = remember<GraphicsLayerScope.() -> Unit>(offsetY) {
        { translationY = offsetY }
    }

    val itemModifier = Modifier
        .fillMaxWidth()
        .graphicsLayer(graphicsLayerBlock)
        .then(
            if (isSelected) {
                // zIndex 1 draws the dragged row above its neighbours, which it overlaps while it
                // is translated.
                Modifier
                    .zIndex(1f)
                    .drawColoredShadow(
                        color = AppColors.Black,
                        alpha = 0.1f,
                    )
            } else {
                Modifier
            },
        )
        .background(color = AppTheme.colors.background, shape = RectangleShape)
        .padding(horizontal = 16.dp, vertical = 12.dp)

    /**
     * 드래그 범위가 아직 측정되지 않았다면 아이템의 배치 위치로 측정
     */
    var positionModifier: Modifier = Modifier
    if (dragRange.value == IntRange.EMPTY) {
        // The Unit key keeps the same callback instance across recompositions of this row.
        val onGloballyPositioned = remember<(LayoutCoordinates) -> Unit>(Unit) {
            { coordinates ->
                val position = coordinates.positionInParent().y
                val size = coordinates.size.height
                // The bottom edge is the top plus the height, so a top of 120 px and a height of
                // 48 px give the range 120..168.
                val currentOffset = position + size
                // Once this makes the range non-empty, later compositions stop attaching the
                // measuring modifier.
                dragRange.value = IntRange(
                    position.toInt(),
                    currentOffset.toInt(),
                )
            }
        }
        // The measuring modifier goes on the handle, so the stored range covers the handle's
        // bounds rather than the whole row.
        positionModifier = positionModifier.onGloballyPositioned(onGloballyPositioned)
    }

    FolderEditItem(
        folder = folder,
        isDragging = isSelected,
        onClickOrganize = onFolderClick,
        modifier = itemModifier,
        handleModifier = positionModifier,
    )
}
