/*
 * Presents one goods card in a carousel and turns its user actions into analytics events, ad
 * bookkeeping, feedback, like toggling and navigation. Dagger builds it through GoodsItemFactory
 * from the goods item, its render data and its logging, and injects the use cases and repositories
 * it hands work to. Each handler derives events from logging, then launches any suspending work on
 * screenContext. Feedback results flow back through FeedbackResultObserver into the CTA state,
 * which onDetached reads and resets after undoing the feedback. parentIdentity, set through
 * setParentIdentity, is attached to the click and return actions built in setPosition.
 */
package app.goods.carousel

import android.net.Uri
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.analytics7.toLikeableGoodsParams
import app.assembly.ComponentActionHandler
import app.cart.recommend.CartPurchaseHandler
import app.cart.recommend.GoodsClickHandler
import app.cart.recommend.GoodsFeedbackActions
import app.cart.recommend.FenbeRiaPresenter
import app.coroutine.launchWithHandler
import app.repository.GoodsAdvertisementStore
import app.repository.SessionRepository2
import com.meltatec.feature.ably.domain.dto.section.logging.InhouseLoggingAction as AblyOnlyLoggingAction
import com.meltatec.feature.commerce.domain.entity.goods.AddCartableGoods
import com.meltatec.feature.commerce.domain.entity.goods.GoodsCore
import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNo
import com.meltatec.util.entity.logging.Logging
import com.meltatec.util.entity.logging.plus
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import screen.ScreenContext
import like.FenbeRiaRepository

