/*
 * Suspending block that acts on the goods sheet according to the shared visibility flag. When the
 * flag is true, it copies the view model's request state with goodsTotal cleared, the search bar
 * hidden and the query emptied, resets the editor, and then calls d on the sheet state. Otherwise
 * it only calls c.
 */
package app.camera.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState
import story.editor.StoryGoodsViewModel

class EditorVisibilityCoroutine(
    private val viewModel: StoryGoodsViewModel,
    private val bridge: SheetState,
    private val isGoodsSheetVisible: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        if (isGoodsSheetVisible.value) {
            val requestState = viewModel.requestState
            requestState.value =
                requestState.value.copy(
                    goodsTotal = null,
                    showSearchBar = false,
                    searchQuery = "",
                )
            viewModel.resetEditor()
            bridge.d()
        } else {
            bridge.c()
        }
    }
}
