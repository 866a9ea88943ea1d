/*
 * Adapts a selection action into a suspend callback that toggles selection of this presenter's
 * goodsSno.
 */
package app.folderdetail

import app.folder.actions.ToggleSelectionAction
import commerce.goods.GoodsItemPresenter

class GoodsSnoSelectLambda(
    val onGoodsSnoSelected: ToggleSelectionAction,
    val viewModel: GoodsItemPresenter,
) : suspend () -> Unit {
    override suspend fun invoke() {
        onGoodsSnoSelected.invoke(viewModel.goodsSno)
    }
}
