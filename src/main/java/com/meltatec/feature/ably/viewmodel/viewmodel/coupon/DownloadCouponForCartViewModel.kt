/*
 * Lists the coupons that can be downloaded for a set of cart lines and downloads them one at a
 * time or all together. getDownloadableCouponsList stores the cart lines that
 * onClickDownloadAllCoupon later sends, so it needs to run first. Each download sets isLoading
 * before it launches in coroutineScope. On success it logs analytics, clears loading, and updates
 * remainingCount and selectedSnos. Failures go to onDownloadFailed, while a failed listing shows
 * its own error dialog. A membership click navigates only when the membership coupon has a URL.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.coupon

import com.meltatec.arch.presentation.effect.global.GlobalEffect
import com.meltatec.arch.presentation.effect.global.ViewEffectWrapper
import com.meltatec.arch.presentation.extension.setAll
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.presentation.viewmodel.util.launchWithErrorHandler
import com.meltatec.feature.ably.domain.dto.DownloadableCoupon
import com.meltatec.feature.ably.domain.repository.CouponRepository
import app.auth2.CouponDownloadUseCase2
import com.meltatec.feature.ably.viewmodel.MessageIds
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.viewmodel.viewmodel.uistate.coupon.DownloadCouponUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import java.util.concurrent.CancellationException

class DownloadCouponForCartViewModel(
    private val couponRepository: CouponRepository,
    private val downloadCouponUseCase: CouponDownloadUseCase2,
    screenContext: ScreenContext
) : BaseViewModel(screenContext) {

    /**
     * This holds the cart lines from the latest listing, for use by the download-all call, and
     * stays empty until a list is loaded.
     */
    private val cartSnos = mutableListOf<Long>()
    private val mutableUiState = MutableStateFlow(DownloadCouponUiState())
    val uiState: StateFlow<DownloadCouponUiState> = mutableUiState.asStateFlow()

    // region Cart
    /**
     * [장바구니] 다운로드 쿠폰 목록 조회
     * @param cartSnos 장바구니 snos
     */
    suspend fun getDownloadableCouponsList(cartSnos: List<Long>) {
        this.cartSnos.setAll(cartSnos)
        mutableUiState.update { it.copy(isLoading = true) }
        try {
            // The repository result is destructured into the remaining count, the membership
            // coupon and the coupon list, in that order.
            val (size, membershipCoupon, downloadableCoupons) =
                couponRepository.getDownloadableCouponListForCart(cartSnos)
            // Clearing selectedSnos keeps download marks from an earlier list from carrying over
            // to the new one.
            mutableUiState.update {
                it.copy(
                    isLoading = false,
                    remainingCount = size,
                    membershipCoupon = membershipCoupon,
                    coupons = downloadableCoupons,
                    selectedSnos = setOf()
                )
            }
        } catch (e: Throwable) {
            // On cancellation, no dialog is shown, isLoading is reset, and the exception
            // is rethrown.
            mutableUiState.update {
                it.copy(isLoading = false)
            }
            if (e is CancellationException) throw e
            // Any other failure leaves the current list in place and shows an error dialog with
            // the load-failure message, wrapped in ViewEffectWrapper.
            sendAction(
                ViewEffectWrapper(
                    GlobalEffect.ErrorDialogEffect(e, MessageIds.LOAD_DOWNLOADABLE_COUPONS_ERROR)
                )
            )
        }
    }
    // endregion

    // region 쿠폰 다운로드
    /**
     * 쿠폰 전체 다운로드 클릭
     */
    fun onClickDownloadAllCoupon() {
        // Loading is set synchronously, before the launch, so the spinner appears before the
        // request starts.
        mutableUiState.update { it.copy(isLoading = true) }
        coroutineScope.launchWithErrorHandler(
            block = {
            couponRepository.downloadAllCoupons(cartSnos)
            analytics.trackEvent(
                AnalyticsEvent.CLICK_DOWNLOAD_COUPON_ALL,
                params = mapOf(
                    AnalyticsParam.COUPON_SNOS.to(mutableUiState.value.coupons.map { it.sno })
                )
            )
            mutableUiState.update {
                // After a bulk download, every listed coupon is marked downloaded and none remain;
                // coupons 11, 12 and 13 give selectedSnos {11, 12, 13}.
                it.copy(
                    isLoading = false,
                    remainingCount = 0,
                    selectedSnos = it.coupons.map { coupon -> coupon.sno }.toSet()
                )
            }
            },
            onError = ::onDownloadFailed
        )
    }

    /** A failed download ends the loading and shows the error dialog. */
    private fun onDownloadFailed(e: Throwable) {
        mutableUiState.update { it.copy(isLoading = false) }
        // Both download paths pass this as onError, so any failure clears loading and shows the
        // download-error message.
        sendAction(GlobalEffect.ErrorDialogEffect(e, MessageIds.DOWNLOAD_COUPON_ERROR))
    }

    /**
     * [다운로드] 버튼 클릭
     * @param downloadableCoupon 다운로드 쿠폰 정보
     */
    fun onClickDownloadCoupon(downloadableCoupon: DownloadableCoupon) {
        mutableUiState.update { it.copy(isLoading = true) }
        coroutineScope.launchWithErrorHandler(
            block = {
                downloadCouponUseCase.downloadCoupon(downloadableCoupon.sno)
                analytics.trackEvent(
                    AnalyticsEvent.CLICK_DOWNLOAD_COUPON,
                    params = mapOf(
                        AnalyticsParam.COUPON_SNO.to(downloadableCoupon.sno),
                        AnalyticsParam.COUPON_NAME.to(downloadableCoupon.name)
                    )
                )
                mutableUiState.update {
                    // A single download lowers the count by one and adds its sno; remaining 3 with
                    // selected {11} and coupon 12 gives 2 and {11, 12}.
                    it.copy(
                        isLoading = false,
                        remainingCount = it.remainingCount - 1,
                        selectedSnos = it.selectedSnos + downloadableCoupon.sno
                    )
                }
            },
            onError = ::onDownloadFailed
        )
    }

    /**
     * 나의 멤버십 클릭
     */
    fun onClickMyMembership() {
        // If there is no membership coupon or its URL is null, nothing happens and no analytics
        // event is logged.
        mutableUiState.value.membershipCoupon?.url?.let { url ->
            analytics.trackEvent(AnalyticsEvent.CLICK_MY_MEMBERSHIP)
            sendAction(GlobalEffect.navigate(url))
        }
    }
    // endregion
}
