package app.camera.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import l2.k4_2
import l2.l4_2
import story.editor.StickerEditorViewModel

class HideOverlayCoroutine(
    private val bridge: k4_2,
    private val viewModel: StickerEditorViewModel,
    private val isGoodsSheetVisible: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The view model flag is cleared only when the bridge reports Hidden while the local sheet
        // state still says visible.
        if (bridge.b() == l4_2.Hidden && isGoodsSheetVisible.value) {
            viewModel.isGoodsSheetVisible.value = false
        }
    }
}
