/*
 * Syncs the selected panel option with the option repository and shows any returned message as a
 * toast. The first returned goods option becomes the chosen item; if none comes back, the chosen
 * option is cleared and the option groups are reset.
 */
package app.ui.option

import app.navigation.UiEvent
import kotlinx.coroutines.flow.update
import app.purchase.option.PurchaseOptionPanel

class PurchasableOptionsLoader(
    private val viewModel: TelneRaViewModel,
    private val selectedOption: PurchaseOptionPanel,
) {
    suspend fun load() {
        val purchasableOptions =
            viewModel.optionRepository.syncItems(viewModel.goodsSno, listOf(selectedOption.chosenOption))

        purchasableOptions.message?.let {
            viewModel.emit(UiEvent.ToastEffect(text = it))
        }
        // Goods options after the first are ignored.
        val option = purchasableOptions.goodsOptions.firstOrNull()
        if (option != null) {
            viewModel.optionState.value.chosenOption?.setSelectedItem(option)
            option.totalStock
        } else {
            viewModel.optionStateFlow.update { it.copy(chosenOption = null) }
            viewModel.resetOptionGroups()
        }
    }
}
