/*
 * Keeps the pager's current item on the page the view model's pageCounter emits, writing it only
 * when they differ.
 */
package goodsdetail.ui

import kotlinx.coroutines.flow.collectLatest

class CurrentPageSyncCollector(
    private val binder: GoodsDetailTabsBinder,
) {
    suspend operator fun invoke() {
        binder.viewModel.pageCounter
            .collectLatest { page ->
                if (binder.binding.pager.currentItem != page) {
                    binder.binding.pager.currentItem = page
                }
            }
    }
}
