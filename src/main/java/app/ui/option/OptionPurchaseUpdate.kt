/*
 * Syncs the panels' chosen options with the cart repository and shows any returned message as a
 * toast. It keeps only panels whose option came back, refreshing each with the returned item. It
 * then notifies the view model and flags no options when nothing stays chosen.
 */
package app.ui.option

import app.purchase.option.PurchaseOptionPanel
import app.navigation.UiEvent

/**
 * [selectedOptions]의 옵션 정보를 갱신
 */
class OptionPurchaseUpdate(
    private val selectedOptions: List<PurchaseOptionPanel>,
    private val viewModel: FilterViewModel
) {
    suspend fun update() {
        if (selectedOptions.isEmpty()) return

        val options = viewModel.cartRepository.syncItems(
            viewModel.goodsSno,
            ArrayList(selectedOptions.map { it.getChosenOption() })
        )

        options.message?.let {
            viewModel.emit(
                UiEvent.ToastEffect(message = it)
            )
        }

        // Options are indexed by sno; with duplicates the last one wins. A panel whose sno is
        // missing is dropped.
        val index = options.goodsOptions.associateBy {
            it.sno
        }

        viewModel.goodsOptionState.setChosenOptions(
            selectedOptions.mapNotNull { purchaseOptionPanel ->
                index[purchaseOptionPanel.getTotalState().value.sno]?.also {
                    purchaseOptionPanel.setSelectedItem(it)
                }?.let { purchaseOptionPanel }
            }
        )

        viewModel.notifyUpdated()

        if (viewModel.chosenOptionState.value.isEmpty()) {
            viewModel.noOptionState.value = true
        }
    }
}
