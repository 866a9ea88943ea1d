package app.purchase.option

import com.meltatec.feature.ably.domain.dto.ChosenOption
import com.meltatec.feature.ably.domain.dto.Option
import com.meltatec.feature.ably.domain.dto.OptionComponent
import com.meltatec.feature.ably.domain.dto.TextOption
import com.meltatec.feature.ably.domain.entity.option.PurchasableOptions
import kotlinx.coroutines.flow.StateFlow

/**
 * Per-option purchase state: the chosen quantity, the memo text and the selected option are
 * exposed as states, and the selected item, memo and quantity (setChecked: up or down) are changed
 * through the setters.
 */
interface PurchaseOptionPanel {
    val selectedCount: Int
    /** The chosen quantity (the first commit's callers read the count from it). */
    val priceState: StateFlow<Int>
    val quantityState: StateFlow<Int>
    val inputTextState: StateFlow<String>
    val totalState: StateFlow<Option>

    val optionComponent: OptionComponent
    val textOption: TextOption?
    val chosenOption: ChosenOption

    fun setSelectedItem(item: PurchasableOptions.Item)
    fun setMemo(memo: String)
    fun setChecked(checked: Boolean)
}
