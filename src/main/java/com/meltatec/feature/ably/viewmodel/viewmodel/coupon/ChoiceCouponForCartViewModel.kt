/*
 * Backs a coupon picker for cart items. It loads the coupons for the given cart serial numbers,
 * splits them into available and unavailable lists, tracks the user's selection and finishes the
 * screen with the chosen coupon. All UI state lives in one CouponListUiState flow that is changed
 * through copy, so each handler touches only its own fields. Results leave through
 * PhotoPickerEffect.Finish: with no payload on clear or on a load error, and carrying the coupon
 * and discount when a coupon is applied.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.coupon

import com.meltatec.arch.analytics.logEvent
import com.meltatec.arch.presentation.effect.global.GlobalEffect2
import com.meltatec.arch.presentation.effect.global.PhotoPickerEffect
import com.meltatec.arch.presentation.effect.global.ViewEffectWrapper
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.feature.ably.domain.dto.Coupon
import com.meltatec.feature.ably.domain.repository.CouponRepository
import com.meltatec.feature.ably.viewmodel.MessageIds
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.viewmodel.viewmodel.uistate.coupon.CouponListUiState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ChoiceCouponForCartViewModel(
    private val couponRepository: CouponRepository,
    screenContext: ScreenContext,
) : BaseViewModel(screenContext) {

    private val couponState: MutableStateFlow<CouponListUiState> = MutableStateFlow(CouponListUiState())
    val couponStateFlow: StateFlow<CouponListUiState> = couponState.asStateFlow()

    /**
     * This is a suspend function, so the caller chooses the coroutine scope, and the loading flag
     * is raised before the repository call starts.
     */
    suspend fun getCoupons(cartSno: List<Long>) {
        couponState.update {
            it.copy(isLoading = true)
        }
        try {
            // partition keeps the repository order inside each list; for example, [A available, B
            // not, C available] gives available [A, C] and unavailable [B].
            couponRepository.getCartCouponList(cartSno).partition { it.isAvailable }.let { (available, unavailable) ->
                couponState.update {
                    it.copy(
                        isLoading = false,
                        availableCoupons = available,
                        unavailableCoupons = unavailable,
                    )
                }
            }
        } catch (e: Throwable) {
            // Coroutine cancellation is swallowed silently, while any other failure shows an error
            // dialog wrapped together with a finish effect.
            if (e !is CancellationException) {
                sendAction(
                    ViewEffectWrapper(
                        GlobalEffect2.ErrorDialogEffect(
                            throwable = e,
                            message = MessageIds.ERROR_COUPON_LIST,
                        ),
                        PhotoPickerEffect.Finish(),
                    ),
                )
            }
        }
    }

    /**
     * The selection is cleared before the finish effect is sent, and the finish effect carries no
     * result map.
     */
    fun clearSelection() {
        couponState.update {
            it.copy(selectedCoupon = null)
        }
        sendAction(PhotoPickerEffect.Finish())
    }

    /**
     * 선택 쿠폰을 업데이트한다.
     * 로그는 다른 쿠폰을 다른 쿠폰을 선택할때 마다 남긴다.
     */
    fun onClickCoupon(coupon: Coupon) {
        // The click is logged when nothing was selected before, or when the new coupon's sno
        // differs from the selected one; for example, with sno 5 selected, clicking sno 5 logs
        // nothing, while clicking sno 7 logs the click.
        couponState.value.selectedCoupon?.let {
            if (coupon.sno != it.sno) {
                analytics.logEvent(
                    AnalyticsEvent.CLICK_COUPON,
                    params = mapOf(
                        AnalyticsParam.COUPON_SNO.toParam(coupon.sno),
                        AnalyticsParam.COUPON_NAME.toParam(coupon.name),
                    ),
                )
            }
        } ?: run {
            analytics.logEvent(
                AnalyticsEvent.CLICK_COUPON,
                params = mapOf(
                    AnalyticsParam.COUPON_SNO.toParam(coupon.sno),
                    AnalyticsParam.COUPON_NAME.toParam(coupon.name),
                ),
            )
        }
        // The selection is replaced on every click, including a repeated click on the coupon that
        // is already selected.
        couponState.update {
            it.copy(selectedCoupon = coupon)
        }
    }

    fun applyCoupon(discountPrice: Int) {
        // Without a selected coupon this does nothing: it neither logs nor finishes.
        couponState.value.selectedCoupon?.also { coupon ->
            analytics.logEvent(
                AnalyticsEvent.CLICK_APPLY_COUPON,
                params = mapOf(
                    AnalyticsParam.COUPON_SNO.toParam(coupon.sno),
                    AnalyticsParam.COUPON_NAME.toParam(coupon.name),
                    AnalyticsParam.DISCOUNT_PRICE.toParam(discountPrice),
                ),
            )
            // The selected coupon and the given discount are returned to the caller under these
            // two keys in the finish effect's result map.
            sendAction(
                PhotoPickerEffect.Finish(
                    mapOf(
                        "Coupons" to coupon,
                        "KEY_APPLIED_COUPON_DISCOUNT" to discountPrice,
                    ),
                ),
            )
        }
    }
}
