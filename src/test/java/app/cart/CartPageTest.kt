package app.cart

import android.Manifest
import android.content.Intent
import android.os.Looper
import app.coroutine.cartWebIntent
import app.effect3.EffectRegistryFactory
import app.navigation.NavigationRequest
import backend.BackendServer
import backend.BackendStore
import com.garlatec.android.ui.activity.SplashActivity
import com.garlatec.android.ui.activity.main.MainActivity
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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
        // The request every cart entry sends (top bar cart icon, cart tooltip, 'go to cart'), carried
        // out by the main screen's handlers as a screen's effect is.
        runBlocking { main.runEffects(EffectRegistryFactory.create(main.effectHandlerMap), NavigationRequest.cartWebIntent("CARTICON")) }
        var web: Intent? = null
        repeat(40) { if (web == null) { settleOnce(); web = shadowOf(main).nextStartedActivity } }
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

    /** An API call as the page's buttons make it (same paths, the page request's identity: none). */
    private fun call(method: String, path: String, body: String): String {
        val c = URL(System.getProperty("backend.url") + "/api/v2/$path/").openConnection() as HttpURLConnection
        c.requestMethod = method
        c.doOutput = true
        c.setRequestProperty("content-type", "application/json")
        c.outputStream.use { it.write(body.toByteArray()) }
        return (if (c.responseCode < 400) c.inputStream else c.errorStream).readBytes().toString(Charsets.UTF_8)
    }

    private fun startMainScreen(): MainActivity {
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), SplashActivity::class.java.name)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        var next: Intent? = null
        repeat(100) { if (next == null) { settleOnce(); next = shadowOf(splash).nextStartedActivity } }
        val main = Robolectric.buildActivity(MainActivity::class.java, next ?: throw AssertionError("the splash started no screen")).setup().get()
        repeat(40) { settleOnce() }
        return main
    }

    private fun settleOnce() {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer(BackendStore.load()).start(0)
        }
    }
}
