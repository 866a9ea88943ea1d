/*
 * Unit-tests how DeepLinkRouter turns a parsed Uri into a navigation request: the action, the
 * extras taken from the path and the query, and null when no screen applies. It runs under
 * Robolectric with the plain Application class in place of the program's own.
 */
package app.deeplink5

import android.app.Application
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** How a link becomes the screen request that DeepLinkActivity hands on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkRouterTest {
    /**
     * Builds a router for each link; reactMain defaults to false, and the result is nullable
     * because a link may map to no screen.
     */
    private fun route(link: String, reactMain: Boolean = false) = DeepLinkRouter(Uri.parse(link)).toNavigationRequest(reactMain)

    @Test
    fun pathValueAndQueryGoToTheScreenWithTheLinkItself() {
        // The path value 1234 becomes goods_sno, the untouched link goes under __DEEPLINK and the
        // matched type under __DEEPLINK_TYPE.
        val goods = route("ably://goods/1234?from=push")!!
        assertEquals("com.meltatec.intent.action.GOODS", goods.action.toString())
        assertEquals("1234", goods.extras?.get("goods_sno")?.toString())
        assertEquals("ably://goods/1234?from=push", goods.extras?.get("__DEEPLINK"))
        assertEquals("GOODS", goods.extras?.get("__DEEPLINK_TYPE"))

        // The url query arrives percent-encoded, and the extra must hold it decoded (%3A%2F%2F
        // becomes ://).
        val web = route("ably://webview?url=https%3A%2F%2Fm.shop.example%2Fnotice")!!
        assertEquals("com.meltatec.intent.action.WEB", web.action.toString())
        assertEquals("https://m.shop.example/notice", web.extras?.get("url"))
    }

    @Test
    fun homeTabOpensTheReactMainOnlyWhenAsked() {
        // Only the home link's action depends on reactMain: MAIN without it, MAIN_REACT with it.
        assertEquals("com.meltatec.intent.action.MAIN", route("ably://home/TODAY")!!.action.toString())
        assertEquals("com.meltatec.intent.action.MAIN_REACT", route("ably://home/TODAY", reactMain = true)!!.action.toString())
        // Other screens keep their action.
        assertEquals("com.meltatec.intent.action.SEARCH", route("ably://search?query=coat", reactMain = true)!!.action.toString())
    }

    @Test
    fun unknownLinksAndActionLinksOpenNoScreen() {
        // A host that no pattern knows yields null.
        assertNull(route("ably://nowhere/1"))
        // Two path segments where the goods pattern has one: no match.
        assertNull(route("ably://goods/1/2"))
        // Action links are run by DeepLinkActivity itself.
        assertNull(route("ably://action/coupon_redeem"))
    }
}
