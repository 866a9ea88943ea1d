/*
 * Suspending check that sets the sticker editor view model's goods-sheet flag to false. It does so
 * only when the sheet state's b returns Hidden while the passed-in visibility flag is still true.
 */
package app.camera.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import story.editor.StickerEditorViewModel

class HideOverlayCoroutine(
    private val bridge: SheetState,
    private val viewModel: StickerEditorViewModel,
    private val isGoodsSheetVisible: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        if (bridge.b() == SheetValue.Hidden && isGoodsSheetVisible.value) {
            viewModel.isGoodsSheetVisible.value = false
        }
    }
}
