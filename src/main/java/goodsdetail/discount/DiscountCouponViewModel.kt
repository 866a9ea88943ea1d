/*
 * Holds the UI state of one coupon row in the goods detail discount section and keeps it in step
 * with the shared DiscountCalculator. On creation it registers itself as a request provider and
 * starts two collectors on the screen scope. One collector reads recalculated discount groups to
 * set the coupon's amount and applied flag. The other marks the coupon issued when its sno appears
 * in a download event. Taps toggle the applied flag and request a recalculation, while onIssue
 * downloads the coupon after a login check.
 */
package goodsdetail.discount

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.domain.dto.goods.discount.GoodsDetailDiscountCalcRequestParam
import com.meltatec.feature.ably.viewmodel.usecase.AuthRequester
import com.garlatec.android.util.exception.ResponseKnownException
import app.auth2.CouponDownloadUseCase2
import app.auth2.EventHub
import app.navigation.DialogRoute.ToastEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import screen.ScreenContext
import user.UserSession

/**
 * UI state holder for a coupon item of the goods detail discount section
 */
class DiscountCouponViewModel(
    private val getLogging: () -> Map<String, Any?>,

    private val component: GoodsDetailDiscountComponent<Factory.CouponDetail>,
    private val screen: ScreenContext,

    private val goodsDetailDiscountCalculator: DiscountCalculator,
    private val goToSignUseCase: AuthRequester,
    private val userRepository: UserSession,
    private val downloadCouponUseCase: CouponDownloadUseCase2,
    private val couponDownloadNotifier: EventHub,
) : DiscountSection.CouponContract, DiscountCalculator.CalcRequestProvider {
    /**
     * Starts as applied, with the component's own title, amount and issued flag, until the first
     * calculator result arrives.
     */
    private val uiState = MutableStateFlow(
        DiscountSection.CouponContract.CouponUiState(
            title = component.title,
            discountAmount = component.amount,
            isAppliedCoupon = true,
            isIssued = component.detail.isIssued,
        ),
    )
    override val state: StateFlow<DiscountSection.CouponContract.CouponUiState> = uiState.asStateFlow()


    init {
        // Adds this CalcRequestProvider to the calculator's pendingRequests, so this coupon's
        // param can take part in calculation requests.
        goodsDetailDiscountCalculator.pendingRequests.add(this)
        screen.launch {
            // A group matches only when both groupType and itemKey equal this component's. If no
            // group matches, the coupon is shown as not applied and keeps its last amount, so an
            // amount of 3000 stays 3000.
            goodsDetailDiscountCalculator.discountState.collectLatest { discountState ->
                val thisDiscount = discountState.discountGroups
                    .find { it.groupType == component.groupType && it.itemKey == component.itemKey }
                uiState.update {
                    it.copy(
                        discountAmount = thisDiscount?.amount ?: it.discountAmount,
                        isAppliedCoupon = thisDiscount != null,
                    )
                }
            }
        }
        screen.launch {
            couponDownloadNotifier.eventStream.collectLatest { downloadedCouponSnos ->
                val isMyCouponIssued = downloadedCouponSnos.contains(component.detail.sno)
                // Only ever sets isIssued to true. An event without this sno leaves the state
                // unchanged.
                if (isMyCouponIssued) {
                    uiState.update { state ->
                        state.copy(
                            isIssued = true,
                        )
                    }
                }
            }
        }
    }

    override fun onCouponClick() {
        // The toggle is computed from the current state, so an applied coupon becomes false and is
        // logged as IS_ON false before the state changes.
        val newState = !uiState.value.isAppliedCoupon
        val logging = component.logging
        screen.tracker.trackEvent(
            event = AnalyticsEvent.CLICK_CHECKBOX,
            params = mapOf(
                AnalyticsParam.IS_ON to newState,
            ) + (logging.analytics ?: emptyMap()),
            ablyOnlyLog = logging.ablyOnlyLog,
        )
        uiState.update {
            it.copy(
                isAppliedCoupon = newState,
            )
        }
        // immediate recalculate to update after select this one\

        goodsDetailDiscountCalculator.requestCalculation()
    }

    override fun getRequestParam(): GoodsDetailDiscountCalcRequestParam? {
        // Returning null while the coupon is unapplied leaves it out of the calculation request.
        // When applied, the param carries itemKey, groupType and a map such as "sno" to 123.
        if (!uiState.value.isAppliedCoupon) return null
        return GoodsDetailDiscountCalcRequestParam(
            component.itemKey,
            component.groupType,
            mapOf(
                "sno" to component.detail.sno,
            ),
        )
    }

    override fun onIssue() {
        // An already issued coupon does nothing. This check runs before the coroutine starts.
        if (uiState.value.isIssued) return
        screen.launch {
            try {
                // A logged-out user is sent to auth, and nothing is downloaded or marked issued.
                if (userRepository.isLoggedIn().not()) {
                    goToSignUseCase.requestAuth()
                    return@launch
                }
                downloadCouponUseCase.downloadCoupon(component.detail.sno)
                screen.tracker.trackEvent(
                    AnalyticsEvent.COMPLETE_DOWNLOAD_COUPON,
                    47,
                    getLogging() + mapOf(
                        AnalyticsParam.COUPON_SNO to component.detail.sno.toString(),
                        AnalyticsParam.COUPON_NAME to component.title,
                        AnalyticsParam.IS_DOWNLOAD_ALL to false,
                        AnalyticsParam.POSITION to "TOGGLE",
                    ) + (component.logging.analytics ?: emptyMap()),
                    component.logging.ablyOnlyLog,
                )

                screen.emit(
                    ToastEvent("쿠폰이 발급되었습니다"),
                )
                // The issued flag is set only after the download, the tracking event and the toast
                // have all completed without throwing.
                uiState.update {
                    it.copy(isIssued = true)
                }
            } catch (e: ResponseKnownException) {
                // Only ResponseKnownException is caught here. It shows the exception's detail
                // message or the fixed fallback text, and the state stays not issued.
                screen.emit(
                    ToastEvent(e.detail?.message ?: "쿠폰을 발급받지 못했습니다"),
                )
            }
        }
    }

    interface Factory {
        fun create22(
            getLogging: () -> Map<String, Any?>,
            component: GoodsDetailDiscountComponent<CouponDetail>,
        ): DiscountCouponViewModel

        /**
         * sno is matched against download events and sent as the calculation param.
         */
        data class CouponDetail(val sno: Long, val isIssued: Boolean)
    }
}
