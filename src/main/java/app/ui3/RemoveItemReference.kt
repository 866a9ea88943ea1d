/*
 * Removes one panel from the selected panels, saves the result, then tells the view model the
 * selection changed.
 */
package app.ui3

import app.ui.option.FilterViewModel
import app.purchase.option.PurchaseOptionPanel

class RemoveItemReference(val viewModel: FilterViewModel): (PurchaseOptionPanel) -> Unit {

    override fun invoke(item: PurchaseOptionPanel) {
        val oldValue = viewModel.uiState.selectedPanels.value
        val newValue = oldValue - item
        viewModel.selectedPanelsStore.save(newValue)
        viewModel.onSelectionChanged()
    }
}
