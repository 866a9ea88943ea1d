/*
 * Adds one filter item to the fragment view model's selection when invoked with it.
 */
package app.ui3

import app.main.BannerViewModel

class SelectFilterItemHandler(private val host: ShareGoodsFragment) : (BannerViewModel.FilterItem) -> Unit {

	override fun invoke(item: BannerViewModel.FilterItem) {
		host.viewModel.updateSelection(item = item, selected = true)
	}
}
