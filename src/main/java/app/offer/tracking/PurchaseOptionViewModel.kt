/*
 * Holds a purchase option panel's state: the selected option, the memo text and the quantity, each
 * a private MutableStateFlow exposed read-only. Selecting an item copies its stock into the option
 * and clamps the quantity to it. setChecked steps the quantity up or down within a stock cap of 99
 * and the per-person order limit. When that limit blocks an increase, it emits an alert dialog
 * through the screen context and leaves the quantity unchanged. chosenOption builds a fresh
 * ChosenOption from the current flow values on every read.
 */
package app.offer.tracking

import com.meltatec.feature.ably.domain.dto.ChosenOption
import com.meltatec.feature.ably.domain.dto.Option
import com.meltatec.feature.ably.domain.dto.OptionComponent
import com.meltatec.feature.ably.domain.dto.TextOption
import com.meltatec.feature.ably.domain.entity.option.PurchasableOptions
import com.meltatec.feature.commerce.domain.dto.DeliveryType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.navigation.DialogEvent
import app.purchase.option.PurchaseOptionPanel
import screen.ScreenContext

class PurchaseOptionViewModel(
    initialOption: Option,
    override val optionComponent: OptionComponent,
    override val textOption: TextOption?,
    private val screenContext: ScreenContext,
) : PurchaseOptionPanel {
    private val _selectedOption = MutableStateFlow(initialOption)
    val selectedOption = _selectedOption.asStateFlow()
    private val _inputText = MutableStateFlow("")
    val inputText = _inputText.asStateFlow()
    private val _quantity = MutableStateFlow(1)
    val quantity = _quantity.asStateFlow()

    override val chosenOption: ChosenOption
        get() = ChosenOption(
            option = selectedOption.value,
            textOption = textOption,
            text = _inputText.value.takeIf { textOption != null },
            ea = _quantity.value,
            deliveryType = selectedOption.value.deliveryType ?: DeliveryType.STANDARD.value,
            standardDeliveryMessage = optionComponent.standardDeliveryMessage,
            deliveryLeadDays = optionComponent.deliveryLeadDays
        )

    override val priceState: StateFlow<Int> get() = quantity

    override val quantityState: StateFlow<Int> get() = quantity

    override val inputTextState: StateFlow<String> get() = inputText

    override val totalState: StateFlow<Option> get() = selectedOption

    override fun setMemo(text: String) {
        _inputText.value = text
    }

    override fun setSelectedItem(purchasable: PurchasableOptions.Item) {
        _selectedOption.update {
            it.copy(stock = purchasable.totalStock)
        }
        // Keeps the quantity within the new stock. For example, quantity 5 with totalStock 3
        // becomes 3.
        _quantity.value = minOf(purchasable.totalStock, _quantity.value)
    }

    /**
     * Caps stock at 99: a stock of 150 yields 99, and a stock of 20 yields 20.
     */
    override val selectedCount: Int get() = minOf(selectedOption.value.stock, MAX_STOCK_COUNT)

    // Raises or lowers the quantity; raising is blocked with a dialog once the per-person order limit is reached.
    override fun setChecked(isChecked: Boolean) {
        val q = if (isChecked) {
            selectedOption.value.let { option ->
                val maxOrderLimitCount = option.maxOrderLimitCount
                val newQuantity = _quantity.value + 1
                if (maxOrderLimitCount != null) {
                    val purchaseCount = option.purchaseCount ?: 0
                    // With no earlier purchases the whole limit is available. For example, with
                    // limit 3 and quantity 3, newQuantity is 4, so the dialog is shown and the
                    // return leaves the quantity at 3.
                    if (purchaseCount == 0) {
                        if (newQuantity > maxOrderLimitCount) {
                            screenContext.emit(
                                DialogEvent.AlertDialogEvent(
                                    title = String.format(
                                        "%,d개까지 구매 가능한 옵션이에요",
                                        maxOrderLimitCount
                                    ),
                                    message = option.optionNames.joinToString("/") + String.format(
                                        " 옵션은 인당 최대 %,d개까지 구매할 수 있어요.",
                                        maxOrderLimitCount
                                    ),
                                    positiveText = "확인"
                                )
                            )
                            return
                        }
                    } else if (newQuantity > maxOrderLimitCount - purchaseCount) {
                        // Earlier purchases use up part of the limit. For example, limit 5 with
                        // purchaseCount 2 leaves room for 3, so stepping from 3 to 4 shows this
                        // dialog.
                        screenContext.emit(
                            DialogEvent.AlertDialogEvent(
                                title = "구매 가능한 수량을 초과했어요",
                                message = "장바구니에 담겨있거나 이미 구매를 한 옵션이에요. 장바구니 또는 주문내역에서 확인해주세요.",
                                positiveText = "확인"
                            )
                        )
                        return
                    }
                }
                // Even within the order limit, the step is capped by selectedCount, so at the cap
                // the quantity stays the same.
                newQuantity.coerceAtMost(selectedCount)
            }
        } else {
            // Decreasing never goes below 1.
            maxOf(1, _quantity.value - 1)
        }
        _quantity.value = q
    }

    companion object {
        private const val MAX_STOCK_COUNT = 99
    }
}
