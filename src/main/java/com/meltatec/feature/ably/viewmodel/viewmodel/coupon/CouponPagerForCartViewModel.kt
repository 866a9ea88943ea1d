/*
 * Shows the coupon pager for a set of cart lines and works out the cart total after a coupon is
 * picked. The cart target comes from saved state, and the tabs are built from its lines. At
 * construction the view model logs a screen view, seeds both amounts in the UI state with the cart
 * amount, and closes a performance trace. Picking a coupon sets loading, asks the repository for
 * that coupon's discount on the cart lines, then stores the discount and the reduced total. Tab
 * clicks only log analytics events.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.coupon

import androidx.lifecycle.SavedStateHandle
import com.meltatec.arch.performance.PerformanceProvider
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.feature.ably.domain.dto.Coupon
import com.meltatec.feature.ably.domain.repository.CouponRepository
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import analytics.logScreenView
import com.meltatec.feature.ably.viewmodel.viewmodel.navigation.CouponNavigation.CartTarget
import com.meltatec.feature.ably.viewmodel.viewmodel.uistate.coupon.CouponPagerInfo
import com.meltatec.feature.ably.viewmodel.viewmodel.uistate.coupon.CouponUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class CouponPagerForCartViewModel(
    savedStateHandle: SavedStateHandle,
    private val couponRepository: CouponRepository,
    performanceProvider: PerformanceProvider,
    screenContext: ScreenContext
) : BaseViewModel(screenContext) {

    /**
     * When "TARGET" is missing, this falls back to an empty cart with amount 0, so later code
     * never handles a null target.
     */
    val cartTarget =
        savedStateHandle.get<CartTarget>("TARGET") ?: CartTarget(emptyList(), 0)

    /** The screen's tabs (my coupons, then the download page), both for the cart lines of [cartTarget]. */
    val pagerInfo = CouponPagerInfo.forCart(cartTarget.snos)
    /**
     * The trace starts while the fields are set up and is finished at the end of init, so it
     * covers only the screen-view log and the state seeding.
     */
    val performanceTrace = performanceProvider.startTrace("PICK_COUPON")

    private val mutableUiState = MutableStateFlow(CouponUiState())
    val uiState: StateFlow<CouponUiState> = mutableUiState.asStateFlow()

    /**
     * Property initialisers run in declaration order before this block, so cartTarget, the trace
     * and mutableUiState already exist here.
     */
    init {
        presentationAnalytics.logScreenView(
            params = mapOf(
                AnalyticsParam.CART_SNOS.to(cartTarget.snos),
                AnalyticsParam.SELECTED_AMOUNT.to(cartTarget.amount),
                AnalyticsParam.SELECTED_COUNT.to(cartTarget.snos.size)
            )
        )
        // Both amounts start at the cart amount, so the total shows the undiscounted price until a
        // coupon is picked.
        mutableUiState.update {
            it.copy(
                selectedAmount = cartTarget.amount,
                totalAmount = cartTarget.amount
            )
        }
        performanceTrace.finish()
    }

    /**
     * Only index 0 counts as the my-coupon tab; any other index, such as 1 or 5, logs the
     * download-tab event.
     */
    fun onClickTab(tabIndex: Int) {
        if (tabIndex == 0) {
            analytics.trackEvent(AnalyticsEvent.CLICK_MY_COUPON_TAB)
        } else {
            analytics.trackEvent(AnalyticsEvent.CLICK_DOWNLOAD_COUPON_TAB)
        }
    }

    // region Cart
    /**
     * [장바구니] 장바구니 쿠폰 선택
     */
    suspend fun onClickCoupon(coupon: Coupon) {
        // Loading is set before the suspending lookup and cleared in the same update that stores
        // its result.
        mutableUiState.update {
            it.copy(isLoading = true)
        }
        // The discount depends on both the coupon and the exact cart lines, so it is fetched fresh
        // on every pick.
        val priceDiscountedForCart =
            couponRepository.getCouponDiscountPriceForCart(coupon.sno, cartTarget.snos)
        // The discount is subtracted from the cart amount. For example, an amount of 30000 and a
        // discount of 3000 give 27000, whichever coupon was chosen before.
        mutableUiState.update {
            it.copy(
                isLoading = false,
                discountPrice = priceDiscountedForCart,
                totalAmount = it.selectedAmount - priceDiscountedForCart
            )
        }
    }
    // endregion
}
