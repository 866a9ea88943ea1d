/*
 * Suspend callback that refreshes the given goods presenter when invoked.
 */
package app.folderdetail

import commerce.goods.GoodsItemPresenter

class ViewModelRefreshLambda(
    val viewModel: GoodsItemPresenter,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.refresh()
    }
}
