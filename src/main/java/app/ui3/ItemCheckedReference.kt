/*
 * Adapts a FilterViewModel into a two-argument callback taking a PurchaseOptionPanel and its
 * checked flag.
 */
package app.ui3

import app.purchase.option.PurchaseOptionPanel
import app.ui.option.FilterViewModel

class ItemCheckedReference(
    private val viewModel: FilterViewModel
) : Function2<PurchaseOptionPanel, Boolean, Unit> {

    private fun FilterViewModel.onItemChecked(
        item: PurchaseOptionPanel,
        isChecked: Boolean
    ) {
        // The item's new state is set before refresh runs.
        item.setChecked(isChecked)
        refresh()
    }

    override fun invoke(
        p1: PurchaseOptionPanel,
        p2: Boolean
    ) = viewModel.onItemChecked(
        item = p1,
        isChecked = p2
    )
}
