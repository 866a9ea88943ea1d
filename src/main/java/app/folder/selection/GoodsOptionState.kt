/*
 * Keeps the goods number taken from the screen handle and the current list of chosen purchase
 * option panels, which callers replace whole and observe through the read-only flow.
 */
package app.folder.selection

import app.purchase.option.PurchaseOptionPanel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import screen.ScreenContext

class GoodsOptionState(
    screenContext: ScreenContext
) {
    /**
     * Falls back to -1L when the handle has no goods_sno entry.
     */
    val goodsSno: Long = screenContext.handle["goods_sno"] ?: -1L
    val _chosenOptions = MutableStateFlow<List<PurchaseOptionPanel>>(emptyList())
    val chosenOptionsFlow: StateFlow<List<PurchaseOptionPanel>> = _chosenOptions.asStateFlow()

    fun setChosenOptions(chosenOptions: List<PurchaseOptionPanel>) {
        _chosenOptions.value = chosenOptions
    }

}
