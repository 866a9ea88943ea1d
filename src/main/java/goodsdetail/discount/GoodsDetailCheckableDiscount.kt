/*
 * Backs a checkable discount row. It starts checked, registers itself with the shared
 * DiscountCalculator as a request provider, and copies the calculator's latest result into its UI
 * state. A toggle flips the check locally, logs the click and asks for a recalculation. The next
 * result then decides the final check and amount.
 */
package goodsdetail.discount

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.domain.dto.goods.discount.GoodsDetailDiscountCalcRequestParam
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import screen.ScreenContext

class GoodsDetailCheckableDiscount @AssistedInject constructor(
    @Assisted private val component: GoodsDetailDiscountComponent<Unit>,
    private val calculator: DiscountCalculator,
    private val screenContext: ScreenContext,
): DiscountSection.PointContract, DiscountCalculator.CalcRequestProvider {

    @AssistedFactory
    interface Factory {
        fun create(component: GoodsDetailDiscountComponent<Unit>): GoodsDetailCheckableDiscount
    }

    /**
     * Starts checked with the component's own amount until the first calculation result arrives.
     */
    private val _state = MutableStateFlow(
        DiscountSection.PointContract.PointUiState(
            title = component.title,
            amount = component.amount,
            isChecked = true,
        ),
    )
    override val state = _state.asStateFlow()

    init {
        // Added before collection starts, so this row is in pendingRequests from construction on.
        calculator.pendingRequests.add(this)
        screenContext.launch {
            // Sync the checked state and amount with the latest calculation result.
            calculator.discountState.collectLatest { calcResult ->
                val discount = calcResult.discountGroups.find {
                    // A row counts as applied only when both keys match, so a group with the same
                    // groupType but another itemKey leaves it unchecked.
                    it.groupType == component.groupType && it.itemKey == component.itemKey
                }

                _state.update {
                    // If no group matches, isChecked turns false but the amount keeps its last
                    // value.
                    it.copy(
                        isChecked = discount != null,
                        amount = discount?.amount ?: it.amount,
                    )
                }
            }
        }
    }

    override fun onSavePoint() {
        val isChecked = !state.value.isChecked
        // Entries from logging.analytics come after IS_ON, so a duplicate IS_ON key there
        // overrides the toggled value.
        screenContext.retainedState.trackEventObject(
            AnalyticsEvent.CLICK_CHECKBOX,
            params = mapOf(AnalyticsParam.IS_ON to isChecked) + (component.logging.analytics ?: emptyMap()),
            extras = component.logging.ablyOnlyLog,
        )

        // State is updated before requesting a calculation, so getRequestParam already returns the
        // toggled value.
        _state.update { it.copy(isChecked = isChecked) }
        calculator.requestCalculation()
    }
    override fun getRequestParam(): GoodsDetailDiscountCalcRequestParam? {
        // An unchecked row gives null and adds no request.
        return when (state.value.isChecked) {
            false -> null
            else -> GoodsDetailDiscountCalcRequestParam(component.itemKey, component.groupType)
        }
    }
}
