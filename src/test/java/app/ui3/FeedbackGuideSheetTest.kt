package app.ui3

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import backend.BackendStore
import com.garlatec.android.R
import com.garlatec.android.all
import com.garlatec.android.clickable
import com.garlatec.android.draw
import com.garlatec.android.roots
import com.garlatec.android.scrollUntil
import com.garlatec.android.settle
import com.garlatec.android.sheetRoot
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.tapText
import com.garlatec.android.texts
import com.garlatec.android.todayPage
import com.garlatec.android.ui.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The goods feedback sheet (ActionStyle.GOODS_FEEDBACK) as the program opens it: a long press on a goods card of the
 * today page's feed (a card with the MORE action) shows the backend's "not interested" reasons for the goods; the
 * chosen reason is kept at the backend and goes back to the card, which shows its thanks over the card, and the
 * card's undo deletes the feedback again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class FeedbackGuideSheetTest {
    @Test
    fun aCardsLongPressOpensTheSheetAndTheChosenReasonCoversTheCardUntilUndone() {
        val main = startMainScreen()
        val page = todayPage(main)
        val (sno, shown) = chooseAReasonOnAFeedCard(main, page)
        assertTrue(shown.toString(), listOf("관심 없는 상품이에요", "제 스타일이 아니에요").all { it in shown })

        fun kept() = store.userStates().any { sno in it.goodsFeedback.values }
        settle { kept().takeIf { it } } ?: throw AssertionError("the backend keeps no feedback for $sno")
        val thanks = main.getString(R.string.feedback_information)
        settle { draw(main.window.decorView); texts(page).takeIf { thanks in it } } ?: throw AssertionError(texts(page).toString())

        tapText(page, main.getString(R.string.feedback_undo))
        settle { (!kept()).takeIf { it } } ?: throw AssertionError("the feedback for $sno was not undone")
        settle { draw(main.window.decorView); texts(page).takeIf { thanks !in it } } ?: throw AssertionError(texts(page).toString())
    }

    @Test
    fun anUndoTheBackendRefusesIsToldWithItsMessage() {
        val main = startMainScreen()
        val page = todayPage(main)
        chooseAReasonOnAFeedCard(main, page)
        val thanks = main.getString(R.string.feedback_information)
        settle { draw(main.window.decorView); texts(page).takeIf { thanks in it } } ?: throw AssertionError(texts(page).toString())

        // The backend no longer holds the feedback, so it refuses the undo; the card's screen tells its message.
        store.userStates().forEach { it.goodsFeedback.clear() }
        tapText(page, main.getString(R.string.feedback_undo))
        assertEquals("no feedback", settle { ShadowToast.getLatestToast()?.view?.findViewById<android.widget.TextView>(R.id.text)?.text?.toString() })
    }

    /**
     * Long-presses the first goods card of the today page's feed that has a menu and chooses "이미 구매했어요" in the
     * feedback sheet it opens; returns the goods' sno and the texts the sheet showed.
     */
    private fun chooseAReasonOnAFeedCard(main: MainActivity, page: View): Pair<Long, List<String>> {
        val names = store.goods.associate { it.get("name").asString to it.get("sno").asLong }
        val card = scrollUntil(main, page) {
            roots(page).flatMap { all(it) }.firstOrNull { n -> SemanticsActions.OnLongClick in n.config && texts(n).any { it in names } }
        } ?: throw AssertionError("no goods card with a menu: " + texts(page))
        val sno = names.getValue(texts(card).first { it in names })
        card.config[SemanticsActions.OnLongClick].action!!.invoke()

        val sheet = settle { main.supportFragmentManager.fragments.filterIsInstance<FeedbackGuideSheet>().firstOrNull { it.dialog?.isShowing == true } }
            ?: throw AssertionError("no feedback sheet")
        val decor = sheet.dialog!!.window!!.decorView
        val shown = settle { draw(decor); texts(decor).takeIf { "이미 구매했어요" in it } } ?: throw AssertionError(texts(decor).toString())
        clickable(sheetRoot(sheet)).first { "이미 구매했어요" in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        return sno to shown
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
