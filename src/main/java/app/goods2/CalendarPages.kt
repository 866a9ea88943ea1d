package app.goods2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.coupon.state2.CouponViewModel
import app.goods.card.GoodsCardContent
import app.ui2.AppTheme
import calendarstate.GoodsCalendarState
import gesture.debouncedClickable
import java.util.Date

/** The calendar carousel's pieces as its compiled slots (GoodsCalendarComposable, GoodsCarouselCalendarContent) call them. */
object GoodsCarouselComponents {
    /** The goods' action button for its schedule status; [isApplied] is FavoriteIdCheck (a raw Function0 answering a Boolean). */
    @Composable
    fun ActionFooter(status: CouponViewModel.Status, isApplied: () -> Any?, onClick: () -> Unit, modifier: Modifier) {
        val type = when (status) {
            CouponViewModel.Status.NONE -> GoodsCalendarState.ActionType.Purchased
            CouponViewModel.Status.NOTIFY -> GoodsCalendarState.ActionType.Restockable
            CouponViewModel.Status.ENCORE -> GoodsCalendarState.ActionType.Selectable
        }
        GoodsActionFooter(type, { isApplied() == true }, onClick, modifier)
    }

    /** The countdown tag over the goods image. */
    @Composable
    fun CountdownText(date: Date, modifier: Modifier) = TimerTag(modifier = modifier, date = date)
}

/** One date of the date row: its label, a tap scrolls to its goods. */
@Composable
fun DateChip(date: Date, onClick: () -> Unit) {
    Text(
        text = CouponViewModel.Filter(date).label,
        modifier = Modifier
            .background(AppTheme.colors.backgroundSecondary, RoundedCornerShape(16.dp))
            .debouncedClickable(true, onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        style = AppTheme.typography.body,
    )
}

/** The page shown when no date has goods: the page's height, empty. */
@Composable
fun CalendarEmptyPage(state: GoodsCalendarState) {
    Box(Modifier.fillMaxWidth().height(240.dp))
}

/** Goods page [index] of the calendar: the goods card with its countdown over it and its action under it. */
@Composable
fun CalendarGoodsPage(state: GoodsCalendarState, index: Int, notificationIds: Set<Long>, encoreIds: Set<Long>) {
    // CouponViewModel is the only GoodsCalendarState; the card slots take it.
    val viewModel = state as CouponViewModel
    val goods = remember(state) { state.sections.flatMap { it.goods } }[index]
    val notified = remember { mutableStateOf(notificationIds) }
    notified.value = notificationIds
    val encored = rememberUpdatedState(encoreIds)
    val footer = remember(viewModel) { GoodsCalendarComposable(viewModel, notified, encored) }
    val overlay = remember(viewModel) { GoodsCarouselCalendarContent(viewModel) }
    Box(Modifier.padding(horizontal = 16.dp)) {
        GoodsCardContent(
            clickable = false,
            viewModel = goods,
            onCardClick = null,
            isEnabled = true,
            layoutPadding = PaddingValues(0.dp),
            compact = false,
            showPrice = true,
            extraContent = { footer(this, goods) },
        )
        overlay(this, goods)
    }
}
