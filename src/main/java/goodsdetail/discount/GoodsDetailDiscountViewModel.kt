/*
 * Keeps the UI state for a goods detail discount section: the final price shown, a whole-number
 * discount rate against the consumer price, and an expanded flag. recalculate rebuilds the final
 * price from the latest sale price, minus Ably Pay points when the pay benefit is checked. It runs
 * at creation, on every calculator emission and on each OnCheckAblyPay event. toggleExpanded saves
 * the new flag to preferences before publishing it.
 */
package goodsdetail.discount

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.domain.dto.goods.discount.GoodsDetailDiscount
import com.meltatec.feature.ably.domain.entity.order.expectedPrice
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import screen.ScreenContext
import storage.datastore.DataStorePreferences

class GoodsDetailDiscountViewModel(
    private val item: GoodsDetailDiscount,
    private val payBenefitState: PayBenefitPresenter?,
    isExpanded: Boolean,
    private val goodsDetailDiscountCalculator: DiscountCalculator,
    private val preferenceProvider: DataStorePreferences,
    private val screenContext: ScreenContext,
) : DiscountSectionState {
    interface Factory {
        fun create(item: GoodsDetailDiscount, payBenefitState: PayBenefitPresenter?, isExpanded: Boolean): GoodsDetailDiscountViewModel
    }

    /**
     * Base price for recalculate; starts at the item's sale price and is overwritten by each
     * calculator emission.
     */
    private var salePrice: Long = item.salePrice

    private val mutableState = MutableStateFlow(
        DiscountSectionState.UiState(
            salePrice = item.salePrice,
            isExpanded = isExpanded,
            nudging = item.topNudging,
            saleDiscountRate = 0,
        )
    )
    override val uiStateFlow: StateFlow<DiscountSectionState.UiState> =
        mutableState.asStateFlow()

    init {
        screenContext.registerAimHandler(DiscountEvent.OnCheckAblyPay::class) {
            recalculate()
        }

        screenContext.launch {
            // Runs once before collecting, so the state is computed even before the calculator
            // emits.
            recalculate()

            goodsDetailDiscountCalculator.discountState
                .collect { state ->
                    salePrice = state.salePrice
                    recalculate()
                }
        }

    }

    override fun toggleExpanded() {
        val isExpanded = !mutableState.value.isExpanded

        val properties = mapOf(
            AnalyticsParam.TOGGLE_TYPE.toPair("예상구매가"),
            AnalyticsParam.IS_ON.toPair(isExpanded),
        )
        screenContext.retainedState.trackEventObjectWithDefaults(
            event = AnalyticsEvent.CLICK_TOGGLE,
            params = properties,
        )

        screenContext.launch {
            // The preference write finishes before the state update because both run in order in
            // one coroutine.
            preferenceProvider.edit {
                putBoolean("IS_EXPANDED_MAX_DISCOUNT_IN_GOODS_DETAIL", isExpanded)
            }
            mutableState.update {
                it.copy(isExpanded = isExpanded)
            }
        }
    }

    private fun recalculate() {
        var finalPayAmount = salePrice
        payBenefitState?.also { benefitState ->
            val discount = benefitState.state.value.ablyPayBenefit
            // Points are the sum of both benefits' expected amounts for the current base price; a
            // missing benefit adds 0.
            val ablyPayPoint = (discount.benefit?.expectedPrice(salePrice) ?: 0L) +
                    (discount.firstOrderBenefit?.expectedPrice(salePrice) ?: 0L)
            benefitState.state.update {
                it.copy(ablyPayPoint = ablyPayPoint)
            }

            // Points are always published, but they reduce the price only when checked, e.g. 30000
            // minus 1500 points gives 28500.
            if (benefitState.state.value.isChecked) {
                finalPayAmount -= ablyPayPoint
            }
            // Share the resulting payment amount with the pay benefit state
            benefitState.totalPaymentAmount = finalPayAmount
        }

        mutableState.update {
            // Example: consumer price 20000 and final 15000 give (1 - 0.75) * 100 = 25; a final
            // above the consumer price goes negative and is clamped to 0, and toInt truncates 24.9
            // to 24.
            val maxDiscountRate =
                if (item.displayConsumer != 0L) {
                    ((1 - finalPayAmount.toFloat() / item.displayConsumer) * 100).coerceIn(
                        0F,
                        100F
                    )
                } else {
                    // A zero consumer price would divide by zero, so the rate falls back to 0.
                    0F
                }
            it.copy(
                salePrice = finalPayAmount,
                //XXX: 여기서는 소수점을 쓰지 않는다!
                saleDiscountRate = maxDiscountRate.toInt(),
            )
        }
    }
}
