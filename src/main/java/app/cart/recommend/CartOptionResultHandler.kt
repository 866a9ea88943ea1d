/*
 * Handles the result map returned by the goods option screen after the user adds to cart or
 * orders. An add-to-cart result refreshes the coupon-progress cart list and sends add-to-cart
 * analytics. It then either opens the recommend-goods sheet or posts a cart event that navigates
 * to the cart web screen. Opening the sheet also resets the shared cart upsell state and may start
 * a time-limited ranking fetch, whose result is committed only if no later reset has happened,
 * which a generation counter on that state tracks. An order result logs the checkout and follows
 * the returned checkout deeplink.
 */
package app.cart.recommend

import com.meltatec.feature.ably.domain.dto.ChosenOption
import com.meltatec.feature.ably.domain.dto.RecommendBottomSheetOpenType
import com.meltatec.feature.ably.domain.entity.cart.AddedCartItem
import com.meltatec.feature.ably.viewmodel.viewmodel.option.GoodsOptionViewModel.ScreenResult
import com.meltatec.feature.commerce.domain.entity.goods.AddCartableGoods
import com.meltatec.util.entity.logging.Logging
import com.meltatec.util.entity.logging.plus
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.cart.upsell.CartUpsellEvent
import app.navigation.DialogEvent
import app.navigation.NavigationRequest
import action.ActionStyle
import config.ConfigHolder
import fenberia.event.FolderEvent
import java.util.concurrent.CancellationException
import kotlin.math.ceil
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Instances act as a result callback taking the screen's result map. The goods, logging and cart
 * key are fixed at construction and reused for every result delivered.
 */