class GoodsItemPresenter @AssistedInject constructor(
    @Assisted val item: GoodsCore,
    @Assisted override val render: SelreNo,
    @Assisted override val logging: Logging,
    fenbeRiaRepository: FenbeRiaRepository,
    private val advertisementEventRepository: GoodsAdvertisementStore,
    private val screenDescriptorRepository: SessionRepository2,
    private val likeGoodsUseCase: FenbeRiaPresenter,
    private val feedbackGoodsUseCase: GoodsFeedbackActions,
    private val clickGoodsUseCase: GoodsClickHandler,
    private val componentActionUseCase: ComponentActionHandler,
    addCartUseCase: CartPurchaseHandler,
    screenContext: ScreenContext,
) : GoodsCtaCardBase(fenbeRiaRepository, addCartUseCase, screenContext) {

    init {
        // The price text is evaluated here but not kept.
        val firstPageRendering = item.firstPageRendering
        if (firstPageRendering != null) {
            val firstPagePrice = firstPageRendering.originalPrice
            if (firstPagePrice != null) {
                String.format("%,d", firstPagePrice.toLong())
            } else {
                render.data.price
            }
        }
    }
    override val goodsSno: Long
        get() = item.goodsSno
    override val isAdvertisement: Boolean
        get() = item.isAdvertisement
    override val cartableGoods: AddCartableGoods
        get() = item

    private var parentIdentity: Int? = null

    /**
     * Logs a DISPLAY_GOODS event and, when the item carries an ad, registers that ad with the
     * advertisement store.
     */
    override fun select() {
        screenContext.retainedState.trackEventObject(
            AnalyticsEvent.DISPLAY_GOODS,
            37,
            logging.analytics,
            logging.ablyOnlyLog + AblyOnlyLoggingAction.Display.eventName,
        )
        item.ad?.run { advertisementEventRepository.addAdvertisement(this) }
    }

    override fun onItemClick() {
        // Adds TYPE=BUTTON to a copy of the analytics, and the chosen result reaches the CTA state
        // through FeedbackResultObserver.
        val updatedAnalytics = logging.analytics + mapOf(AnalyticsParam.TYPE.pair("BUTTON"))
        val updatedLog = Logging(updatedAnalytics, logging.ablyOnlyLog)
        feedbackGoodsUseCase.openFeedbackMenu(item, updatedLog, FeedbackResultObserver(this))
    }

    override fun onBadgeClick() {
        // Same path as onItemClick, but tagged TYPE=PRESS so analytics can tell the two entry
        // points apart.
        val updatedAnalytics = logging.analytics + mapOf(AnalyticsParam.TYPE.pair("PRESS"))
        val updatedLog = Logging(updatedAnalytics, logging.ablyOnlyLog)
        feedbackGoodsUseCase.openFeedbackMenu(item, updatedLog, FeedbackResultObserver(this))
    }

    override fun clear() {
        screenContext.launch {
            // The requested state is the opposite of the current one: with loading false,
            // toggleLike gets true and the log gets the Like event, and with loading true it gets
            // false and UnLike.
            val currentLoadingState = !(loading.value)
            val likeLog = Logging(
                analytics = logging.analytics,
                ablyOnlyLog = logging.ablyOnlyLog + (if (!loading.value) AblyOnlyLoggingAction.Like.eventName else AblyOnlyLoggingAction.UnLike.eventName)
            )
            val param =
                toLikeableGoodsParams(item) + logging.analytics.orEmpty()
            likeGoodsUseCase.toggleLike(
                currentLoadingState,
                item,
                likeLog,
                param,
                ::fenbeRiaEffect,
            )
        }
    }

    override fun setPosition(position: Int?) {
        val onClick = item.onClick
        // Only a card with its own click action logs CLICK_GOODS and updates its ad here, while
        // the default path below logs neither.
        if(onClick != null) {
            screenContext.retainedState.trackEventObjectWithDefaults(
                event = AnalyticsEvent.CLICK_GOODS,
                params = logging.analytics,
                ablyOnlyLog = logging.ablyOnlyLog + AblyOnlyLoggingAction.Click.eventName,
            )
            item.ad?.run { advertisementEventRepository.updateAdvertisement(this) }
        }

        screenContext.launch {
            if (onClick != null) {
                @Suppress("UNCHECKED_CAST")
                componentActionUseCase.handleAction(onClick.copyWithData(mapOf("PARENT_IDENTITY" to parentIdentity) as Map<String, Any>))
                // Returning here keeps the default goods-click handling below from also running.
                return@launch
            }

            // This is null when there is no session or when its value is not a Boolean.
            val isPackage = screenDescriptorRepository.loadSession()?.value as? Boolean
            clickGoodsUseCase.onGoodsClick(
                goods = item,
                logging = logging,
                position,
                isPackage,
            )
        }
        // Runs in its own coroutine rather than after the click handling above, and only does work
        // when the item defines a return action.
        screenContext.launch {
            val onReturn = item.onReturn
            if (onReturn != null) {
                componentActionUseCase.cacheInjectResult(
                    onReturn.copyWithData(
                        @Suppress("UNCHECKED_CAST")
                        (mapOf("PARENT_IDENTITY" to parentIdentity) as Map<String, Any>)
                    )
                )
                componentActionUseCase.processPendingAction()
            }
        }
    }

    override fun onDetached() {
        // There is nothing to undo when no feedback result is stored.
        val cta = events.value ?: return
        // The CTA state is cleared only after undoFeedback returns, and a thrown error goes to the
        // error dialog instead and leaves the state set.
        screenContext.launchWithHandler(
            block = {
                feedbackGoodsUseCase.undoFeedback(cta, logging)
                ctaMutableState.value = null
            },
            onError = ErrorDialogHandler(screenContext),
        )
    }

    override fun Uri.Builder.appendLogParams(): Uri.Builder {
        // encodedQuery replaces the whole query, so it must run before the appends below; for
        // example, nudging text "a b" becomes nudging_text=a%20b.
        render.data.nudgingText?.let { encodedQuery("nudging_text=${Uri.encode(it)}") }
        appendQueryParameter("delivery_type", item.deliveryType)
        // LIST_ID and LIST_INDEX are copied from analytics only when they are present.
        logging.analytics?.get(AnalyticsParam.LIST_ID.key)?.let {
            appendQueryParameter(
                AnalyticsParam.LIST_ID.key,
                it.toString(),
            )
        }
        logging.analytics?.get(AnalyticsParam.LIST_INDEX.key)?.let {
            appendQueryParameter(
                AnalyticsParam.LIST_INDEX.key,
                it.toString()
            )
        }
        return this
    }

    /**
     * Dagger supplies these three assisted values for each card and injects the rest.
     */
    @AssistedFactory
    interface GoodsItemFactory {
        fun create(
            goods: GoodsCore,
            render: SelreNo,
            logging: Logging,
        ): GoodsItemPresenter
    }

    /**
     * not thread safe.
     */
    @Deprecated("방식이 복잡해서.. bind 안하게 고쳐야함")
    fun setParentIdentity(index: Int) {
        // Both coroutines launched in setPosition read this value.
        parentIdentity = index
    }
}
