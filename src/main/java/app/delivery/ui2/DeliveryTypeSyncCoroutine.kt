package app.delivery.ui2

import kotlinx.coroutines.CoroutineScope
import app.purchase.option.PurchaseOptionPanel
import androidx.compose.runtime.MutableState
import com.meltatec.feature.ably.domain.dto.OptionComponent
import com.meltatec.feature.commerce.domain.dto.DeliveryType

/**
 * Synchronise delivery type with the selected purchase option panel.
 *
 * When [useDeliveryTypeOverride] is false, sets [deliveryTypeState] to [deliveryType] and
 * clears [selectedOptionState]. Otherwise, resolves the selected option from panels/grouped
 * options and observes totalState to reflect delivery type changes.
 *
 * @param useDeliveryTypeOverride Whether to resolve the delivery type from the options
 * @param deliveryType Delivery type override value
 * @param purchaseOptionPanels Purchase option panels list
 * @param groupedOptionComponents Grouped option components keyed by index
 * @param deliveryTypeState MutableState for delivery type
 * @param selectedOptionState MutableState for selected option component
 */
suspend fun CoroutineScope.syncDeliveryType(
    useDeliveryTypeOverride: Boolean,
    deliveryType: DeliveryType,
    purchaseOptionPanels: List<PurchaseOptionPanel>,
    groupedOptionComponents: Map<Int, List<OptionComponent>>,
    deliveryTypeState: MutableState<DeliveryType>,
    selectedOptionState: MutableState<OptionComponent?>
) {
    if (!useDeliveryTypeOverride) {
        deliveryTypeState.value = deliveryType
        selectedOptionState.value = null
    } else {
        val lastPanel = purchaseOptionPanels.lastOrNull()
        if (lastPanel == null) {
            // Takes the first component of the highest-keyed group, e.g. keys 0 and 2 give group
            // 2's first; an empty map or group gives null.
            val lastOptionComponent = groupedOptionComponents.maxByOrNull { it.key }?.value?.firstOrNull()
            deliveryTypeState.value = DeliveryType.get(lastOptionComponent?.deliveryType) ?: deliveryType
            selectedOptionState.value = lastOptionComponent
        } else {
            // Set before collecting, since collect suspends until the flow completes.
            selectedOptionState.value = lastPanel.optionComponent

            // Each emission updates only the delivery type; the selected option stays as set
            // above.
            lastPanel.totalState.collect(DeliveryTypeCollector(deliveryType, deliveryTypeState))
        }
    }
}
