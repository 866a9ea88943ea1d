/*
 * View model for a list of downloadable coupons. It holds the items in a MutableStateFlow, exposes
 * them without logging data as a StateFlow, and routes taps to analytics, navigation and the
 * download flow. A download runs in screenContext through requireUser with a CouponClickHandler.
 * The completion step elsewhere in this package writes back to itemsState, and that change then
 * reaches state.
 */
package coupon.download2

import com.meltatec.feature.ably.domain.dto.component.item.DownloadableCouponsBody
import com.meltatec.feature.ably.domain.dto.component.item.DownloadableCouponsItem
import com.meltatec.feature.ably.viewmodel.usecase.CouponDownloadUseCase
import com.meltatec.util.entity.logging.LoggableItem
import screen.ScreenContext
import app.auth2.CouponDownloadUseCase2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.navigation.NavigationRequest
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
class DownloadableCouponsViewModel(
    val body: DownloadableCouponsBody?,
    itemList: List<LoggableItem<DownloadableCouponsItem>>,
    val requireMemberUseCase: CouponDownloadUseCase,
    val downloadCouponUseCase: CouponDownloadUseCase2,
    val screenContext: ScreenContext
) : CouponItemActions {

    val items = itemList
    val itemsState = MutableStateFlow(items)
    
    /**
     * Sharing starts eagerly in screenContext, so the mapping runs at once. emptyList is only the
     * value seen before the first list is mapped.
     */
    override val state: StateFlow<List<DownloadableCouponsItem>> =
        DownloadableItemsFlow(itemsState)
            .stateIn(screenContext, SharingStarted.Eagerly, emptyList())

    override val title: String by lazy(CouponTitleProvider(this))

    override fun download(sno: Long) {
        // Looks up the current state rather than the initial list. An unknown sno returns without
        // launching anything.
        val item = itemsState.value.find { it.item.sno == sno } ?: return
        screenContext.launch {
            requireMemberUseCase.requireUser(
                CouponClickHandler(this@DownloadableCouponsViewModel, item)
            )
        }
    }

    override fun logDisplay(sno: Long) {
        // Searches the constructor's list, not itemsState. A missing sno logs nothing.
        val item = items.find { it.item.sno == sno }
        if(item != null) {
            screenContext.tracker.trackEventObject(
                event = AnalyticsEvent.DISPLAY_COUPON,
                params = item.logging.analytics,
                ablyOnlyLog = item.logging.ablyOnlyLog
            )
        }
    }

    override fun onMoreClick(position: String) {
        // Does nothing unless body and its moreDeeplink are both non-null. The click is tracked
        // before the deeplink navigation is emitted.
        body?.moreDeeplink?.let {
            screenContext.tracker.trackEventObjectWithDefaults(
                AnalyticsEvent.CLICK_MORE,
                params = mapOf(AnalyticsParam.POSITION to position),
            )
            screenContext.emit(NavigationRequest.DeeplinkFactory.create(it))
        }
    }

    interface ViewModelFactory {
        fun create(
            body: DownloadableCouponsBody?,
            itemList: List<LoggableItem<DownloadableCouponsItem>>
        ): DownloadableCouponsViewModel
    }

    /**
     * Maps each emitted list of logged items to the bare items, so [LoggableItem(log, coupon)]
     * becomes [coupon]. Collecting this flow collects the source.
     */
    private class DownloadableItemsFlow(
        private val source: Flow<List<LoggableItem<DownloadableCouponsItem>>>
    ) : Flow<List<DownloadableCouponsItem>> {
        private class DownloadableItemsCollector(
            private val downstream: FlowCollector<List<DownloadableCouponsItem>>
        ) : FlowCollector<List<LoggableItem<DownloadableCouponsItem>>> {
            override suspend fun emit(value: List<LoggableItem<DownloadableCouponsItem>>) {
                downstream.emit(value.map { it.item })
            }
        }
        override suspend fun collect(collector: FlowCollector<List<DownloadableCouponsItem>>) {
            source.collect(DownloadableItemsCollector(collector))
        }
    }
}
