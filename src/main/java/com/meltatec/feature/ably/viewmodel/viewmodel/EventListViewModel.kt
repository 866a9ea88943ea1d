/*
 * Builds the event list screen as one paged list. The first load fills it with promotion sections
 * from the repository and the current user, and later loads append closed events page by page. The
 * loader set up in init chooses a source from its Long key, writes the items into the shared list,
 * stores the last closed eventSno as the paging position and reports whether the page was empty.
 * Click handlers log analytics and send navigation effects.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel

import com.meltatec.arch.presentation.effect.global.GlobalEffect
import com.meltatec.arch.presentation.effect.global.GlobalEffect2
import com.meltatec.arch.presentation.effect.global.ViewEffectWrapper
import com.meltatec.arch.presentation.viewmodel.BaseViewModel2
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.user.repository.UserRepository
import com.meltatec.feature.ably.domain.dto.Holder
import com.meltatec.feature.ably.domain.dto.promotion.PromotionCoupon
import com.meltatec.feature.ably.domain.dto.promotion.PromotionItem
import com.meltatec.feature.ably.domain.repository.PromotionRepository
import com.meltatec.feature.ably.viewmodel.MessageIds
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.viewmodel.state.notification.NotificationState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class EventListViewModel(
    private val promotionRepository: PromotionRepository,
    private val userRepository: UserRepository,
    val notificationState: NotificationState,
    screenContext: ScreenContext,
) : BaseViewModel2<Any, Long>(screenContext) {

    /**
     * Starts true so the screen shows loading from creation; only dismissLoading clears it.
     */
    private val mutableLoading = MutableStateFlow(true)
    val loading = mutableLoading.asStateFlow()

    init {
        setupScreenState(MessageIds.EVENT_LIST)
        setupList {
            // null loads the promotions page, -1 the first page of closed events
            val items = if (it != null) {
                fetchClosedEvents(if (it == -1L) null else it)
            } else {
                loadPromotions()
            }

            updateListItems(listLiveData(), items)

            // Takes the eventSno of the last closed item now in the list, e.g. 57, so the next
            // page starts after it; with no closed item it stores -1, which the branch above turns
            // into the first closed page.
            updateLastSno((listLiveData().lastOrNull { item -> item is PromotionItem.Closed } as? PromotionItem.Closed)?.eventSno ?: -1L)
            listLiveData().notifyDataChanged()

            // An empty page returns true as the result of this load.
            items.isEmpty()
        }
        refreshState()
    }

    private suspend fun fetchClosedEvents(lastSno: Long?): List<Any> = promotionRepository.getPromotionsClosed(lastSno).let { promotions ->
        buildList<Any> {
            // The closed-events heading is added only for the first page and only when that page
            // has results, so later pages append bare items.
            if (lastSno == null && promotions.isNotEmpty())
                add(Holder.TitleClosedEvents)

            addAll(promotions)
        }
    }

    private suspend fun loadPromotions(): List<Any> {
        // Loading the promotions page fails with an exception when currentUser returns null.
        val user = userRepository.currentUser() ?: throw NullPointerException("user is null")
        return buildList<Any> {
            // Tracks whether a section has already been added, so a Divider goes only between
            // sections and never before the first one.
            var divide = false
            val (ongoing, onsale, closed) = promotionRepository.getPromotions()
            if (ongoing != null) {
                // Anonymous users get a null coupon count in the heading.
                add(Holder.CouponTitle(ongoing.title, if (user.isAnonymous) null else user.couponsCount))
                addAll(ongoing.promotions)
                divide = true
            }
            if (onsale != null) {
                if (divide)
                    add(Holder.Divider)
                add(onsale.title)
                addAll(onsale.promotions)
                // A non-anonymous user whose pushAgreedAt is null gets the user object itself as a
                // list item after the on-sale promotions.
                if (!user.isAnonymous && user.pushAgreedAt == null)
                    add(user)
                divide = true
            }
            if (closed != null) {
                if (divide)
                    add(Holder.Divider)
                add(closed.title)
                add(closed.promotions)
            }
        }
    }

    /**
     * Ends the initial loading state; refreshState republishes screen state after the change.
     */
    fun dismissLoading() {
        mutableLoading.value = false
        refreshState()
    }

    fun isLoggedIn() = userRepository.isLoggedIn()

    fun onCouponsClick() {
        // Logged-in users open the coupons web page; others get a login-required toast and the
        // sign-in action, both sent together in one wrapper.
        sendAction(if (isLoggedIn())
            GlobalEffect("com.meltatec.intent.action.WEB", extras = mapOf("url" to "coupons"))
        else
            ViewEffectWrapper(
                GlobalEffect2.ToastEffect(MessageIds.LOGIN_REQUIRED),
                GlobalEffect("com.meltatec.intent.action.SIGN")
            )
        )
    }

    fun onPromotionClick(promotion: PromotionItem) {
        // Logs the promotion's eventSno as a string before opening its URL.
        analytics.logEvent(AnalyticsEvent.CLICK_EVENT, mapOf(AnalyticsParam.EVENT_SNO.withValue(promotion.eventSno.toString())))
        sendAction(GlobalEffect.create(promotion.url))
    }

    fun onCouponClick(coupon: PromotionCoupon) {
        analytics.logEvent(AnalyticsEvent.CLICK_COUPON, mapOf(AnalyticsParam.COUPON_TYPE.withValue(coupon.type)))
        sendAction(GlobalEffect.create(coupon.url))
    }

    companion object
}
