package goodsdetail.discount

import com.meltatec.feature.ably.domain.dto.cart.AblyPayBenefit
import com.meltatec.feature.ably.domain.dto.goods.discount.GoodsDetailDiscount
import kotlinx.coroutines.flow.StateFlow

/**
 * Current discount and pay benefit; the benefit may be null.
 */
interface DiscountFlows {
    val discountFlow: StateFlow<GoodsDetailDiscount>
    val benefitFlow: StateFlow<AblyPayBenefit?>
}
