package app.ixmerio

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.ixmerio.presentation.IxmeRioCampaignHandler
import app.di.AppComponent
import app.di.ComponentApplication
import backend.BackendStore
import com.meltatec.arch.user.entity.User
import kotlinx.coroutines.runBlocking
import android.webkit.WebView
import backend.long
import cloud.ixmerio.sdk.IxmeRio
import cloud.ixmerio.sdk.IxmeRioAppInterface
import com.garlatec.android.texts
import com.garlatec.android.views
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import cloud.ixmerio.sdk.IxmeRioPlayerActivity
import cloud.ixmerio.sdk.common.IxmeRioBasePreview
import cloud.ixmerio.sdk.extension.updatePreviewDimensionsFromRatio
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.meltatec.feature.ixmerio_player.presentation.IxmeRioCategoryNotificationActivity
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The short-form SDK as the app uses it from its start (the backend's data with the remote config's live schedule on):
 * the today page's live campaign shows the SDK's preview popup (initialised with the app's key, its preview data); a tap
 * opens the SDK's player on that campaign with the app's handler, which gives the SDK the campaign's share link; the
 * player page's bridge reaches the app (a coupon asked for is downloaded); the player's close opens the category
 * notification screen.
 */
@RunWith(RobolectricTestRunner::class)
class IxmeRioPreviewJobTest {
    @Test
    fun theTodayPagesLiveCampaignPreviewOpensThePlayerWithTheCampaignsShareLink() {
        val (_, player, key) = openPlayer()
        assertEquals(IxmeRioPlayerActivity::class.java.name, player.component?.className)
        assertEquals(key, Uri.parse(player.getStringExtra("extra_web_url")).getQueryParameter("ck"))
        assertTrue(IxmeRio.handler is IxmeRioCampaignHandler)
        settle { IxmeRio.getShareSchemeUrl()?.takeIf { it.endsWith("/web/ixmerio/$key") } }
        assertTrue(IxmeRio.getShareSchemeUrl().toString(), IxmeRio.getShareSchemeUrl().orEmpty().endsWith("/web/ixmerio/$key"))
    }

    @Test
    fun thePlayerPagesBridgeDownloadsTheCouponItAsksFor() {
        val (_, player, _) = openPlayer()
        val screen = Robolectric.buildActivity(IxmeRioPlayerActivity::class.java, player).setup().get()
        val coupon = store.coupons.first().long("sno")
        bridge(screen).CUSTOM_ACTION("""{"id":"c1","type":"COUPON","payload":{"coupons":[$coupon]}}""")
        settle(200) { "쿠폰을 다운 받았어요" in dialogTexts() }
        assertTrue(dialogTexts().toString(), "쿠폰을 다운 받았어요" in dialogTexts())
    }

    @Test
    fun thePlayersCloseOpensTheCategoryNotification() {
        val (app, player, _) = openPlayer()
        val controller = Robolectric.buildActivity(IxmeRioPlayerActivity::class.java, player).setup()
        bridge(controller.get()).CLOSE()
        settle { controller.get().isFinishing.takeIf { it } }
        controller.pause().stop().destroy()
        val notification = settle { shadowOf(app).nextStartedActivity } ?: throw AssertionError("no screen opened on close")
        assertEquals(IxmeRioCategoryNotificationActivity::class.java.name, notification.component?.className)
    }

    @Test
    fun aLandscapeVideoThenAPortraitOneGivesThePreviewItsSizeBack() {
        showPreview(RuntimeEnvironment.getApplication())
        val options = IxmeRio.previewOptions ?: throw AssertionError("no preview data")
        updatePreviewDimensionsFromRatio("9:16")
        val portrait = options.width to options.height
        updatePreviewDimensionsFromRatio("16:9")
        updatePreviewDimensionsFromRatio("9:16")
        assertEquals(portrait, options.width to options.height)
    }

    /** The start, a signed-in member, the today page's preview tapped: the app, the player's intent and the campaign key. */
    private fun openPlayer(): Triple<Application, Intent, String> {
        val app = RuntimeEnvironment.getApplication()
        val (main, preview) = showPreview(app)
        val key = IxmeRio.previewOptions?.campaignKey ?: throw AssertionError("no preview data")
        tap(preview)
        val player = settle { shadowOf(main).nextStartedActivity ?: shadowOf(app).nextStartedActivity } ?: throw AssertionError("no player opened")
        return Triple(app, player, key)
    }

    /** The start and a signed-in member: the main screen and the today page's preview shown. */
    private fun showPreview(app: Application): Pair<Activity, View> {
        val main = startMainScreen()
        // The SDK's access key is the vendor's (strings.xml leaves it empty): given once the today page's graph has set up the SDK.
        IxmeRio.setAccessKey("test-access-key")
        signIn(app)
        val preview = settle(200) { IxmeRioBasePreview.getShowingContentView() } ?: throw AssertionError("no preview shown")
        return main to preview
    }

    /** The bridge the player screen gives its page. */
    private fun bridge(screen: Activity): IxmeRioAppInterface {
        val web = views(screen.window.decorView).filterIsInstance<WebView>().first { shadowOf(it).getJavascriptInterface("IxmeRioAppInterface") != null }
        return shadowOf(web).getJavascriptInterface("IxmeRioAppInterface") as IxmeRioAppInterface
    }

    /** The texts of the dialogs shown (spaces as plain spaces: the app's dialog text keeps words together with no-break spaces). */
    private fun dialogTexts(): List<String> = ShadowDialog.getShownDialogs().flatMap { texts(it.window!!.decorView) }.map { it.replace('\u00A0', ' ') }

    private fun signIn(app: Application) {
        val users = ((app as ComponentApplication).component() as AppComponent).routeProvider.get()
        runBlocking { users.saveUser(User(sno = "1")) }
        settle { null }
    }

    private fun tap(view: View) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 300f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10f, 300f, 0))
        settle { null }
    }

    companion object {
        lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun backend() {
            // The backend's data with the remote config's live schedule on (the today page asks for a live campaign only then).
            val data = Files.createTempDirectory("ixmerio-data").toFile()
            File("stubs/backend/data").copyRecursively(data)
            val config = File(data, "remote_config.json")
            config.writeText(config.readText().replace("\"parameters\": {", "\"parameters\": {\n  \"is_live_scheduled\": true,"))
            System.setProperty("backend.data", data.path)
            store = startBackend()
        }
    }
}
