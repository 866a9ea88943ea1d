/*
 * Runs the order coupon picker: it reads the order target saved under "TARGET", splits its coupons
 * into usable and unusable lists and seeds the summary with the order's total price. Tapping a
 * coupon marks it selected at once, then asks OrderRepository for the order priced with that
 * coupon and stores the discount and remaining price. Applying or clearing sends the chosen coupon
 * number, or -1 for none, back as a SelectResult effect. Both state flows are written only here
 * and exposed read-only.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.order

import androidx.lifecycle.SavedStateHandle
import analytics.logScreenView
import com.meltatec.arch.performance.PerformanceProvider
import com.meltatec.arch.performance.PerformanceTrace
import com.meltatec.arch.presentation.effect.global.PhotoPickerEffect
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.feature.ably.domain.dto.Coupon
import com.meltatec.feature.ably.domain.dto.order.OrderInfoRequest
import com.meltatec.feature.ably.domain.repository.OrderRepository
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.viewmodel.viewmodel.navigation.target.OrderCouponTarget
import com.meltatec.feature.ably.viewmodel.viewmodel.uistate.coupon.CouponListUiState
import com.meltatec.feature.ably.viewmodel.viewmodel.uistate.coupon.CouponSummaryUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.math.round

class ChoiceCouponForOrderViewModel(
    handle: SavedStateHandle,
    private val orderRepository: OrderRepository,
    performanceProvider: PerformanceProvider,
    screenContext: ScreenContext,
) : BaseViewModel(screenContext) {
    val performanceTrace: PerformanceTrace = performanceProvider.startTrace("ORDER_COUPON")

    /**
     * With no saved target the screen starts with no coupons, no selection and a total price of 0.
     */
    private val target = handle.get<OrderCouponTarget>("TARGET") ?: OrderCouponTarget(null, emptyList(), 0, emptyList(), null)

    /**
     * Built once from the cart numbers and reused, with only the coupon number set on each tap.
     */
    private val requestBuilder = OrderInfoRequest.Builder(
        cartSnoArray = target.productSnos,
    )

    private val couponListState = MutableStateFlow(CouponListUiState())
    val couponListFlow = couponListState.asStateFlow()

    private val couponSummaryState = MutableStateFlow(CouponSummaryUiState())
    val couponSummaryFlow = couponSummaryState.asStateFlow()

    init {
        val available = target.coupons.filter { coupon -> coupon.isAvailable }
        val unavailable = target.coupons.filter { coupon -> !coupon.isAvailable }
        couponListState.update {
            it.copy(availableCoupons = available, unavailableCoupons = unavailable)
        }
        couponSummaryState.update {
            it.copy(totalPrice = target.totalPrice)
        }
        analytics.logScreenView(
            params = mapOf(
                "COUPON_COUNT" to target.coupons.size,
                "USABLE_COUPON_COUNT" to available.size,
            )
        )
        // Preselects the coupon whose sno matches the target's selectedSno, going through the same
        // pricing path as a tap; no match leaves nothing selected.
        target.selectedSno?.let { selectedSno ->
            target.coupons.firstOrNull { coupon ->
                coupon.sno == selectedSno.toLong()
            }?.also {
                onClickCoupon(it)
            }
        }
        performanceTrace.stop()
    }

    /**
     * Folds the three parts of remainingTime into one whole number, or null when there is none;
     * for example (1, 3, 30) gives 24 + 3 + 0.5 = 27.5, which truncates to 27.
     */
    private fun remainingMinutes(coupon: Coupon): Int? = coupon.remainingTime?.run {
        (first * 24 + second + (round(third / 60f * 100f) / 100f)).toInt()
    }

    /**
     * Only the selection is cleared; the summary keeps the last discount.
     */
    fun clearCoupon() {
        couponListState.update {
            it.copy(selectedCoupon = null)
        }
        // -1 tells the receiver that no coupon was chosen.
        sendAction(
            PhotoPickerEffect.SelectResult(
                couponData = mapOf("coupon_sno" to -1L),
            )
        )
    }

    fun onClickCoupon(coupon: Coupon) {
        screenContext.launch {
            // Selection is set before the repository call, so the list shows the tap while pricing
            // is pending.
            couponListState.update {
                it.copy(selectedCoupon = coupon)
            }
            val price = orderRepository.applyCoupon(
                orderInfoRequest = requestBuilder
                    .setCouponSno(coupon.sno)
                    .build(),
            )
            analytics.track(
                event = AnalyticsEvent.CLICK_COUPON_TYPE,
                params = mapOf(
                    AnalyticsParam.COUPON_NAME.of(coupon.name),
                    AnalyticsParam.COUPON_SNO.of(coupon.sno.toString()),
                    AnalyticsParam.COUPON_DISCOUNT_PRICE.of(coupon.discountPrice ?: 0),
                    AnalyticsParam.COUPON_DISCOUNT_RATE.of(coupon.discountPercent ?: 0),
                    AnalyticsParam.COUPON_EXPIRES_IN.of(remainingMinutes(coupon)),
                    AnalyticsParam.TOTAL_COUPON_AMOUNT.of(price.pricings.totalCouponDc),
                ),
            )
            // Remaining price is total minus the coupon discount; for example 30000 − 5000 =
            // 25000.
            couponSummaryState.update {
                it.copy(
                    couponDiscount = price.pricings.totalCouponDc,
                    remainingPrice = it.totalPrice - price.pricings.totalCouponDc,
                )
            }
        }
    }

    fun onApplyCoupon() {
        // Does nothing when no coupon is selected.
        val coupon = couponListState.value.selectedCoupon ?: return
        analytics.track(
            event = AnalyticsEvent.CLICK_APPLY_COUPON,
            params = mapOf(
                AnalyticsParam.COUPON_NAME.of(coupon.name),
                AnalyticsParam.COUPON_SNO.of(coupon.sno.toString()),
                AnalyticsParam.COUPON_DISCOUNT_PRICE.of(coupon.discountPrice ?: 0),
                AnalyticsParam.COUPON_DISCOUNT_RATE.of(coupon.discountPercent ?: 0),
                AnalyticsParam.COUPON_EXPIRES_IN.of(remainingMinutes(coupon)),
                AnalyticsParam.TOTAL_COUPON_AMOUNT.of(couponSummaryState.value.couponDiscount),
            ),
        )
        sendAction(
            PhotoPickerEffect.SelectResult(
                couponData = mapOf(
                    "coupon_sno" to coupon.sno
                ),
            )
        )
    }
}
