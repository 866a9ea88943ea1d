package calendarstate

import app.coupon.state2.CouponViewModel
import com.meltatec.feature.commerce.domain.dto.component.item.GoodsCarouselCalendar
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** What the goods carousel calendar layout reads and calls; CouponViewModel holds it. */
interface GoodsCalendarState {
    val info: GoodsCarouselCalendar
    val dates: StateFlow<List<Date>>
    val initialIndex: Int
    val sections: List<CouponViewModel.Section>
    val notificationIds: StateFlow<Set<Long>>
    val encoreIds: StateFlow<Set<Long>>

    /** Positions the date row and the pages scroll to. */
    val scrollToIndex: Flow<Int>

    fun onVisiblePageChanged(index: Int)
    fun onClickMyNotification()
    fun onClickDate(date: Date)
    fun onClickGoods(index: Int)

    /** The action under a goods: none once bought, an open notification before the sale, an encore after it. */
    enum class ActionType { Purchased, Restockable, Selectable }
}
