package goodsdetail.discount

import kotlinx.coroutines.flow.StateFlow

/**
 * Current discount section state (null until loaded) and the benefit list items.
 */
interface DiscountFlows {
    val discountFlow: StateFlow<DiscountSectionState?>
    val benefitFlow: StateFlow<List<Any>>
}
