/*
 * Flips one goods id in the selected ids and assigns a new collection. For example, {1,2} toggled
 * with 2 gives {1}, and toggled with 3 gives {1,2,3}.
 */
package app.folder.actions

import app.folder2.FolderGoodsViewModel

class ToggleSelectionAction(
    private val viewModel: FolderGoodsViewModel
) : Function1<Long, Unit> {
    override fun invoke(goodsId: Long) {
        val currentSelection = viewModel.selectedGoodsIds.value
        viewModel.selectedGoodsIds.value = if (goodsId in currentSelection) {
            currentSelection - goodsId
        } else {
            currentSelection + goodsId
        }
    }
}
