package app.onboarding2

import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.platform.app.InstrumentationRegistry
import com.garlatec.android.all
import com.garlatec.android.clickText
import com.garlatec.android.clickable
import com.garlatec.android.draw
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import com.garlatec.android.todayPage
import com.garlatec.android.ui.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

/**
 * The today page's taste onboarding card (TASTE_ONBOARDING_CARD), as the backend serves it at the end of the home
 * list: its button opens the card's link in the app; its click reaches the app's event log; closed, it stays
 * away for the rest of the day, also on a home page opened again (the close time is kept in the app's preferences).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class TodayOnboardingCardTest {
    private val title = "취향을 알려주세요"

    /** The today page of a new main screen, scrolled to the end of its list (the company footer's legal text shown). */
    private fun homeListEnd(): Pair<MainActivity, View> {
        val main = startMainScreen()
        val page = todayPage(main)
        settle(4000) {
            draw(main.window.decorView)
            list(page)?.let { it.config[SemanticsActions.ScrollToIndex].action!!.invoke(it.config[SemanticsProperties.CollectionInfo].rowCount - 1) }
            texts(page).takeIf { "이 데이터는 시험용입니다." in it }
        } ?: throw AssertionError("the home list does not end: " + texts(page))
        return main to page
    }

    @Test
    fun theCardOpensItsLinkAndOnceClosedStaysAwayForTheDay() {
        val (main, page) = homeListEnd()
        settle { draw(main.window.decorView); title in texts(page) } ?: throw AssertionError("no onboarding card: " + texts(page))

        clickText(root(page), "취향 고르기")
        val link = settle { shadowOf(main).nextStartedActivity } ?: throw AssertionError("the card's button opened nothing")
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("shopapp://onboarding/style", link.dataString)

        // The close icon is the card's only control without a text.
        val card = all(root(page)).filter { n -> title in texts(n) && clickable(n).any { texts(it).isEmpty() } }.minBy { all(it).size }
        clickable(card).first { texts(it).isEmpty() }.config[SemanticsActions.OnClick].action!!.invoke()
        settle { draw(main.window.decorView); title !in texts(page) } ?: throw AssertionError("the card stays after its close: " + texts(page))

        // The card's click reaches the app's event log, which posts it when the screen pauses.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main)
        assertTrue(ShadowLog.getLogsForTag("AppiumLogger").map { it.msg }.toString(),
            settle { ShadowLog.getLogsForTag("AppiumLogger").any { "event=CLICK_ONBOARDING" in it.msg } } == true)

        val (again, pageAgain) = homeListEnd()
        settle(20) { draw(again.window.decorView); false }
        assertFalse(texts(pageAgain).toString(), title in texts(pageAgain))
    }

    /** The list of [page] (the node that scrolls vertically; the tabs' pager around it scrolls sideways). */
    private fun list(page: View): SemanticsNode? =
        roots(page).flatMap { all(it) }.firstOrNull { SemanticsActions.ScrollToIndex in it.config && SemanticsProperties.VerticalScrollAxisRange in it.config }

    private fun root(page: View): SemanticsNode =
        roots(page).first { r -> all(r).any { SemanticsActions.ScrollToIndex in it.config } }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
