/*
 * Drives the offerwall SDK's screens the way they start each other: the app's
 * VellezoOfferwallActivity or a direct SDK call starts the show screen, which starts the list, and
 * the list starts detail, participation or web screens. Each step reads the previous activity's
 * next started intent and builds that activity with the shared launch, controller and settle
 * helpers. Tests that need the app's graph run on AblyApplication and sign in through it. The rest
 * run on a plain Application and initialize the SDK with startSdk. One backend, started before the
 * class, serves every test, and its store is what the assertions compare against.
 */
package co.vellezo.offerwall

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import backend.BackendStore
import backend.int
import backend.long
import backend.str
import co.vellezo.offerwall.base.ui.R
import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import co.vellezo.offerwall.core.CoreJsonSettings
import co.vellezo.offerwall.core.data.dto.ImpressionItemData
import co.vellezo.offerwall.core.data.repo.ConfigsRepository
import co.vellezo.offerwall.core.data.repo.InstallPackageRepository
import com.garlatec.android.AblyApplication
import com.garlatec.android.startBackend
import com.garlatec.android.texts
import com.garlatec.android.ui.activity.vellezo.VellezoOfferwallActivity
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The offerwall as the app opens it (its VellezoOfferwallActivity, on the program's own application
 * and graph), and the SDK's rules under it, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VellezoOfferwallTest {
    @Test
    @Config(application = AblyApplication::class)
    fun theAppsOfferwallScreenOpensTheListOfTheBackendsAdsAndReportsWhatWasSeen() {
        val app = startApp(signedIn = true)

        // With no extras, the app's screen passes straight to the SDK and finishes itself. The
        // SDK's show screen is therefore taken from the application's started activities, not from
        // this activity's.
        assertTrue(open(Intent()).isFinishing)
        val show = launch(shadowOf(app).nextStartedActivity, "co.vellezo.offerwall.base.ui.show.ShowActivity")
        // A controller rather than a bare activity is kept so the list can later be paused and
        // stopped.
        val list = controller(shadowOf(show).nextStartedActivity, "co.vellezo.offerwall.base.ui.list.ListPagerActivity")
        assertEquals("전체", list.get().findViewById<TabLayout>(R.id.ao_list_tab)!!.getTabAt(0)!!.text)
        val texts = texts(list.get().findViewById<View>(R.id.ao_ads)!!)
        // Every ad's label is its market name followed by the same suffix. One match is enough,
        // because the list lays out only the rows on screen.
        assertTrue(texts.toString(), store.markets.any { "${it.str("name")} 둘러보기" in texts })
        // Leaving the list sends the impressions of the ads shown to the backend.
        val sent = { store.userState("guest").offerwall["offerwall_impressions"]?.toInt() ?: 0 }
        // The guest's counter lives in the shared store and may already hold earlier reports, so
        // only the change from this reading is asserted.
        val before = sent()
        // Pausing and stopping the list is what sends the report. settle lets the background call
        // reach the backend before the count is read again.
        list.pause().stop()
        settle()
        assertEquals(before + 1, sent())
    }

    @Test
    @Config(application = AblyApplication::class)
    fun theAppsScreenOpensTheAdOfItsAdIdOverTheList() {
        val app = startApp(signedIn = true)
        val market = store.markets[1]

        // The ad id is passed as a string extra holding the market's sno. The SDK then chains
        // show, list and detail on its own.
        open(Intent().putExtra("adId", market.int("sno").toString()))

        val show = launch(shadowOf(app).nextStartedActivity, "co.vellezo.offerwall.base.ui.show.ShowActivity")
        val list = launch(shadowOf(show).nextStartedActivity, "co.vellezo.offerwall.base.ui.list.ListPagerActivity")
        val detail = launch(shadowOf(list).nextStartedActivity, "co.vellezo.offerwall.base.ui.detail.DetailActivity")
        assertTrue(texts(detail.window.decorView).any { it.startsWith("${market.str("name")} 둘러보고") })
    }

    @Test
    @Config(application = AblyApplication::class)
    fun theAppsScreenJoinsAnAdOnceThenShowsTheBackendsRefusal() {
        val app = startApp(signedIn = true)
        val market = store.markets[4]
        // The same intent is opened twice. Participation is flagged by the string extra "TRUE".
        val join = Intent().putExtra("adId", market.int("sno").toString()).putExtra("participate", "TRUE")

        open(join)
        val first = launch(shadowOf(app).nextStartedActivity, "co.vellezo.offerwall.base.ui.participate.ParticipateActivity")
        // The landing is the backend's answer to the participation.
        assertEquals("shopapp://markets/${market.long("sno")}", shadowOf(first).nextStartedActivity.data!!.buildUpon().clearQuery().build().toString())

        // The backend has already recorded the first join, so this one is expected to start
        // nothing and show the refusal in a dialog.
        open(join)
        val second = launch(shadowOf(app).nextStartedActivity, "co.vellezo.offerwall.base.ui.participate.ParticipateActivity")
        assertNull(shadowOf(second).nextStartedActivity)
        assertTrue(dialogTexts().toString(), "이미 참여한 이벤트예요" in dialogTexts())
    }

    @Test
    @Config(application = AblyApplication::class)
    fun theAppsScreenAsksASignedOutUserToSignInAndIgnoresABadAdId() {
        val app = startApp(signedIn = false)

        open(Intent())
        // Each nextStartedActivity call consumes one intent. The null that follows proves the
        // sign-in request was the only screen started.
        assertEquals("com.meltatec.intent.action.SIGN", shadowOf(app).nextStartedActivity.action)
        assertNull(shadowOf(app).nextStartedActivity)

        signIn(app)
        // A non-numeric ad id makes the screen finish without starting anything.
        assertTrue(open(Intent().putExtra("adId", "abc")).isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aVideoAdOpensInItsOrientationOnWifiAndAsksFirstOnCellular() {
        // This test runs on the class's plain Application, so the SDK is set up directly rather
        // than through the app's initializers.
        val app = startSdk()
        Vellezo.showOfferwall()
        val show = launch(shadowOf(app).nextStartedActivity, "co.vellezo.offerwall.base.ui.show.ShowActivity")
        val list = launch(shadowOf(show).nextStartedActivity, "co.vellezo.offerwall.base.ui.list.ListPagerActivity")
        // The backend's ads of markets 1002 and 1003 are a portrait and a landscape video.
        val portrait = store.marketsBySno[1002]!!.str("name") + " 둘러보기"
        val landscape = store.marketsBySno[1003]!!.str("name") + " 둘러보기"

        // The transport is changed after the list has loaded. Each tap is judged by the network at
        // the moment of the tap, not at load time.
        network(app, NetworkCapabilities.TRANSPORT_WIFI)
        click(list, portrait)
        assertEquals("co.vellezo.offerwall.base.ui.detail.PortraitVideoDetailActivity", shadowOf(list).nextStartedActivity.component!!.className)
        click(list, landscape)
        assertEquals("co.vellezo.offerwall.base.ui.detail.LandscapeVideoDetailActivity", shadowOf(list).nextStartedActivity.component!!.className)

        network(app, NetworkCapabilities.TRANSPORT_CELLULAR)
        click(list, portrait)
        // On cellular the tap starts no screen and asks for confirmation in a dialog instead.
        assertNull(shadowOf(list).nextStartedActivity)
        assertTrue(dialogTexts().toString(), app.getString(R.string.ao_dialog_network_cellular) in dialogTexts())
    }

    @Test
    fun theHelpPageAsksTheBridgeForTheUserAndGetsItsId() {
        // The uid expected in the answer is the "1" that startSdk passes to setUid.
        val page = askTheHelpPage("""{"requestId":"r1","group":"User","action":"getUid"}""")
        val answer = shadowOf(page).lastEvaluatedJavascript
        assertTrue(answer, answer.contains("\"data\":{\"uid\":\"1\"}"))
    }

    @Test
    fun theCheckboxAlertTellsThePageWhetherTheBoxWasTicked() {
        val page = askTheHelpPage("""{"requestId":"r2","group":"Ui","action":"showCheckboxAlert",""" +
            """"data":{"message":"알림","checkboxText":"다시 보지 않기","positiveButtonText":"확인","negativeButtonText":"취소"}}""")
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // The box is ticked first and then the positive button is pressed, so the reply must carry
        // isChecked true.
        find(dialog, "다시 보지 않기")!!.performClick()
        find(dialog, "확인")!!.performClick()
        settle()
        val answer = shadowOf(page).lastEvaluatedJavascript
        assertTrue(answer, answer.contains("\"isChecked\":true"))
    }

    /** The SDK's help page opened and its script's message sent through the page's bridge: the page. */
    private fun askTheHelpPage(message: String): WebView {
        val app = startSdk()
        Vellezo.showHelp()
        val show = launch(shadowOf(app).nextStartedActivity, "co.vellezo.offerwall.base.ui.show.ShowActivity")
        val web = launch(shadowOf(show).nextStartedActivity, "co.vellezo.offerwall.base.ui.web.WebActivity")
        val page = findWebView(web.window.decorView)!!
        // The page's script asks through its "Android" interface and hears back in window.handleNativeMessage.
        val android = shadowOf(page).getJavascriptInterface("Android")
        // The interface object's class is not visible to the test, so receiveMessage is called by
        // reflection with the raw JSON string.
        android.javaClass.getMethod("receiveMessage", String::class.java).invoke(android, message)
        settle()
        return page
    }

    @Test
    fun anImpressionSendsItsAdUnderTheIdKey() {
        // The SDK's own Json settings are used, so the check covers the key name exactly as it is
        // sent.
        val body = CoreJsonSettings.json.encodeToString(ImpressionItemData.serializer(), ImpressionItemData(id = 7, tabSlug = "all"))
        assertTrue(body, body.contains("\"id\":7"))
    }

    @Test
    fun aScreenRecreatedInANewProcessRestoresTheUserAndItsWebList() {
        startSdk()
        // The uid is cleared first, so the value seen after the restore can only have come from
        // the saved bundle.
        Vellezo.setUid(null)
        val saved = Bundle().apply {
            putString("appId", "test-app")
            putString("uid", "7")
            putBoolean("webViewEnable", true)
            putString("webViewListUrl", "https://list.example/offerwall")
        }
        // Here the ad id is an Int extra, unlike the string extras given to the app's screen.
        val intent = Intent().putExtra("adId", store.markets[1].int("sno"))
        // The lifecycle is driven step by step so that both create and postCreate receive the
        // saved state, as they would in a new process.
        Robolectric.buildActivity(type("co.vellezo.offerwall.base.ui.list.ListPagerActivity"), intent).create(saved).start().postCreate(saved).resume()
        settle()

        assertEquals("7", Vellezo.uid)
        // With the web list restored, the ad opens in the list's web page.
        val web = launch(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity, "co.vellezo.offerwall.base.ui.web.ListWebActivity")
        val url = shadowOf(findWebView(web.window.decorView)!!).lastLoadedUrl
        // The restored web list URL gets the ad id appended as a query parameter.
        assertTrue(url, url.startsWith("https://list.example/offerwall?adId=${store.markets[1].int("sno")}"))
        // The repository comes from the static service locator, so the web-view config cached by
        // this restore is cleared here.
        AOServiceLocatorContext.serviceLocator.get(ConfigsRepository::class).configWebViewCache = null
    }

    /** An install record's lookup reads the database when its flow is collected, on the SDK's IO dispatcher, not on the thread that asks for it. */
    @Test
    fun anInstallLookupReadsTheRecordWhenCollected() {
        startSdk()
        val installs = AOServiceLocatorContext.serviceLocator.get(InstallPackageRepository::class, "")
        // The flow is obtained before the insert. It reads the database only when collected, so it
        // sees the record inserted afterwards.
        val clickKey = installs.getClickKey("com.example.game")
        // Collecting the first value of the insert's flow is what performs the insert.
        runBlocking { installs.insertInstallPackage(1, "com.example.game", "key-1").first() }
        assertEquals("key-1", runBlocking { clickKey.first() })
    }

    /** The app as it starts (its graph and the SDK, then its start-up initializers), and (or not) a signed-in user. */
    private fun startApp(signedIn: Boolean): Application {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric creates manifest providers only on request. This runs the app's start-up
        // initializers under the manifest's authority.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        // signIn also gives uid "1" to the SDK.
        if (signedIn) signIn(app)
        return app
    }

    private fun startSdk(): Application {
        val app = RuntimeEnvironment.getApplication()
        // The app id passed here is the value the restore test saves under "appId".
        Vellezo.initialize(app, "test-app")
        Vellezo.setUid("1")
        return app
    }

    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(VellezoOfferwallActivity::class.java, intent).setup().get().also { settle() }

    /**
     * Texts are collected from every dialog shown during the test, not just the latest one.
     */
    private fun dialogTexts(): List<String> = ShadowDialog.getShownDialogs().flatMap { texts(it.window!!.decorView) }

    companion object {
        lateinit var store: BackendStore

        /** The backend stand-in runs before the application is created, so the app's graph and the SDK read its URL. */
        @JvmStatic
        @BeforeClass
        fun backend() {
            // The store is filled once and shared by every test in the class, which is why
            // impressions are compared as a difference.
            store = startBackend()
        }
    }
}
