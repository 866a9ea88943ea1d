package app.purchase.option

import app.functions.ObservableState
import com.meltatec.feature.ably.domain.dto.ChosenOption
import com.meltatec.feature.ably.domain.dto.OptionComponent
import com.meltatec.feature.ably.domain.dto.TextOption
import com.meltatec.feature.ably.domain.entity.option.PurchasableOptions

/**
 * Per-option purchase state: the price, quantity and total are exposed as observable states, and
 * the selected item, memo and checked flag are changed through the setters.
 */
interface PurchaseOptionPanel {
    val selectedCount: Int
    val priceState: ObservableState<*>
    val quantityState: ObservableState<*>
    val totalState: ObservableState<*>

    val optionComponent: OptionComponent
    val textOption: TextOption?
    val chosenOption: ChosenOption

    fun setSelectedItem(item: PurchasableOptions.Item)
    fun setMemo(memo: String)
    fun setChecked(checked: Boolean)
}
