package ably.coupon.ui

import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import action.ActionStyle
import app.activity.FragmentFactory
import app.effect.DialogFragmentHandler
import app.intent.action.IntentAction
import app.navigation.DialogEvent
import com.garlatec.android.all
import com.garlatec.android.find
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The market entry-request sheet (ActionStyle.INPUT_NON_ENTRY_MARKET), opened the way the search
 * results' "no such market" item (app/coupon/state2/NonEntryMarketItem) asks the dialog handler to.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class MarketEntryRequestSheetTest {
    @Test
    fun theSheetStartsFromTheSearchedNameAndSendsTheTypedMarketAsAnEntryRequest() {
        val main = startMainScreen()
        settle(60) { false }
        var result: Map<String, Any?>? = null
        // The program's sheet factory (app.deeplink2.BottomSheetFactory, not built yet) answers
        // INPUT_NON_ENTRY_MARKET with MissionBottomSheet, as this one does.
        val sheetOfStyle = object : FragmentFactory {
            override fun createFragment(action: IntentAction, bundle: Bundle): Fragment? =
                if (action == ActionStyle.INPUT_NON_ENTRY_MARKET) MissionBottomSheet().apply { arguments = bundle } else null
        }
        runBlocking {
            DialogFragmentHandler(main, sheetOfStyle).handle(
                DialogEvent.ComponentActionSkinInfo(ActionStyle.INPUT_NON_ENTRY_MARKET, mapOf("SEARCH_KEYWORD" to "봄날"), { result = it }, tag = "entry")
            )
        }
        settle(60) { false }
        val sheet = main.supportFragmentManager.findFragmentByTag("entry") as MissionBottomSheet
        assertTrue(sheet.dialog?.isShowing == true)
        assertTrue(texts(root(sheet)).contains("찾고 있는 마켓명을 입력해 주세요"))
        val field = all(root(sheet)).first { it.config.contains(SemanticsActions.SetText) }
        assertEquals("봄날", field.config.getOrNull(SemanticsProperties.EditableText)?.text)

        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("봄날의 옷장"))
        settle(60) { false }
        all(root(sheet)).first { n -> texts(n).contains("입점 요청하기") && n.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The backend took the request (a refused one sends no answer); the sheet closes.
        settle(100) { result }
        assertEquals(emptyMap<String, Any?>(), result)
        assertFalse(sheet.dialog?.isShowing == true)
    }

    private fun root(sheet: MissionBottomSheet): SemanticsNode =
        find(sheet.dialog!!.window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
