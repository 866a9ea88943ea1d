package coupon.box

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import app.di.AppComponent
import app.di.ComponentApplication
import backend.BackendStore
import backend.Tokens
import backend.long
import backend.str
import cloud.ixmerio.sdk.IxmeRio
import cloud.ixmerio.sdk.IxmeRioAppInterface
import cloud.ixmerio.sdk.IxmeRioPlayerActivity
import com.garlatec.android.restoreRecomposers
import com.garlatec.android.settle
import com.garlatec.android.signInMember
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.stopEndlessAnimations
import com.garlatec.android.tapText
import com.garlatec.android.texts
import com.garlatec.android.ui.activity.webview.WebViewActivity
import com.garlatec.android.views
import com.google.gson.JsonObject
import com.meltatec.arch.user.entity.User
import com.meltatec.feature.ixmerio_player.presentation.IxmeRioActivity
import config.ConfigHolder
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The coupon box from a download: a signed-in member's campaign player asks the app for a coupon (the page's
 * CUSTOM_ACTION, which the campaign handler gives CouponDownloadHandler); its dialog's '쿠폰함 가기' opens the coupon
 * box, which hands over to the web screen on the backend's "coupons" page, and that page lists the downloaded coupon.
 * A payload the handler can't read ends in its failure alert.
 */
@RunWith(RobolectricTestRunner::class)
class CouponBoxTest {
    @Test
    fun aCouponDownloadedInThePlayerIsListedInTheCouponBox() {
        val player = openPlayer()
        val coupon = store.coupons.first()
        bridge(player).CUSTOM_ACTION("""{"id":"c1","type":"COUPON","payload":{"coupons":[${coupon.long("sno")}]}}""")
        val dialog = settle(200) { ShadowDialog.getShownDialogs().lastOrNull { "쿠폰함 가기" in plain(it.window!!.decorView) } }
            ?: throw AssertionError("no download dialog: " + ShadowDialog.getShownDialogs().map { plain(it.window!!.decorView) })
        val root = dialog.window!!.decorView
        tapText(root, texts(root).first { it.replace('\u00A0', ' ') == "쿠폰함 가기" })

        val boxIntent = settle { shadowOf(player).nextStartedActivity } ?: throw AssertionError("no coupon box opened")
        assertEquals(CouponBoxActivity::class.java.name, boxIntent.component?.className)
        val box = Robolectric.buildActivity(CouponBoxActivity::class.java, boxIntent).setup().get()
        val webIntent = shadowOf(box).nextStartedActivity ?: throw AssertionError("the box opened no page")
        assertEquals(WebViewActivity::class.java.name, webIntent.component?.className)
        assertTrue(box.isFinishing)

        val web = Robolectric.buildActivity(WebViewActivity::class.java, webIntent).setup().get()
        val webView = settle(60) { views(web.window.decorView).filterIsInstance<WebView>().firstOrNull { shadowOf(it).lastLoadedUrl != null } }
            ?: throw AssertionError("the web screen loads no page")
        // The web view's URL builder writes the authority escaped: the stand-in's port colon comes as %3A.
        val page = Uri.decode(shadowOf(webView).lastLoadedUrl)
        assertEquals(System.getProperty("backend.url") + "/coupons", page)
        // The page as the member's web view asks for it (the member's identity).
        val connection = URL(page).openConnection()
        connection.setRequestProperty("authorization", "JWT " + Tokens.issue(JsonObject().apply { addProperty("member_sno", member) }))
        val html = connection.getInputStream().readBytes().toString(Charsets.UTF_8)
        assertTrue(html, "내 쿠폰 1장" in html && coupon.str("name")!! in html)
    }

    @Test
    fun aPayloadWithoutCouponNumbersEndsInTheFailureAlert() {
        val player = openPlayer()
        bridge(player).CUSTOM_ACTION("""{"id":"c2","type":"COUPON","payload":{"coupons":["first"]}}""")
        val shown = settle(200) { ShadowDialog.getShownDialogs().firstOrNull { "쿠폰 발급에 실패했습니다." in plain(it.window!!.decorView) } }
        assertTrue(ShadowDialog.getShownDialogs().map { plain(it.window!!.decorView) }.toString(), shown != null)
    }

    @After
    fun restore() = restoreRecomposers()

    /** From the program's start, a signed-in member opens a campaign (the manifest's IxmeRioActivity with its key): the SDK's player screen on it. */
    private fun openPlayer(): Activity {
        val app = RuntimeEnvironment.getApplication()
        // The web tabs show a spinning indicator until their pages load, which Robolectric's WebView never does.
        stopEndlessAnimations()
        startMainScreen()
        signInMember(member)
        // The start sets up the experiments, which saving the user writes to.
        settle(60) { ConfigHolder.experimentManager }
        val users = ((app as ComponentApplication).component() as AppComponent).routeProvider.get()
        runBlocking { users.saveUser(User(sno = member.toString())) }
        // The SDK's access key is the vendor's (strings.xml leaves it empty): given before the screen asks it to play.
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = IxmeRio.setAccessKey("test-access-key")
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        val key = store.markets.first().long("sno").toString()
        val campaign = Robolectric.buildActivity(IxmeRioActivity::class.java,
            Intent().setClassName(app, IxmeRioActivity::class.java.name).putExtra("ck", key)).setup().get()
        val player = settle(60) { shadowOf(campaign).nextStartedActivity } ?: throw AssertionError("no player screen opened")
        return Robolectric.buildActivity(IxmeRioPlayerActivity::class.java, player).setup().get()
    }

    /** The bridge the player screen gives its page. */
    private fun bridge(screen: Activity): IxmeRioAppInterface {
        val web = views(screen.window.decorView).filterIsInstance<WebView>().first { shadowOf(it).getJavascriptInterface("IxmeRioAppInterface") != null }
        return shadowOf(web).getJavascriptInterface("IxmeRioAppInterface") as IxmeRioAppInterface
    }

    /** A dialog's texts, spaces as plain spaces (the app's dialog text keeps words together with no-break spaces). */
    private fun plain(root: android.view.View) = texts(root).map { it.replace('\u00A0', ' ') }

    companion object {
        lateinit var store: BackendStore
        var member = 0L

        @JvmStatic
        @BeforeClass
        fun backend() {
            store = startBackend()
            member = store.members.first().long("sno")
        }
    }
}
