/*
 * Shared base for goods cards with a call-to-action button, built on FenbeRiaHost and presented as
 * a goods item. refresh() reads the rendered CTA button and tracks its click event. It then either
 * opens a buy-option sheet for cartableGoods in a coroutine or follows the button's deeplink.
 * Subclasses supply cartableGoods, results flow out through events, and the item URI is built once
 * from the log parameters.
 */
package app.goods.carousel

import android.net.Uri
import app.cart.recommend.CartPurchaseHandler
import app.navigation.NavigationRequest
import com.meltatec.feature.ably.domain.dto.FeedbackResult
import com.meltatec.feature.commerce.domain.entity.goods.AddCartableGoods
import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoCtaActionType
import commerce.goods.GoodsItemPresenter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import like.FenbeRiaRepository
import screen.ScreenContext

abstract class GoodsCtaCardBase(
    fenbeRiaRepository: FenbeRiaRepository,
    val addCartUseCase: CartPurchaseHandler,
    screenContext: ScreenContext
) : FenbeRiaHost(fenbeRiaRepository, screenContext),
    GoodsItemPresenter {

    /**
     * Starts as null. events exposes it read-only, so only code that holds ctaMutableState can
     * publish a result.
     */
    val ctaMutableState = MutableStateFlow<FeedbackResult?>(null)
    override val events = ctaMutableState.asStateFlow()

    /**
     * Uses the runtime class, so each subclass reports its own name.
     */
    override val tag: String by lazy { javaClass.name }

    /**
     * Lazy keeps appendUriParameters (the subclass log parameters) out of base construction. The URI is built once,
     * on first read, and is not rebuilt later.
     */
    override val uri: String by lazy { appendUriParameters(Uri.Builder()).build().toString() }

    override fun refresh() {
        // When there is no CTA button, nothing is tracked or opened.
        render.data.ctaButton?.run {
            screenContext.tracker.trackEvent(clickEventName, params = logging.analytics)

            // A missing action type falls back to opening the deeplink
            when (actionType) {
                SelreNoCtaActionType.OPTION_SHEET -> {
                    screenContext.launch {
                        // For a screen name HOME, the event name becomes HOME_CARD_CART_BUTTON;
                        // without a screen name, the fixed GOODS_CARD_CART_BUTTON is used.
                        val eventName = screenContext.tracker.tracker.analyticsContext.screenName
                            ?.plus("_CARD_CART_BUTTON") ?: "GOODS_CARD_CART_BUTTON"
                        addCartUseCase.openBuyOption(
                            cartableGoods,
                            logging,
                            screenContext,
                            eventName,
                            null,
                            false,
                            false,
                            null,
                            null,
                            false
                        )
                    }
                }

                SelreNoCtaActionType.DEEPLINK, null -> {
                    deeplink?.let {
                        screenContext.navigate(NavigationRequest.fromDeeplink(it))
                    }
                }
            }
        }
    }

    /**
     * The only place where uri gets its query parameters; it returns whatever builder
     * appendLogParams yields.
     */
    fun appendUriParameters(builder: Uri.Builder): Uri.Builder = builder.appendLogParams()

    abstract val cartableGoods: AddCartableGoods
}
