package app.cart

import app.coroutine.cartWebIntent
import app.effect3.EffectRegistryFactory
import app.navigation.NavigationRequest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.garlatec.android.draw
import com.garlatec.android.node
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.tapAt
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The cart from the start: the cart request the main screen carries out opens the web screen on the
 * backend's cart page, and that page shows the lines and the changes made through the cart API its buttons call.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class CartPageTest {
    @Test
    fun theCartRequestOpensTheCartPageWhichFollowsTheCartsChanges() {
        val main = startMainScreen()
        settle(40) { null }
        // The request every cart entry sends (top bar cart icon, cart tooltip, 'go to cart'), carried
        // out by the main screen's handlers as a screen's effect is.
        runBlocking { main.runEffects(EffectRegistryFactory.create(main.effectHandlerMap), NavigationRequest.cartWebIntent("CARTICON")) }
        val web = settle(40) { shadowOf(main).nextStartedActivity }
        assertEquals(web.toString(), "com.meltatec.intent.action.WEB", web?.action)
        val page = web!!.getStringExtra("url")!!
        assertEquals("cart?from=CARTICON", page)

        // The page the web screen loads (relative to the web base), as the web view asks for it.
        val pageUrl = System.getProperty("backend.url") + "/" + page
        assertTrue(URL(pageUrl).readText().contains("장바구니 0개"))
        val added = call("POST", "carts", """{"goods_sno":50001,"goods_options":[{"sno":5000101,"count":1}]}""")
        val cartSno = Regex("\"cart_sno\":(\\d+)").find(added)!!.groupValues[1]
        val withLine = URL(pageUrl).readText()
        assertTrue(withLine, "장바구니 1개" in withLine && "블랙 오버핏 자켓" in withLine && "x 1 =" in withLine)
        // The page's '+' button posts change_ea with one more; a count below one is refused.
        call("POST", "carts/$cartSno/change_ea", """{"ea":2}""")
        assertTrue(URL(pageUrl).readText().contains("x 2 ="))
        assertTrue(call("POST", "carts/$cartSno/change_ea", """{"ea":0}""").contains("수량은 1개 이상"))
        call("DELETE", "carts/delete_in_bulk", """{"cart_snos":[$cartSno]}""")
        assertTrue(URL(pageUrl).readText().contains("장바구니가 비어 있어요"))
    }

    @Test
    fun aTapOnTheTopBarCartIconWithNoTooltipOpensTheCartPage() {
        val main = startMainScreen()
        val root = main.window.decorView
        val cart = settle { draw(root); node(root) { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("장바구니") } }
            ?: throw AssertionError("no cart icon on the top bar")
        tapAt(main, cart.boundsInWindow.center.x, cart.boundsInWindow.center.y)
        assertEquals("cart?from=CARTICON", settle(40) { shadowOf(main).nextStartedActivity }?.getStringExtra("url"))
    }

    /** An API call as the page's buttons make it (same paths, the page request's identity: none). */
    private fun call(method: String, path: String, body: String): String {
        val c = URL(System.getProperty("backend.url") + "/api/v2/$path/").openConnection() as HttpURLConnection
        c.requestMethod = method
        c.doOutput = true
        c.setRequestProperty("content-type", "application/json")
        c.outputStream.use { it.write(body.toByteArray()) }
        return (if (c.responseCode < 400) c.inputStream else c.errorStream).readBytes().toString(Charsets.UTF_8)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