class CartOptionResultHandler(
    val controller: CartPurchaseHandler,
    val goods: AddCartableGoods,
    val logging: Logging?,
    val cartKey: String,
) : (Map<String, Any?>) -> Unit {

    override fun invoke(result: Map<String, Any?>) {
        val ui = controller.screenContext
        // The cast throws if "type" is missing or not a ScreenResult.
        when (result["type"] as ScreenResult) {
            ScreenResult.SUCCESS_ADD_CART -> {
                // CHOSEN_OPTIONS uses a plain cast, so a missing list throws here, while a missing
                // or mistyped added_carts falls back to an empty list.
                val addedOptions = result["CHOSEN_OPTIONS"] as List<ChosenOption>
                val addedCarts = result["added_carts"] as? List<AddedCartItem> ?: emptyList()
                // The coupon-progress state is updated even when no options were added, before any
                // of the checks below.
                controller.couponProgressAddedCartsState.update(addedCarts)
                // With no chosen options nothing else runs: no analytics, no recommendation sheet
                // and no navigation.
                if (addedOptions.isNotEmpty()) {
                    val delayedCount = addedOptions.count { it.option.isDelayed }
                    // Percentage of chosen options that are delayed, rounded up. For example, 1
                    // delayed of 3 gives 100/3 ≈ 33.33, so 34.0, and none delayed gives 0.0.
                    val delayRatio = ceil(delayedCount * 100.0f / addedOptions.size)

                    val option = logging?.analytics
                    val quantity = addedOptions.size
                    val value = delayRatio

                    // Sum of price times quantity over the options, with each price widened to
                    // Long before multiplying. For example, 1000×2 plus 500×1 gives 2500.
                    val quantity1 = addedOptions.sumOf { it.option.price.toLong() * it.ea }

                    // The same three add-to-cart params go to this event and the next one, each
                    // merged after the logging analytics, so on a key clash these params win.
                    ui.retainedState.trackEventObjectWithDefaults(
                        AnalyticsEvent.CLICK_ADD_TO_CART,
                        47,
                        option.orEmpty() + mapOf(
                                AnalyticsParam.ADD_GOODS_COUNT.withValue(quantity),
                                AnalyticsParam.IS_DELAY_PERCENT.withValue(value),
                                AnalyticsParam.TOTAL_OPTIONS_PRICE.withValue(quantity1),
                            )
                    )

                    // This second event carries the product details in a nested products list with
                    // a fixed KRW currency, followed by the same logging analytics and count,
                    // delay and price params.
                    ui.retainedState.trackEventWithDefaults(
                        "airbridge.ecommerce.product.addedToCart",
                        64,
                        mapOf(
                                "airbridge.action" to goods.marketType,
                                "airbridge.label" to goods.categoryName,
                                "airbridge.value" to goods.price,
                                "products" to listOf(
                                    mapOf(
                                        "productID" to goods.goodsSno.toString(),
                                        "name" to goods.name,
                                        "currency" to "KRW",
                                        "price" to goods.price,
                                        "brandID" to goods.marketSno.toString(),
                                        "brandName" to goods.marketName,
                                    ),
                                ),
                                "currency" to "KRW",
                            ) + option.orEmpty() + mapOf(
                                    AnalyticsParam.ADD_GOODS_COUNT.withValue(quantity),
                                    AnalyticsParam.IS_DELAY_PERCENT.withValue(value),
                                    AnalyticsParam.TOTAL_OPTIONS_PRICE.withValue(quantity1),
                                )
                    )

                    // One extra event per chosen option, with its option, delivery and quantity
                    // details, so a 3-option add sends three of these.
                    addedOptions.forEach { opt ->
                        ui.retainedState.trackEventObjectWithDefaults(
                            AnalyticsEvent.CLICK_ADD_TO_CART_PER_OPTION,
                            params = mapOf(
                                AnalyticsParam.GOODS_SNO.withValue(goods.goodsSno.toString()),
                                AnalyticsParam.OPTION_SNO.withValue(opt.option.sno.toString()),
                                AnalyticsParam.ADD_GOODS_OPTION_DELIVERY_TYPE.withValue(opt.option.deliveryType),
                                AnalyticsParam.IS_DELAY.withValue(opt.option.isDelayed),
                                AnalyticsParam.ORDER_QUANTITY.withValue(opt.ea),
                                AnalyticsParam.DELIVERY_LEAD_TIME.withValue(opt.deliveryLeadDays),
                            )
                        )
                    }

                    // The recommendation sheet opens only when the repository has not marked one
                    // as shown for this cart key and has CART-type recommendations for these
                    // goods. Both other paths fall back to the cart event.
                    val options = controller.recommendGoodsRepository
                    if (!options.isRecommendShown(cartKey)) {
                        if (
                            options.openTypeRecommends(
                                goods.goodsSno,
                                RecommendBottomSheetOpenType.CART
                            ).isNotEmpty()
                        ) {
                            // The stored recommendation for this cart key is cleared before the
                            // sheet is dispatched.
                            options.clearRecommend(cartKey)

                            val targetGoodsSno = goods.goodsSno

                            val exp2023 = ConfigHolder.experimentManager?.getExperiment("EXP2023")?.value
                            // Throws IllegalStateException when ConfigHolder.experimentManager is
                            // null, so this path needs the experiment manager to be set; the
                            // EXP2023 value above would just be null in that case.
                            val isSnapshotFeatureOn = ConfigHolder.experimentManager?.isFeatureOn("cart-selection-snapshot-pdp-reload") ?: throw IllegalStateException("no instance")
                            // The snapshot fetch needs a logged-in user and the feature flag. The
                            // upsell exposure also needs the EXP2023 value to be one of
                            // CartPurchaseHandler.CODES.
                            val shouldFetchSnapshot = controller.userRepository.isLoggedIn() && isSnapshotFeatureOn
                            val cartExposureOpened =
                                shouldFetchSnapshot && exp2023 in CartPurchaseHandler.CODES

                            val engine = controller.cartUpsellCouponsState
                            // When exposure applies, the upsell shows Loading until the fetch
                            // commits. Otherwise it is set straight to Loaded with no coupons, and
                            // any fetch result below is only logged.
                            val load = if (cartExposureOpened) {
                                CartUpsellEvent.Loading
                            } else {
                                CartUpsellEvent.Loaded(coupons = null)
                            }
                            // Bumping the generation before publishing lets an earlier,
                            // still-running fetch see that it is stale. If this call moves it from
                            // 4 to 5, a fetch that captured 4 will not overwrite the state.
                            engine.generation += 1L
                            engine.stateFlow.value = load
                            val generation = engine.generation

                            // The fetch runs in a coroutine launched on the screen context, so the
                            // sheet dispatch below does not wait for it.
                            if (shouldFetchSnapshot) {
                                ui.launch {
                                    // The ranking request sends a selection snapshot built from
                                    // the newly added cart numbers and is given 3000 ms; a timeout
                                    // yields null.
                                    val coupons = runCatching {
                                        withTimeoutOrNull(3000L) {
                                            controller.cartRepository.mergeRanking(
                                                goodsSno = targetGoodsSno,
                                                selectedCartSnapshot = controller.cartSelectionSnapshotState.toSnapshot(
                                                    addedCarts.map { it.cartSno }
                                                ),
                                                extraCartSnos = addedCarts,
                                            )
                                        }
                                    }.getOrElse { e ->
                                        if (e is CancellationException) throw e
                                        // Other failures become null, but cancellation is rethrown
                                        // so the launched coroutine still stops when its scope is
                                        // cancelled. A result without a title is also treated as
                                        // null.
                                        null
                                    }?.takeIf { it.title != null }

                                    // The experiment-target event is logged for any usable result,
                                    // whether or not the exposure case applies.
                                    if (coupons != null) {
                                        val logging = coupons.logging
                                        ui.retainedState.trackEventObjectWithDefaults(
                                            AnalyticsEvent.CHECK_EXP_2023_TARGET,
                                            params = logging?.analytics.orEmpty() + mapOf(
                                                    AnalyticsParam.GOODS_SNO.withValue(targetGoodsSno.toString()),
                                                ),
                                            ablyOnlyLog = logging?.ablyOnlyLog,
                                        )
                                    }

                                    // Only in the exposure case does the fetched result replace
                                    // Loading, and a null result still commits as Loaded with null
                                    // coupons.
                                    if (cartExposureOpened) {
                                        val loaded = CartUpsellEvent.Loaded(coupons = coupons)
                                        // Only commit if no newer load has started meanwhile.
                                        if (generation == engine.generation) {
                                            engine.stateFlow.value = loaded
                                        }
                                    }
                                }
                            }

                            // The recommend-goods sheet is dispatched right away with the goods
                            // number, the CART open type and the goods image.
                            controller.screenContext.dispatchAim(
                                DialogEvent.ComponentActionSkinInfo(
                                    ActionStyle.RECOMMEND_GOODS,
                                    mapOf(
                                        "goods_sno" to goods.goodsSno,
                                        "type" to RecommendBottomSheetOpenType.CART,
                                        "image" to goods.goodsImage,
                                    )
                                )
                            )
                        } else {
                            // With no CART recommendations, the cart event defers navigation to
                            // the cart web screen through DeeplinkLambda.
                            ui.dispatchAim(FolderEvent.CartEvent { DeeplinkLambda(controller).invoke() })
                        }
                    } else {
                        // The same fallback applies when a recommendation was already shown for
                        // this cart key.
                        ui.dispatchAim(FolderEvent.CartEvent { DeeplinkLambda(controller).invoke() })
                    }
                }
            }

            ScreenResult.SUCCESS_ORDER -> {
                // For an order, only CHOSEN_OPTIONS is required. Coupon numbers default to an
                // empty list, and the two type lists and the deeplink may be null.
                val options = result["CHOSEN_OPTIONS"] as List<ChosenOption>
                val couponSnos = result["coupon_sno[]"] as? List<Long> ?: emptyList<Long>()
                val issuerTypes = result["COUPON_ISSUER_TYPE_LIST"] as? List<*>
                val applicableTypes = result["COUPON_APPLICABLE_TYPE_LIST"] as? List<*>
                val checkoutDeeplink = result["CHECKOUT_DEEPLINK"] as? String
                // The checkout is logged with isGift false and the coupon data from the result,
                // before any navigation.
                controller.logCartCheckout(
                    goods = goods,
                    logging = logging,
                    chosenOptions = options,
                    isGift = false,
                    issuerTypes = issuerTypes,
                    applicableTypes = applicableTypes,
                    couponSnos = couponSnos,
                )
                // Navigation happens only when the result carries a String checkout deeplink.
                checkoutDeeplink?.let {
                    ui.emit(NavigationRequest.fromDeeplink(it))
                }
            }

            // A sheet closed without a choice changes nothing.
            ScreenResult.CLOSE -> Unit
        }
    }
}
