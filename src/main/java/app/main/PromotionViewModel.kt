/*
 * Builds the promotions screen list one load at a time, using a key kept in listState. A null key
 * loads the coupon, event and long-term sections, and -1L loads the first page of closed events.
 * Any other key loads the closed events that follow that event number. After each load, the key
 * becomes the number of the last closed event in the list, or -1L when there is none, and the next
 * refresh uses it. Click and title actions go to handler objects that receive this view model.
 */
package app.main

import com.garlatec.android.R
import com.meltatec.feature.ably.domain.dto.Holder
import com.meltatec.feature.ably.domain.dto.promotion.PromotionItem
import com.meltatec.feature.ably.domain.dto.promotion.PromotionCoupon
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import screen.ListScreenViewModel
import repository.PromotionRepository
import com.meltatec.arch.user.repository.UserRepository
import app.eventlist.CouponClickHandler
import app.eventlist.EventClickHandler
import app.eventlist.LoginOrCouponsAction
import app.eventlist.ResetStateAction
import screen.ScreenContext

class PromotionViewModel(
    private val promotionRepository: PromotionRepository,
    internal val userRepository: UserRepository,
    private val notificationState: PushAllowableLocalStateRepository,
    screenContext: ScreenContext
) : ListScreenViewModel<Any, Long>(screenContext) {

    /**
     * Internal, so other code in the module can change it; the screen reads it only through
     * loading.
     */
    internal val loadingState = MutableStateFlow(true)
    val loading = loadingState.asStateFlow()

    init {
        observeListState(R.string.fail_to_get_event)
        startSource { closedEventSno ->
            // null loads the promotion sections, -1L the first page of closed events
            val newItems = if(closedEventSno == null) loadPromotionSections() else loadClosedEvents(closedEventSno.takeIf{it != -1L})
            items.setItems(newItems)
            // Example: after the sections load there is no Closed item, so the key becomes -1L and
            // the next load asks for the first closed page. If the list then ends with event 35,
            // the next load passes 35 to fetchClosedEvents.
            listState.value = items.items.filterIsInstance<PromotionItem.Closed>().lastOrNull()?.eventSno ?: -1L
            items.publish()

            // Reports whether this load produced no items.
            newItems.isEmpty()
        }

        // Requests the first load as soon as the source is set up.
        refresh()
    }

    private suspend fun loadPromotionSections(): List<Any> {
        // With no current user the load throws, because the coupon count and push row need user
        // data.
        val user = userRepository.getCurrentUser() ?: throw NullPointerException("user is null")
        val newItems = arrayListOf<Any>()
        // Records whether an earlier section was added, so a Divider appears only between sections
        // and never before the first one.
        var previousSectionExists = false

        promotionRepository.fetchPromotions().let { promotions ->
            val (coupon, event, longterm) = promotions

            if (coupon != null) {
                newItems += Holder.CouponTitle(
                    title = coupon.title,
                    couponsCount = user.couponsCount.takeIf { !user.isAnonymous }
                )
                newItems.addAll(coupon.promotions)
                previousSectionExists = true
            }

            if (event != null) {
                if (previousSectionExists) newItems += Holder.Divider
                newItems += event.title
                newItems.addAll(event.promotions)
                // The user object is added as its own row after the event promotions, but only for
                // a non-anonymous user whose pushAgreedAt is still null.
                if (!user.isAnonymous && user.pushAgreedAt == null) {
                    newItems += user
                }
                previousSectionExists = true
            }

            if (longterm != null) {
                if (previousSectionExists) newItems += Holder.Divider
                newItems += longterm.title
                // add puts the whole list in as one item, while addAll above adds each promotion
                // separately.
                newItems.add(longterm.promotions)
            }
        }

        return newItems
    }

    private suspend fun loadClosedEvents(closedEventSno: Long?): List<Any> {
        return promotionRepository.fetchClosedEvents(closedEventSno).let { promotions ->
            buildList {
                // The closed-events title is added only to the first page (null key), and only
                // when that page has entries, so later pages do not repeat it.
                if (closedEventSno == null && promotions.isNotEmpty()) add(Holder.TitleClosedEvents)
                addAll(promotions)
            }
        }
    }

    /** The push row's state holder, which the screen shows beside the list. */
    val eventList: PushAllowableLocalStateRepository get() = notificationState

    /** True once the loaded list holds nothing. */
    val hasNoEvents get() = isEmptyState

    /** Asks the source for its next load (the sections first, then pages of closed events). */
    fun refresh() = listState.track()

    /** Loads the list again from the promotion sections. */
    fun reload() = reset()

    fun onClickMyCoupon() = LoginOrCouponsAction(this)()

    fun onClickPromotionCoupon(coupon: PromotionCoupon) = CouponClickHandler(this)(coupon)

    fun onClickPromotion(item: PromotionItem) = EventClickHandler(this)(item)

    fun hideClosedEventTitle() = ResetStateAction(this)()
}
