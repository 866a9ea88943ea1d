/*
 * Removes one filter item from the fragment view model's selection when invoked with it.
 */
package app.ui3

import app.main.BannerViewModel

class DeselectFilterItemHandler(private val host: ShareGoodsFragment) : (BannerViewModel.FilterItem) -> Unit {

	override fun invoke(item: BannerViewModel.FilterItem) {
		host.viewModel.updateSelection(item = item, selected = false)
	}
}
