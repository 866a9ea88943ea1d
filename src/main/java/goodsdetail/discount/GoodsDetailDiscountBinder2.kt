/*
 * Holds the title and amount shown for one discount row and keeps the amount in step with the
 * shared discount calculator. The state starts from the component's own title and amount. A
 * coroutine started in the screen context then copies in the amount of each matching calculator
 * result. The assisted factory supplies the component, while the calculator and screen context
 * come from injection.
 */
package goodsdetail.discount

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import screen.ScreenContext

class GoodsDetailDiscountBinder2 @AssistedInject constructor(
    @Assisted private val component: GoodsDetailDiscountComponent<Unit>,
    private val goodsDetailDiscountCalculator: DiscountCalculator,
    screenContext: ScreenContext,
) : DiscountSection.ResultContract {

    private val discountState = MutableStateFlow(DiscountSection.ResultContract.RefundUiState(
        title = component.title,
        amount = component.amount,
    ))

    override val state = discountState.asStateFlow()

    init {
        screenContext.launch {
            // collectLatest drops handling of an older result when a newer one arrives; if no
            // group matches, the row keeps its last amount, and the title is never changed after
            // construction.
            goodsDetailDiscountCalculator.discountState.collectLatest { result ->
                result.discountGroups.firstOrNull {
                    // A group matches only when both its groupType and itemKey equal the
                    // component's, so two rows with the same key in different groups stay
                    // separate.
                    it.groupType == component.groupType && it.itemKey == component.itemKey
                }?.let { item ->
                    discountState.update {
                        it.copy(
                            amount = item.amount
                        )
                    }
                }
            }
        }
    }

    @AssistedFactory
    interface GoodsDetailDiscountBinderFactory {
        fun create(
            component: GoodsDetailDiscountComponent<Unit>,
        ): GoodsDetailDiscountBinder2
    }
}
