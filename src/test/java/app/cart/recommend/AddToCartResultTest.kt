/*
 * Builds a CartPurchaseHandler from the app graph's providers and a ScreenContext made by hand. It
 * posts one option of a goods item through the cart repository and feeds the result to
 * CartOptionResultHandler as the option sheet would. The effects that land on the screen's channel
 * are then run on the main screen: first the cart event, which shows the snackbar, then the
 * navigation request from the snackbar's action, which starts the web screen on the cart page.
 * Each effect must be taken from the channel before it can be run.
 */
package app.cart.recommend

import analytics3.AnalyticsContext
import analytics3.CompositeTracker
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.SavedStateHandle
import app.di.AppComponent
import app.di.ComponentApplication
import app.effect3.EffectChannelImpl
import app.effect3.EffectRegistryFactory
import app.flow2.ContextHolder
import app.paging.PageStore
import com.garlatec.android.R
import com.garlatec.android.clickable
import com.garlatec.android.find
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import com.meltatec.feature.ably.domain.dto.ChosenOption
import com.meltatec.feature.ably.domain.dto.Option
import com.meltatec.feature.ably.viewmodel.viewmodel.option.GoodsOptionViewModel.ScreenResult
import com.meltatec.feature.commerce.domain.entity.goods.AddCartableGoods
import fenberia.event.FolderEvent
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import app.navigation.NavigationRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import screen.ScreenContext
import screen.ScreenStateHolder

/**
 * Adding to the cart from a goods card: the option sheet (BUY_OPTION) posts the chosen option
 * through the app's cart client and hands its result to the card's CartOptionResultHandler; with no
 * recommendations to show, the running screen shows the "added to cart" snackbar, whose action opens the cart page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class AddToCartResultTest {
    /**
     * The goods number and option numbers below must exist in the backend's data for the POST to
     * succeed.
     */
    private val jacket = object : AddCartableGoods {
        override val goodsSno = 50001L
        override val isAdvertisement = false
        override val marketSno = 1L
        override val marketType: String? = null
        override val marketName = "market"
        override val categoryName: String? = null
        override val goodsImage: String? = null
        override val name = "블랙 오버핏 자켓"
        override val price = 10000L
        override val deliveryType = "standard"
    }

    @Test
    fun anAddedOptionShowsTheCartSnackbarWhoseActionOpensTheCartPage() {
        val main = startMainScreen()
        // The main screen must be running, because its snackbar view and effect handlers take the
        // effects later in the test.
        settle(40) { null }
        // The application's component provides the repositories and state holders, so the handler
        // shares the app's own cart state.
        val component = (RuntimeEnvironment.getApplication() as ComponentApplication).component() as AppComponent
        // What the card's screen gives its cart flow (StartViewModelComponent.createCartPurchaseHandler).
        val screen = ScreenContext(PageStore(), ScreenStateHolder(emptyMap()), Provider { CompositeTracker(AnalyticsContext(), emptySet()) },
            SavedStateHandle(), EffectChannelImpl(), object : ContextHolder {
                override val primaryContext: CoroutineContext = EmptyCoroutineContext
                override val dispatchContext: CoroutineContext = EmptyCoroutineContext
                override val errorContext: CoroutineContext = EmptyCoroutineContext
                // Errors are rethrown, so a failure in the cart flow fails the test instead of
                // being swallowed.
                override fun handleError(throwable: Throwable) = throw throwable
            })
        val handler = CartPurchaseHandler(component.recommendSheetRepository.get(), component.sessionRepository.get(),
            component.cartRepository.get(), component.routeProvider.get(), component.cartSelectionSnapshot.get(),
            component.cartUpsellCouponsState.get(), component.couponProgressAddedCarts.get(), screen)

        // The sheet's add: one of the jacket's first option, through the app's cart client (POST carts).
        val chosen = listOf(ChosenOption(Option(5000101, listOf("블랙", "M"), 10000, 10000, 0, false, false, false, 10,
            deliveryType = "standard", textOption = null, highestExpectedShippingDayText = null, isDelayed = false),
            deliveryType = "standard", standardDeliveryMessage = null, deliveryLeadDays = null))
        // The call goes over the network, so it runs on the IO dispatcher, not on the main looper.
        val added = runBlocking(Dispatchers.IO) { component.cartRepository.get().filterRanking(jacket.goodsSno, chosen, false) }
        // A count of one means the cart was empty before this add, so the test relies on a freshly
        // started backend.
        assertEquals(1, added.cartsCount)
        assertEquals(1, added.addedCarts.single().count)

        // The map carries the keys the sheet's result uses: the result type, the chosen options
        // and the carts the server added.
        CartOptionResultHandler(handler, jacket, null, "key")(
            mapOf("type" to ScreenResult.SUCCESS_ADD_CART, "CHOSEN_OPTIONS" to chosen, "added_carts" to added.addedCarts))
        // One registry built from the main screen's handlers is used for both effects.
        val registry = EffectRegistryFactory.create(main.effectHandlerMap)
        // Waits up to 5 s for the first CartEvent on the screen's channel; if none comes,
        // withTimeout throws and the test fails.
        val snackbarEvent = runBlocking { withTimeout(5000) { screen.effects().first { it is FolderEvent.CartEvent } } }
        runBlocking { main.runEffects(registry, snackbarEvent) }

        val bar = settle(40) { main.window.decorView.findViewById<android.view.View>(R.id.snack_bar_compose_view) }!!
        // The compose view can be present before it has content, so the wait holds out for a
        // semantics root with text.
        val root = settle(40) { find(bar)?.semanticsOwner?.unmergedRootSemanticsNode?.takeIf { texts(it).isNotEmpty() } }!!
        val shown = texts(root)
        assertTrue(shown.toString(), main.getString(R.string.success_bring_goods_to_cart_snack_bar) in shown)
        // Of the clickable nodes, the one holding the go-to-cart label is clicked through its
        // OnClick action.
        clickable(root).first { main.getString(R.string.go_to_cart) in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()

        settle(20) { null }
        // The action asks for the cart page, which the screen opens in the web screen.
        val cartRequest = runBlocking { withTimeout(5000) { screen.effects().first { it is NavigationRequest } } }
        runBlocking { main.runEffects(registry, cartRequest) }
        val web = settle(40) { shadowOf(main).nextStartedActivity }!!
        assertEquals("com.meltatec.intent.action.WEB", web.action)
        // This path opens the cart with from=DEEPLINK.
        assertEquals("cart?from=DEEPLINK", web.getStringExtra("url"))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
