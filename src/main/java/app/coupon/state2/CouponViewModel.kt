package app.coupon.state2

import com.meltatec.feature.ably.viewmodel.usecase.AuthRequester
import com.meltatec.feature.commerce.domain.dto.component.item.GoodsCarouselCalendar
import com.meltatec.util.entity.logging.Logging
import commerce.goods.GoodsItemPresenter
import commerce.goods.GoodsLoggingMapper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import calendarstate.GoodsCalendarState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import like.FenbeRiaApi
import screen.ScreenContext
import user.UserSession

/**
 * State of one goods carousel calendar component (timesale calendar): one section of goods per
 * calendar date, a date filter row, and per goods the open-notification or encore request.
 */
class CouponViewModel(
    val item: GoodsCarouselCalendar,
    val logging: Logging,
    renderMapper: GoodsLoggingMapper,
    val userSession: UserSession,
    val fenbeRiaApi: FenbeRiaApi,
    val authRequester: AuthRequester,
    val screenContext: ScreenContext,
) : GoodsCalendarState {
    /** Requests and scrolls run in the screen's scope. */
    val coroutineScope: CoroutineScope get() = screenContext
    val scope: CoroutineScope get() = screenContext

    /** One section per calendar date, in the order the server sends them. */
    override val sections: List<Section> = item.calendarItemList.map {
        Section(it.finishedAt, renderMapper.toLoggableList(it.goodsList))
    }

    /** The date filters over the goods row, one per section. */
    val headlines: List<Filter> = sections.map { Filter(it.date) }

    val selectedHeadline = MutableStateFlow(headlines.firstOrNull())

    /** Goods sno with an open notification requested (type 1) or an encore requested (type 2). */
    override val notificationIds = MutableStateFlow(item.notificationGoodsSnoList.toSet())
    override val encoreIds = MutableStateFlow(item.encoreGoodsSnoList.toSet())

    /**
     * Per goods its section's date; a sale that has not ended yet takes an open notification,
     * an ended one an encore request.
     */
    val schedules: Map<GoodsItemPresenter, Schedule> = LinkedHashMap<GoodsItemPresenter, Schedule>().apply {
        val now = Date()
        sections.forEach { section ->
            val status = if (section.date.after(now)) Status.NOTIFY else Status.ENCORE
            section.goods.forEach { put(it, Schedule(section.date, status)) }
        }
    }

    private val _events = MutableSharedFlow<Navigation>(extraBufferCapacity = 8)

    /** Forward scrolls the filter row to a filter, Backward the goods row to a goods position. */
    val events: SharedFlow<Navigation> = _events.asSharedFlow()

    suspend fun navigate(navigation: Navigation) = _events.emit(navigation)

    /** The goods row shows the visible goods' section: select its filter and scroll to it. */
    suspend fun sync(headline: Filter, sectionIndex: Int) = RefreshHandler(this, headline, sectionIndex).handle()

    override val info: GoodsCarouselCalendar get() = item

    override val dates = MutableStateFlow(sections.map { it.date })

    override val initialIndex: Int get() = 0

    /**
     * The rows scroll to a goods position (Backward, sent by a date tap); Forward (sync's section index, sent while the
     * pages scroll) is not followed here, so a scrolled page does not scroll the pages again.
     */
    override val scrollToIndex: Flow<Int> = events.filterIsInstance<Navigation.Backward>().map { it.position }

    /** The visible goods' section becomes the selected date. */
    override fun onVisiblePageChanged(index: Int) {
        var sectionIndex = 0
        while (sectionIndex < sections.size - 1 && positionOf(sectionIndex + 1) <= index) sectionIndex++
        if (sectionIndex < headlines.size && selectedHeadline.value != headlines[sectionIndex]) {
            coroutineScope.launch { sync(headlines[sectionIndex], sectionIndex) }
        }
    }

    override fun onClickMyNotification() {
        coroutineScope.launch { ClickHeadlineHandler(this@CouponViewModel).handle() }
    }

    override fun onClickDate(date: Date) {
        val sectionIndex = sections.indexOfFirst { it.date == date }
        if (sectionIndex >= 0) coroutineScope.launch { navigate(Navigation.Backward(positionOf(sectionIndex))) }
    }

    /** A tapped page clicks its goods as a goods card does (OnDismissSuspendAction: setPosition(null) runs its action). */
    override fun onClickGoods(index: Int) {
        sections.flatMap { it.goods }.getOrNull(index)?.setPosition(null)
    }

    /** Position in the goods row of the first goods of a section. */
    fun positionOf(sectionIndex: Int): Int = sections.take(sectionIndex).sumOf { it.goods.size }

    class Section(val date: Date, val goods: List<GoodsItemPresenter>)

    class Filter(val date: Date) {
        val label: String = SimpleDateFormat("M.d (E)", Locale.KOREA).format(date)
    }

    class Schedule(val date: Date, val status: Status)

    enum class Status { NONE, NOTIFY, ENCORE }

    interface GoodsCarouselCalendarItemStateFactory {
        fun create(item: GoodsCarouselCalendar, logging: Logging): CouponViewModel
    }

    /** screenContext and the repositories are not create parameters; implementations supply them. */
    interface Factory : GoodsCarouselCalendarItemStateFactory
}
