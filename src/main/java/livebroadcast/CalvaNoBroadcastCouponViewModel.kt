package livebroadcast

import analytics.AnalyticsEvent
import analytics.AnalyticsParam as AnalyticsKey
import app.channel2.AnalyticsTracker
import app.coupon2.CalvaNoCoupon as LiveCoupon
import app.livebroadcast.CalvaNoCouponState
import app.model.AnalyticsState
import app.navigation.UiEvent
import app.paging.PagingState
import com.garlatec.android.util.exception.ResponseException
import com.meltatec.feature.ralnenia_live.domain.entity.CalvaNoCampaign
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import screen.ScreenContext
import screen.ScreenViewModel
import state2.ObservableState
import story.repository.StoryRepository

/**
 * The broadcaster's coupon sheet (CalvaNoBroadcastActivity): the campaign's coupons, the ones chosen
 * to show to viewers, and showing them. Its list state is the sheet's paging state.
 */
class CalvaNoBroadcastCouponViewModel(
    screenContext: ScreenContext,
    val calvaNoRepository: StoryRepository,
    private val listState: ObservableState<String> = ObservableState(),
) : ScreenViewModel(screenContext), AnalyticsTracker<String> by listState {
    /** Set by the add-coupon button (CouponAddAction) before the sheet opens. */
    var campaign: CalvaNoCampaign? = null

    val uiState = MutableStateFlow(CalvaNoCouponState())
    val couponState = uiState.asStateFlow()

    private val couponListState = MutableStateFlow<List<LiveCoupon>>(emptyList())
    val coupons = couponListState.asStateFlow()

    /** Loads every page of the campaign's coupons; the ones already shown start selected. */
    fun loadCoupons() {
        val campaignSno = campaign?.sno ?: return
        listState.state.value = PagingState.InitialLoadingState
        screenContext.launch {
            try {
                val loaded = mutableListOf<LiveCoupon>()
                var registered: Set<Long> = emptySet()
                var token: String? = null
                do {
                    val page = calvaNoRepository.getCoupons(campaignSno, token)
                    if (token == null) registered = page.registeredCouponSnoList.orEmpty().filterNotNull().toSet()
                    loaded += page.coupons
                    // A page that gives back the token it was asked with ends the list.
                    token = page.nextToken?.takeIf { it != token }
                } while (token != null)
                couponListState.value = loaded
                val listed = loaded.map { it.sno }.toSet()
                uiState.update {
                    it.copy(
                        selectedSnos = registered,
                        initialSelectedSnos = registered,
                        hasDeletedRegisteredCoupons = (registered - listed).isNotEmpty(),
                    )
                }
                listState.state.value = PagingState.FinishedState
            } catch (e: ResponseException) {
                listState.state.value = PagingState.ErrorState(e)
            }
        }
    }

    fun dismiss() {
        uiState.update { it.copy(isSheetVisible = false) }
    }

    /** ViewCouponModal: only logs the view. */
    fun logModalViewed() {
        screenContext.tracker.trackEvent(AnalyticsEvent.VIEW_RALNENIA_LIVE_COUPON_MODAL)
    }

    /** ToggleCouponSelection: a selected coupon is removed, another added; logged after the toggle. */
    fun toggleSelect(couponSno: Long, index: Int) {
        val updated = uiState.updateAndGet { current ->
            val selected = current.selectedSnos
            current.copy(selectedSnos = if (couponSno in selected) selected - couponSno else selected + couponSno)
        }
        screenContext.tracker.trackEvent(
            AnalyticsEvent.CLICK_SELECT_COUPON,
            params = mapOf(
                AnalyticsKey.COUPON_SNO.of(couponSno.toString()),
                AnalyticsKey.INDEX.of(index),
                AnalyticsKey.IS_REGISTERED.of(couponSno in updated.selectedSnos),
            )
        )
    }

    /** CouponDisplayAction: IS_REGISTERED is read from the selection at call time. */
    fun logDisplayCoupon(couponSno: Long, index: Int) {
        screenContext.tracker.trackEvent(
            AnalyticsEvent.DISPLAY_COUPON,
            params = mapOf(
                AnalyticsKey.COUPON_SNO.of(couponSno.toString()),
                AnalyticsKey.INDEX.of(index),
                AnalyticsKey.IS_REGISTERED.of(couponSno in uiState.value.selectedSnos),
            )
        )
    }

    /**
     * Shows the selected coupons to the viewers; the sheet closes and the campaign's coupon count
     * follows (AnalyticsState.Progress, CampaignSnoUpdater).
     */
    fun expose() {
        val campaignSno = campaign?.sno ?: return
        val selected = uiState.value.selectedSnos
        uiState.update { it.copy(isExposing = true) }
        screenContext.launch {
            try {
                calvaNoRepository.registerCoupons(campaignSno, selected.toList())
                uiState.update {
                    it.copy(isSheetVisible = false, isExposing = false, initialSelectedSnos = selected, hasDeletedRegisteredCoupons = false)
                }
                emit(AnalyticsState.Progress(selected.size))
            } catch (e: ResponseException) {
                uiState.update { it.copy(isExposing = false) }
                emit(UiEvent.ErrorDialogEvent(throwable = e, message = "쿠폰 노출에 실패했습니다"))
            }
        }
    }
}
