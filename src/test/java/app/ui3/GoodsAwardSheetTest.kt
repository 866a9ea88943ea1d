package app.ui3

import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import action.ActionStyle
import app.effect.DialogFragmentHandler
import app.navigation.DialogEvent
import com.garlatec.android.clickable
import com.garlatec.android.draw
import com.garlatec.android.openSheet
import com.garlatec.android.settle
import com.garlatec.android.sheetFactory
import com.garlatec.android.sheetRoot
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import com.meltatec.feature.ably.domain.entity.GoodsAward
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
 * The goods awards sheet (ActionStyle.AWARDS): the goods detail's awards badge asks for it with the goods'
 * awards under "goods_awards"; it lists each award and a tap opens the award's link.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class GoodsAwardSheetTest {
    @Test
    fun theSheetListsTheGoodsAwardsAndATapOpensTheAwardsLink() {
        val main = startMainScreen()
        settle(3) { null }
        val awards = arrayListOf(
            GoodsAward("올해의 립 1위", "뷰티 어워즈 립 부문", "shopapp://goods/50001"),
            GoodsAward("베스트 쿠션", "뷰티 어워즈 베이스 부문", "shopapp://goods/50002"),
        )
        val sheet = openSheet<GoodsAwardSheet>(main, awardsSheet, ActionStyle.AWARDS, mapOf("goods_awards" to awards), "awards")
        val decor = sheet.dialog!!.window!!.decorView
        draw(decor)
        val shown = texts(decor)
        awards.forEach { assertTrue(shown.toString(), it.title in shown && it.description in shown) }

        val root = sheetRoot(sheet)
        val row = clickable(root).first { texts(it).any { text -> "베스트 쿠션" in text } }
        row.config[SemanticsActions.OnClick].action!!.invoke()
        val opened = settle { shadowOf(main).nextStartedActivity } ?: throw AssertionError("the award's link opened nothing")
        assertEquals("shopapp://goods/50002", opened.dataString)
    }

    @Test
    fun aRequestWithoutAwardsClosesTheSheetWithNothingChosen() {
        val main = startMainScreen()
        settle(3) { null }
        val results = mutableListOf<Map<String, Any?>>()
        val seen = mutableListOf<String>()
        main.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: android.content.Context) { if (f is GoodsAwardSheet) seen += "attached" }
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) { if (f is GoodsAwardSheet) seen += "destroyed" }
        }, false)
        runBlocking {
            DialogFragmentHandler(main, awardsSheet).handle(DialogEvent.ComponentActionSkinInfo(ActionStyle.AWARDS,
                mapOf("goods_awards" to arrayListOf<GoodsAward>()), onResult = { results += it }, tag = "no-awards"))
        }
        // The sheet opens, finds nothing to show and closes itself.
        settle { seen.takeIf { "destroyed" in it } }
        assertEquals(listOf("attached", "destroyed"), seen)
        // Its caller hears of the close with nothing chosen.
        assertEquals(listOf(emptyMap<String, Any?>()), results)
    }

    private val awardsSheet = sheetFactory(ActionStyle.AWARDS) { GoodsAwardSheet() }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
