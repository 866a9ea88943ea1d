package app.main

import com.garlatec.android.R
import com.meltatec.feature.ably.domain.dto.Holder
import com.meltatec.feature.ably.domain.dto.promotion.PromotionItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import screen.ListScreenViewModel
import screen.ScreenContext

class PromotionViewModel(
    private val promotionRepository: PromotionRepository,
    private val userRepository: UserRepository,
    private val notificationState: PushAllowableLocalStateRepository,
    screenContext: ScreenContext
) : ListScreenViewModel<Any, Long?>(screenContext) {

    private val loadingState = MutableStateFlow(true)
    val loading = loadingState.asStateFlow()

    init {
        observeListState(R.string.fail_to_get_event)
        startSource { closedEventSno ->
            // null loads the promotion sections, -1L the first page of closed events
            val newItems = if(closedEventSno == null) loadPromotionSections() else loadClosedEvents(closedEventSno.takeIf{it != -1L})
            setItems(items, newItems)
            // The last closed event becomes the next page's cursor; with no closed events yet, -1L
            // makes the next load fetch the first page.
            listState.closedEventSno = items.items.filterIsInstance<PromotionItem.Closed>().lastOrNull()?.eventSno ?: -1L
            items.publish()

            // An empty batch returns true.
            newItems.isEmpty()
        }

        refresh()
    }

    private suspend fun loadPromotionSections(): List<Any> {
        // Loading fails when there is no current user.
        val user = userRepository.getCurrentUser() ?: throw NullPointerException("user is null")
        val newItems = arrayListOf<Any>()
        var previousSectionExists = false

        promotionRepository.fetchPromotions().let { promotions ->
            val (coupon, event, longterm) = promotions

            if (coupon != null) {
                newItems += Holder.CouponTitle(
                    title = coupon.title,
                    availableCouponCount = user.couponsCount.takeIf { !user.isAnonymous }
                )
                newItems += coupon.promotions
                previousSectionExists = true
            }

            if (event != null) {
                // Dividers only go between sections, never before the first.
                if (previousSectionExists) newItems += Holder.Divider
                newItems += event.title
                newItems += event.promotions
                if (!user.isAnonymous && user.pushAgreedAt == null) {
                    // The user object itself becomes a row after the event promotions, only for
                    // signed-in users without push consent.
                    newItems += user
                }
                previousSectionExists = true
            }

            if (longterm != null) {
                if (previousSectionExists) newItems += Holder.Divider
                newItems += longterm.title
                // add puts the whole list in as one item, while += above adds each promotion
                // separately.
                newItems.add(longterm.promotions)
            }
        }

        return newItems
    }

    private suspend fun loadClosedEvents(closedEventSno: Long?): List<Any> {
        return promotionRepository.fetchClosedEvents(closedEventSno).let { promotions ->
            buildList {
                // The closed-events title appears only above a non-empty first page.
                if (closedEventSno == null && promotions.isNotEmpty()) add(Holder.TitleClosedEvents)
                addAll(promotions)
            }
        }
    }
}
