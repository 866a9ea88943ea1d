/*
 * Builds a goods card from the data of a loaded Success state and selects it; a null card is
 * skipped.
 */
package ixmerio.ui

import app.goods.carousel.GoodsItemPresenter
import app.ixmerio.category.ShortformItemViewModel

class ShortformDataSuspendAction(val viewModel: ShortformItemViewModel, val successState: ShortformItemViewModel.ShortformState.Success) : suspend () -> Unit {
  override suspend fun invoke() {
    val shortform = successState.data
    (viewModel.toGoodsCard(shortform) as GoodsItemPresenter?)?.select()
  }
}
