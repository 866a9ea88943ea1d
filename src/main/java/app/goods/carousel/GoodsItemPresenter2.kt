/*
 * Presents one standard goods item and turns its callbacks into display tracking, like toggling,
 * click handling, feedback and ad registration. An assisted factory supplies the item, render data
 * and caller logging per instance, while the use cases come from injection. Each handler builds an
 * analytics map from the shared toXxxParams helpers, the badge params and the caller's logging. It
 * then tracks that map directly or hands it to a use case. The inherited loading flag decides the
 * like direction, and ctaMutableState carries the feedback result from onItemClick to onDetached.
 */
package app.goods.carousel

import android.net.Uri
import app.analytics7.toLikeableGoodsParams
import app.analytics7.toListParams
import app.analytics7.toMarketParams
import app.analytics7.toReviewParams
import app.analytics7.toStandardGoodsParams
import app.cart.recommend.CartPurchaseHandler
import app.cart.recommend.GoodsClickHandler
import app.cart.recommend.GoodsFeedbackActions
import app.cart.recommend.FenbeRiaPresenter
import app.coroutine.launchWithHandler
import app.repository.GoodsAdvertisementStore
import app.repository.SessionRepository2 as ScreenDescriptorRepository
import com.meltatec.feature.ably.domain.dto.section.logging.InhouseLoggingAction as AblyOnlyLoggingAction
import com.meltatec.feature.ably.domain.dto.FeedbackResult
import com.meltatec.feature.commerce.domain.entity.goods.AddCartableGoods
import com.meltatec.feature.commerce.domain.entity.goods.GoodsStandard
import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNo
import com.meltatec.util.entity.logging.Logging
import com.meltatec.util.entity.logging.plus
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import like.FenbeRiaRepository
import screen.ScreenContext
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
class GoodsItemPresenter2 @AssistedInject constructor(
    @Assisted val item: GoodsStandard,
    @Assisted override val render: SelreNo,
    @Assisted override val logging: Logging,
    fenbeRiaRepository: FenbeRiaRepository,
    private val advertisementEventRepository: GoodsAdvertisementStore,
    private val screenDescriptorRepository: ScreenDescriptorRepository,
    private val likeGoodsUseCase: FenbeRiaPresenter,
    private val feedbackGoodsUseCase: GoodsFeedbackActions,
    private val clickGoodsUseCase: GoodsClickHandler,
    addCartUseCase: CartPurchaseHandler,
    screenContext: ScreenContext
) : GoodsCtaCardBase(fenbeRiaRepository, addCartUseCase, screenContext) {

    /**
     * Only the item, render and logging vary per instance. Dagger fills every other constructor
     * argument.
     */
    @AssistedFactory
    interface GoodsItemPresenterFactory {
        fun create(
            goods: GoodsStandard,
            render: SelreNo,
            logging: Logging
        ): GoodsItemPresenter2
    }

    // Formatted price; computed on creation but not read afterwards.
    private val price: String? = item.firstPageRendering?.let { rendering ->
        rendering.originalPrice?.let {
            // Groups digits by the default locale. For example, 12900 becomes "12,900" where a
            // comma is the separator. The result falls back to render.data.price when
            // originalPrice is null, and price is null when firstPageRendering is null.
            String.format("%,d", it.toLong())
        } ?: render.data.price
    }

    override val cartableGoods: AddCartableGoods
        get() = item

    override val goodsSno: Long
        get() = item.goodsSno

    override val isAdvertisement: Boolean
        get() = item.isAdvertisement

    override fun clear() {
        // Map plus keeps the right-hand value on duplicate keys, so the caller's logging.analytics
        // overrides any key that the item-derived params also set.
        val refactoredLoggingParams =
            toListParams(item) +
                    toMarketParams(item) +
                    toStandardGoodsParams(item) +
                    toReviewParams(item) +
                    buildBadgeParams() +
                    logging.analytics.orEmpty()
        screenContext.launch {
            // loading holds the current liked flag, so this is the target state. For example, an
            // item that is not liked gives liked = true, and the Like event name is appended
            // below.
            val liked = !loading.value
            val party4Logging = Logging(
                analytics = @Suppress("UNCHECKED_CAST") (refactoredLoggingParams as Map<String, Any>),
                ablyOnlyLog = logging.ablyOnlyLog + if (!loading.value) AblyOnlyLoggingAction.Like.eventName else AblyOnlyLoggingAction.UnLike.eventName
            )
            // refactoredLoggingParams comes last here, so its keys override those from
            // toLikeableGoodsParams.
            val goodsLikeableParams =
                toLikeableGoodsParams(item) +
                        refactoredLoggingParams
            // fenbeRiaEffect is passed as the callback that posts the folder slide event.
            likeGoodsUseCase.toggleLike(liked, item, party4Logging, goodsLikeableParams, ::fenbeRiaEffect)
        }
    }

    /**
     * The list holds each badge's type. It is null when the render data has no badge list.
     */
    fun buildBadgeParams(): Map<String, Any?> = mapOf(
        AnalyticsParam.IMAGE_BADGE_LIST.pairWith(render.data.imageBadgeList?.map {
            it.type
        })
    )

    /**
     * Optional parameters are skipped when null, while delivery_type is always appended.
     */
    override fun Uri.Builder.appendLogParams(): Uri.Builder {
        return apply {
            render.data.nudgingText?.let {
                // Appended first, so nudging_text comes before the parameters below.
                appendQueryParameter("nudging_text", it)
            }
            appendQueryParameter("delivery_type", item.deliveryType)
            item.listId?.let {
                appendQueryParameter(AnalyticsParam.LIST_ID.key, it)
            }
            item.listIndex?.let {
                appendQueryParameter(AnalyticsParam.LIST_INDEX.key, it)
            }
        }
    }

    /**
     * Unlike clear, this map has no review params. The caller's analytics are merged after the
     * item params, so they win on shared keys.
     */
    override fun select() {
        val refactoredLoggingParams =
            toListParams(item) +
                    toMarketParams(item) +
                    toStandardGoodsParams(item) +
                    buildBadgeParams()

        screenContext.retainedState.trackEventObject(
            AnalyticsEvent.DISPLAY_GOODS, 37,
            refactoredLoggingParams + logging.analytics.orEmpty(),
            logging.ablyOnlyLog + AblyOnlyLoggingAction.Display.eventName
        )
        // Only advertised items have an ad, and only those are registered with the store.
        item.ad?.let {
            advertisementEventRepository.addAdvertisement(it)
        }
    }

    /**
     * DELIVERY_SCORE is added last, so it overrides any delivery score from the other maps. The
     * final argument is the session value if it is a Boolean, otherwise null.
     */
    override fun setPosition(position: Int?) {
        screenContext.launch {
            clickGoodsUseCase.onGoodsClick(
                item,
                Logging(
                    analytics = @Suppress("UNCHECKED_CAST") ((toListParams(item) +
                            toMarketParams(item) +
                            toStandardGoodsParams(item) +
                            logging.analytics.orEmpty() +
                            buildBadgeParams() +
                            mapOf(AnalyticsParam.DELIVERY_SCORE.pairWith(item.deliveryScore))) as Map<String, Any>),
                    ablyOnlyLog = logging.ablyOnlyLog + AblyOnlyLoggingAction.Click.eventName
                ),
                null,
                screenDescriptorRepository.loadSession()?.value as? Boolean
            )
        }
    }

    /**
     * The callback stores the chosen result so that onDetached can undo it later.
     */
    override fun onItemClick() {
        feedbackGoodsUseCase.openFeedbackMenu(item, logging) { feedbackResult ->
            ctaMutableState.value = feedbackResult
        }
    }

    override fun onDetached() {
        // The CTA state holds the last FeedbackResult or null. When it is null there
        // is nothing to undo.
        val feedbackResult = events.value ?: return
        // If undoFeedback throws, the reset below is skipped and the error is dropped, so the
        // stored result remains for a later call.
        screenContext.launchWithHandler(
            block = {
                feedbackGoodsUseCase.undoFeedback(feedbackResult, logging)
                ctaMutableState.value = null
            },
            onError = {}
        )
    }

    // Nothing to do for this item.
    override fun onBadgeClick() {}
}
