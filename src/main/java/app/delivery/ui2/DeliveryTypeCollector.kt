package app.delivery.ui2

import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.runtime.MutableState
import com.meltatec.feature.ably.domain.dto.Option
import com.meltatec.feature.commerce.domain.dto.DeliveryType

/**
 * FlowCollector that updates delivery type based on option selection.
 *
 * @param deliveryType Original delivery type
 * @param state MutableState for delivery type
 */
class DeliveryTypeCollector(
    private val deliveryType: DeliveryType,
    private val state: MutableState<DeliveryType>
) : FlowCollector<Option> {
    override suspend fun emit(value: Option) {
        // Falls back to the constructor's type when the option has no delivery type or get yields
        // null.
        val resolvedType = value.deliveryType?.let { DeliveryType.get(it) } ?: deliveryType
        state.value = resolvedType
    }
}
