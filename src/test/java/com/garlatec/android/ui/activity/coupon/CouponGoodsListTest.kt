/*
 * Walks from the main screen's popup to the coupon goods list. The popup is fetched through the
 * program's PopupAPI and shown by opening the MAIN_POPUP sheet with it in the arguments. Its image
 * is then clicked through Compose semantics. Robolectric records started activities without
 * launching them, so each intent is followed by hand. A deep link is first run through
 * DeepLinkActivity to get the intent it starts, and the result must resolve to ScreenActivity.
 * That screen is then built and polled until the coupon's name and at least two backend goods
 * names are shown.
 */
package com.garlatec.android.ui.activity.coupon

import action.ActionStyle
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di.AppComponent
import app.di.ComponentApplication
import app.ralrono.sheet.PopupDialogFragment
import backend.BackendStore
import backend.long
import backend.str
import com.garlatec.android.all
import com.garlatec.android.draw
import com.garlatec.android.openSheet
import com.garlatec.android.settle
import com.garlatec.android.sheetFactory
import com.garlatec.android.sheetRoot
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import com.garlatec.android.ui.activity.DeepLinkActivity
import com.garlatec.android.ui.activity.screen.ScreenActivity
import com.meltatec.feature.popup.data.PopupAPI
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

/** The coupon goods list job: the main popup's coupon opens the component screen COUPON_GOODS_LIST with the coupon's goods. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class CouponGoodsListTest {
    @Test
    fun thePopupsCouponOpensItsGoodsList() {
        val main = startMainScreen()
        // Returns false on every round, so this polls for the full limit of 60 and lets the main
        // screen's startup work run before the popup is fetched.
        settle(60) { false }
        val api = ((RuntimeEnvironment.getApplication() as ComponentApplication).component() as AppComponent).apiProvider.get().createApi(PopupAPI::class.java)
        // getPopup can yield null, hence the safe call; the assertion stops the test early when
        // the backend offers no popup.
        val popup = runBlocking { api.getPopup() }?.popup
        assertNotNull(popup)
        // first throws if no store coupon has the popup's sno, so the popup has to be one of the
        // backend's coupons.
        val coupon = store.coupons.first { it.long("sno") == popup!!.sno }

        // The user taps the popup's image.
        val sheet = openSheet<PopupDialogFragment>(main, sheetFactory(ActionStyle.MAIN_POPUP) { PopupDialogFragment() }, ActionStyle.MAIN_POPUP, mapOf(
            "POPUP" to popup!!, "logging_analytics" to emptyMap<String, Any>(), "logging_ablyonlylog" to emptyMap<String, Any>(),
        ), "main-popup")
        // The image is taken as the last clickable node that is neither disabled nor carrying the
        // close control's test tag.
        val image = all(sheetRoot(sheet)).last { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Disabled) == null &&
                n.config.getOrNull(SemanticsProperties.TestTag) != "홈팝업닫기"
        }
        image.config[SemanticsActions.OnClick].action!!.invoke()
        val app = RuntimeEnvironment.getApplication()
        // A var, because a deep link is replaced by the intent DeepLinkActivity starts from it.
        var opened = settle { shadowOf(main).nextStartedActivity } ?: throw AssertionError("the popup opened nothing")
        // Both forms count as a deep link: an implicit intent the manifest resolves to
        // DeepLinkActivity, and one already naming it as its component.
        if (app.packageManager.resolveActivity(opened, 0)?.activityInfo?.name == DeepLinkActivity::class.java.name || opened.component?.className == DeepLinkActivity::class.java.name) {
            // DeepLinkActivity is built from a copy of the intent that names its class, so the
            // test can read what it starts next.
            val link = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(opened).setClassName(app, DeepLinkActivity::class.java.name)).setup().get()
            opened = settle { shadowOf(link).nextStartedActivity } ?: throw AssertionError("the link ${opened.data} opened no screen")
        }
        // The intent's toString is the message, so a failure shows where the link led.
        assertEquals(opened.toString(), ScreenActivity::class.java.name, app.packageManager.resolveActivity(opened, 0)?.activityInfo?.name)

        // The coupon goods list: the coupon's name as title, and the goods it applies to.
        val screen = Robolectric.buildActivity(ScreenActivity::class.java, Intent(opened).setClassName(app, ScreenActivity::class.java.name)).setup().get()
        val names = store.goods.map { it.str("name")!! }.toSet()
        // The decor view is drawn on each round before its texts are read. Requiring two goods
        // names keeps one stray match from passing.
        val shown = settle { draw(screen.window.decorView); texts(screen.window.decorView).takeIf { t -> t.count { it in names } >= 2 && coupon.str("name") in t } }
            ?: throw AssertionError("the coupon's goods list shows no title and goods: ${texts(screen.window.decorView)}")
        // Repeats the count check on the returned texts so a failure message lists them.
        assertTrue(shown.toString(), shown.count { it in names } >= 2)
    }

    companion object {
        lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun backend() {
            // Runs once before the class's test; the returned store supplies the coupons and goods
            // the assertions compare against.
            store = startBackend()
        }
    }
}
