/*
 * Drives a coupon download block by combining a login flag with the latest discount pricing into a
 * DownloadState, whose callbacks track impressions and start downloads. Pricing is fetched for the
 * currently chosen options and written to pricingState. onClickDownload bulk-downloads unissued
 * coupons and publishes their numbers to the event hub, and the init collector refetches pricing
 * when such an event covers every unissued coupon. downloadJob holds the one pricing fetch in
 * flight, which downloadCoupons and clearPricing cancel.
 */
package app.offer.tracking

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.auth2.CouponDownloadUseCase as DownloadCouponBulkUseCase
import app.auth2.EventHub
import app.repository.CartRepository2
import com.meltatec.feature.ably.domain.dto.option.OptionDiscountPricing
import com.meltatec.feature.ably.domain.dto.option.SelectedOptionParam
import com.meltatec.feature.ably.viewmodel.usecase.CouponDownloadUseCase
import app.folder.selection.GoodsOptionState as GoodsOptionDomain
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import screen.ScreenContext
import user.UserSession
import java.util.concurrent.CancellationException

/**
 * 쿠폰 다운로드 ViewModel
 *
 * 유저 로그인 상태와 할인 가격 정보에 따라 적절한 [DownloadState]를 방출하고,
 * 쿠폰 다운로드 완료 이벤트를 받으면 선택된 옵션 기준으로 할인 가격을 다시 조회한다.
 *
 * @see EventHub 컴포넌트 간 쿠폰 다운로드 완료 이벤트 전파
 */
