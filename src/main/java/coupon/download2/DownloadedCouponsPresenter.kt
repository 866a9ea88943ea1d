/*
 * Backs a coupon list by keeping each coupon item with its logging data in a state flow and
 * exposing only the plain items to the UI. Clicks, displays and the more button become analytics
 * events, and clicks and more also become deeplink navigation. Coupon lookups go by sno, and an
 * unknown sno is silently ignored.
 */
package coupon.download2

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.navigation.NavigationRequest
import com.meltatec.feature.ably.domain.dto.component.item.DownloadedCouponsBody
import com.meltatec.feature.ably.domain.dto.component.item.DownloadedCouponsItem
import com.meltatec.util.entity.logging.LoggableItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import screen.ScreenContext

class DownloadedCouponsPresenter(
    val body: DownloadedCouponsBody?,
    private val items: List<LoggableItem<DownloadedCouponsItem>>,
    private val screenContext: ScreenContext,
) : CouponListActions {

    /**
     * Lets callers build presenters without passing a screen context themselves.
     */
    fun interface DownloadedCouponsFactory {
        fun create(
            body: DownloadedCouponsBody?,
            items: List<LoggableItem<DownloadedCouponsItem>>,
        ): DownloadedCouponsPresenter
    }

    /**
     * Computed on first use; a null body or null title gives an empty string.
     */
    private val couponTitle by lazy { body?.title.orEmpty() }

    /**
     * True only when the body exists and its hasMore is true; a null body or flag gives false.
     */
    private val downloadable by lazy { body?.hasMore == true }

    private val state = MutableStateFlow(items)

    /**
     * Started eagerly in screenContext, which stateIn requires to be a coroutine scope, and holds
     * an empty list until the first mapped list arrives.
     */
    val itemsState: StateFlow<List<DownloadedCouponsItem>> = CouponItemsFlow(state)
        .stateIn(screenContext, SharingStarted.Eagerly, emptyList())

    override fun getState(): StateFlow<List<DownloadedCouponsItem>> {
        return itemsState
    }

    override fun download(sno: Long) {
        // Logs a coupon click with the item's analytics, then navigates to the item's deeplink; an
        // unknown sno returns before either step.
        val loggableItem = state.value.find { it.item.sno == sno } ?: return

        screenContext.tracker.trackEvent(
            AnalyticsEvent.CLICK_COUPON,
            params = loggableItem.logging.analytics,
            ablyOnlyLog = loggableItem.logging.ablyOnlyLog,
        )
        screenContext.emit(NavigationRequest.fromDeeplink(loggableItem.item.deeplink))
    }

    override fun logDisplay(sno: Long) {
        // Searches the constructor list rather than state, which holds the same items because this
        // class never updates state.
        val loggableItem = items.find { it.item.sno == sno } ?: return

        screenContext.tracker.trackEvent(
            AnalyticsEvent.DISPLAY_COUPON,
            flags = 35,
            params = loggableItem.logging.analytics,
            ablyOnlyLog = loggableItem.logging.ablyOnlyLog,
        )
    }

    override fun isDownloadable(): Boolean {
        return downloadable
    }

    override fun getTitle(): String {
        return couponTitle
    }

    override fun onMoreClick(position: String) {
        // Without a more deeplink, no event is tracked and nothing navigates.
        val deeplink = body?.moreDeeplink ?: return
        screenContext.tracker.trackEvent(
            AnalyticsEvent.CLICK_MORE,
            params = mapOf(AnalyticsParam.POSITION.toPair(position)),
        )
        screenContext.emit(NavigationRequest.fromDeeplink(deeplink))
    }

    /**
     * Strips logging data from each emitted list so the UI sees only the coupon items.
     */
    private class CouponItemsFlow(
        private val itemsState: MutableStateFlow<List<LoggableItem<DownloadedCouponsItem>>>,
    ) : Flow<List<DownloadedCouponsItem>> {
        override suspend fun collect(collector: FlowCollector<List<DownloadedCouponsItem>>) {
            itemsState.collect(CouponItemsCollector(collector))
        }

        private class CouponItemsCollector(
            private val collector: FlowCollector<List<DownloadedCouponsItem>>,
        ) : FlowCollector<List<LoggableItem<DownloadedCouponsItem>>> {
            override suspend fun emit(value: List<LoggableItem<DownloadedCouponsItem>>) {
                // Example: a list of two loggable coupons is emitted as a list of their two items,
                // in the same order.
                collector.emit(value.map { it.item })
            }
        }
    }
}
