package com.garlatec.android.ui.activity.report

import android.app.Activity
import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import app.intent.action.IntentAction
import app.navigation.NavigationRequest
import app.params.GoodsReportParams
import backend.BackendStore
import com.garlatec.android.all
import com.garlatec.android.clickable
import com.garlatec.android.roots
import com.garlatec.android.screenshot
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.texts
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowDialog

/**
 * The price-abuse report form as the goods detail's report button opens it (GOODS_REPORT with the
 * goods as REQUEST): it shows the goods' market, name, discount and price; the typed reason is sent
 * to the backend, and the form closes with RESPONSE = true for its caller.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class GoodsReportJobTest {
    @Test
    fun theFormShowsTheGoodsAndSendsTheReport() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        val goods = store.goods.first()
        val params = GoodsReportParams("", "마켓", goods.get("name").asString, 15, 12345, goods.get("sno").asLong)

        // The intent the program builds for the request; the manifest resolves it to this screen.
        val intent = NavigationRequest(IntentAction.GoodsReport.toString(), extras = mapOf("REQUEST" to params)).toIntent(app)
        val resolved = app.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        assertEquals(GoodsReportActivity::class.java.name, resolved?.activityInfo?.name)
        intent.setClassName(app, resolved!!.activityInfo.name)
        val screen = Robolectric.buildActivity(GoodsReportActivity::class.java, intent).setup().get()
        settle { "제보하기" in texts(screen.window.decorView) }
        val shown = texts(screen.window.decorView)
        assertTrue(shown.toString(), listOf("이상 판매가 제보", "마켓", goods.get("name").asString, "15%", "%,d원".format(12345L)).all { it in shown })

        val root = roots(screen.window.decorView).first()
        val field = all(root).first { it.config.contains(SemanticsActions.SetText) }
        // The reason is capped at 800 characters: a longer text is not taken.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("가".repeat(801)))
        settle(5) { null }
        assertTrue(texts(screen.window.decorView).none { it.startsWith("가가가") })
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("표시 가격과 결제 가격이 달라요"))
        settle { "표시 가격과 결제 가격이 달라요" in texts(screen.window.decorView) }
        screenshot(screen, File("target/report-form.png"))
        clickable(root).first { "제보하기" in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        // The backend took the report: the form says so, and closes once the notice is confirmed.
        val notice = settle { ShadowDialog.getLatestDialog() as? AlertDialog } ?: throw AssertionError("no notice shown")
        assertTrue(texts(notice.window!!.decorView).toString(), "제보가 접수되었어요" in texts(notice.window!!.decorView))
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle { screen.isFinishing }
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(true, shadowOf(screen).resultIntent.extras!!.get("RESPONSE"))
    }

    /** A goods the backend already has a report of (409): the form shows no notice, returns no result and stays open. */
    @Test
    fun aSecondReportOfTheSameGoodsIsRefused() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        val goods = store.goods[1]
        val params = GoodsReportParams("", "마켓", goods.get("name").asString, 0, 9900, goods.get("sno").asLong)
        val screens = (1..2).map {
            val intent = NavigationRequest(IntentAction.GoodsReport.toString(), extras = mapOf("REQUEST" to params)).toIntent(app)
                .setClassName(app, GoodsReportActivity::class.java.name)
            val screen = Robolectric.buildActivity(GoodsReportActivity::class.java, intent).setup().get()
            settle { "제보하기" in texts(screen.window.decorView) }
            val root = roots(screen.window.decorView).first()
            all(root).first { it.config.contains(SemanticsActions.SetText) }
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("가격이 이상해요"))
            settle { "가격이 이상해요" in texts(screen.window.decorView) }
            clickable(root).first { "제보하기" in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
            settle(40) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.getButton(AlertDialog.BUTTON_POSITIVE)?.performClick() }
            settle(20) { screen.isFinishing }
            screen
        }
        assertTrue(screens[0].isFinishing)
        // Saving failed: no notice, no result, the form stays.
        assertFalse((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)
        assertFalse(screens[1].isFinishing)
        assertEquals(null, shadowOf(screens[1]).resultIntent)
    }

    companion object {
        lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun backend() {
            store = startBackend()
        }
    }
}