internal class CouponDownloadViewModel(
    private val screenContext: ScreenContext,
    private val requireMemberUseCase: CouponDownloadUseCase,
    private val couponDownloadNotifier: EventHub,
    private val userRepository: UserSession,
    private val optionRepository: CartRepository2,
    private val downloadCouponBulkUseCase: DownloadCouponBulkUseCase,
    private val goodsOptionDom: GoodsOptionDomain,
) {
    /**
     * Falls back to -1 when the saved state holds no goods number; that value is still sent to the
     * repository and analytics.
     */
    private val goodsSno: Long = screenContext.savedState.get<Long>("goods_sno") ?: -1L
    private val couponSno: Long? = screenContext.savedState.get<Long>("coupon_sno")
    /**
     * The single pricing fetch in flight, replaced on each downloadCoupons call so only the newest
     * fetch writes pricingState.
     */
    private var downloadJob: Job? = null

    /**
     * True from the start of a fetch until it finishes or fails; a cancelled fetch leaves it
     * unchanged, so clearPricing resets it itself.
     */
    private val downloadingState = MutableStateFlow(false)
    internal val downloadingFlow: StateFlow<Boolean> = downloadingState.asStateFlow()

    private val pricingState =
        MutableStateFlow<OptionDiscountPricing?>(
            null
        )
    internal val pricingFlow = pricingState.asStateFlow()


    /**
     * Started eagerly with NoneState, so a value exists before any pricing arrives; a null pricing
     * counts as no coupons and a zero discount.
     */
    val uiState = combine(
        userRepository.stateFlow.map { user -> user.isAnonymous },
        pricingFlow,
    ) { isAnonymous, pricing ->
        val totalDiscountAmount = pricing?.discountAmount ?: 0L
        // The coupon numbers in this list also form the state key, joined by the default
        // separator, so coupons 11 and 12 give "11, 12"; IssuedState marks a stacked discount when
        // it holds more than one coupon.
        val couponList = pricing?.couponList ?: emptyList()

        // Branch order matters: anonymous users get the anonymous state even when pricing lists
        // coupons, and the empty check comes before the any/else split so IssuedState never holds
        // zero coupons.
        when {
            // 비회원이면 다운로드 버튼 표시
            isAnonymous -> {
                DownloadState.AnonymousDownloadState(
                    onClickDownload = ::onClickCouponAnonymous,
                    onDisplay = ::onDisplayCoupon
                )
            }

            // 쿠폰 리스트가 없으면 미노출
            couponList.isEmpty() -> DownloadState.NoneState

            // 받을 수 있는 쿠폰이 있다면 다운로드 버튼 노출 + 미보유 쿠폰 트래킹
            couponList.any { !it.item.isIssued } -> DownloadState.DownloadableState(
                key = couponList.joinToString { it.item.sno.toString() },
                onClickDownload = ::onClickDownload,
                onDisplay = {
                    screenContext.retainedState.trackEventObjectWithDefaults(
                        event = AnalyticsEvent.IMP_NO_COUPON,
                        params = mapOf(
                            AnalyticsParam.GOODS_SNO.toParam(goodsSno.toString()),
                            AnalyticsParam.COUPON_DISCOUNT_AMOUNT.toParam(totalDiscountAmount.toString()),
                        ),
                    )
                }
            )

            // 받을 수 있는 쿠폰이 없다면(= 모두 보유) 적용 쿠폰 상태 노출
            else -> DownloadState.IssuedState(
                key = couponList.joinToString { it.item.sno.toString() },
                isStackDiscount = couponList.size > 1,
                totalDiscountAmount = totalDiscountAmount,
                onDisplay = {
                    screenContext.retainedState.trackEventObjectWithDefaults(
                        event = AnalyticsEvent.IMP_APPLY_COUPON,
                        params = mapOf(AnalyticsParam.GOODS_SNO.toParam(goodsSno.toString())),
                    )
                }
            )
        }
    }.stateIn(
        scope = screenContext,
        started = SharingStarted.Eagerly,
        initialValue = DownloadState.NoneState
    )

    init {
        screenContext.launch {
            couponDownloadNotifier.eventStream
                // 미보유 쿠폰이 모두 방금 다운로드된 쿠폰일 때만 가격을 다시 조회한다
                .filter { downloadedCoupons ->
                    val currentCoupons = pricingState.value?.couponList ?: return@filter false
                    // Passes only when every coupon in the current pricing is already issued or in
                    // the event's set. With coupons 10 (issued), 11 and 12, the set {11, 12}
                    // triggers a refetch and {11} does not; with no pricing yet the event is
                    // dropped.
                    currentCoupons.all { it.item.isIssued || it.item.sno in downloadedCoupons }
                }
                .collectLatest { downloadCoupons() }
        }
    }



    private suspend fun fetchDiscountPricing(
        additionalOptions: List<SelectedOptionParam>,
    ) {
        // The repository result replaces the pricing outright, which recomputes uiState.
        pricingState.value = optionRepository.updateOptions(
            goodsSno = goodsSno,
            couponSno = couponSno,
            selectedOptions = additionalOptions,
        )
    }

    private fun onClickCouponAnonymous() {
        screenContext.retainedState.trackEventObjectWithDefaults(
            event = AnalyticsEvent.CLICK_COUPON,
            params = mapOf(AnalyticsParam.GOODS_SNO.toParam(goodsSno.toString())),
        )
        screenContext.launch {
            // Cancellation is rethrown so the launched coroutine stops, and any other failure ends
            // without a download. On success downloadCoupons runs, which still does nothing unless
            // the session reports a logged-in user.
            requireMemberUseCase.getIsMember()
                .onFailure { if (it is CancellationException) throw it }
                .onSuccess {
                    downloadCoupons()
                }
        }
    }

    private fun onClickDownload() {
        // Reads the pricing snapshot at click time; a missing pricing or a list with nothing
        // unissued makes the click do nothing.
        val unissuedCoupons =
            pricingFlow.value?.couponList?.filterNot { it.item.isIssued }
                ?: emptyList()
        if (unissuedCoupons.isNotEmpty()) {
            screenContext.launch {
                optionRepository.downloadCouponBulk(
                    goodsSno = goodsSno,
                    coupons = unissuedCoupons,
                )
                    .onSuccess {
                        // The published set is what the init filter matches against, so sending
                        // exactly the downloaded coupon numbers lets that filter trigger the
                        // refetch.
                        couponDownloadNotifier.publish(unissuedCoupons.map { it.item.sno }.toSet())
                    }
            }
        }
    }

    private fun onDisplayCoupon(additionalParams: Map<String, Any> = emptyMap()) {
        // Caller-supplied params come first in the sum, so the goods number entry overrides any
        // same-keyed entry they pass.
        screenContext.retainedState.trackEventObjectWithDefaults(
            event = AnalyticsEvent.DISPLAY_COUPON,
            35,
            params = additionalParams + mapOf(
                AnalyticsParam.GOODS_SNO.toParam(goodsSno.toString()),
            ),
        )
    }



    /** No option chosen (the buy sheet's): the fetch in flight is dropped and its pricing, coupons and loading cleared. */
    internal fun clearPricing() {
        // Cancelling first stops the running fetch from writing pricing after it has been cleared.
        downloadJob?.cancel()
        pricingState.value = null
        downloadingState.value = false
    }

    internal fun downloadCoupons() {
        // Logged-out sessions never start a fetch here.
        if (userRepository.isLoggedIn()) {
            // Each chosen option becomes a param with its sno and delivery type from totalState
            // and its count from priceState. With no chosen options nothing is fetched, and the
            // current pricing and loading flag stay as they are.
            goodsOptionDom.chosenOptionsFlow.value.map {
                SelectedOptionParam(
                    sno = it.totalState.value.sno,
                    count = it.priceState.value.toInt(),
                    deliveryType = it.totalState.value.deliveryType
                )
            }.takeIf { it.isNotEmpty() }?.let {
                downloadingState.value = true
                // Cancelling the previous job before launching a new one means overlapping calls
                // leave only the latest request's result.
                downloadJob?.cancel()
                downloadJob = screenContext.launch {
                    try {
                        fetchDiscountPricing(additionalOptions = it)
                        downloadingState.value = false
                    } catch (e: Throwable) {
                        // Cancellation returns without touching the flag, leaving it to whoever
                        // cancelled; other errors reset the flag and are rethrown to the scope.
                        if (e is CancellationException) return@launch
                        downloadingState.value = false
                        throw e
                    }
                }
            }
        }
    }




}
