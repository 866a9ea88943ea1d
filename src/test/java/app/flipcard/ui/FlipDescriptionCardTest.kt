package app.flipcard.ui

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.platform.app.InstrumentationRegistry
import backend.BackendStore
import backend.int
import backend.long
import backend.str
import com.garlatec.android.all
import com.garlatec.android.draw
import com.garlatec.android.roots
import com.garlatec.android.scrollUntil
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import com.garlatec.android.todayPage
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
 * The today page's flip description cards (FLIP_DESCRIPTION_CARD), as the backend serves them: three of its discounted
 * goods at a time (name, discount rate, price, buyers), the next three after three seconds on screen, and a tapped
 * card opens its goods' link; a paused screen's cards don't turn.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class FlipDescriptionCardTest {
    @Test
    fun threeCardsTurnToTheNextThreeAndATapOpensTheGoods() {
        val discounted = store.goods.filter { it.int("discount_rate") > 0 }.associateBy { it.str("name")!! }
        val main = startMainScreen()
        val page = todayPage(main)
        val first = scrollUntil(main, page) { shown(page, discounted.keys).takeIf { it.size == 3 } }
            ?: throw AssertionError("no flip description cards: " + texts(page))
        val goods = discounted.getValue(first[0])
        val card = cards(page).first { first[0] in texts(it) }
        assertTrue(texts(card).toString(), "${goods.int("discount_rate")}%" in texts(card))
        assertTrue(texts(card).toString(), "%,d".format(goods.long("price")) in texts(card))
        assertTrue(texts(card).toString(), "%,d명 구매중".format(goods.int("sell_count")) in texts(card))

        // Three seconds on screen turn the cards to the next three of the backend's list.
        val next = settle(200) { draw(main.window.decorView); shown(page, discounted.keys).takeIf { it.size == 3 && it.none { n -> n in first } } }
            ?: throw AssertionError("the cards did not turn: " + shown(page, discounted.keys))
        assertEquals(3, next.toSet().size)

        val tapped = discounted.getValue(next[1])
        val link = settle {
            shadowOf(main).nextStartedActivity ?: run {
                draw(main.window.decorView)
                cards(page).firstOrNull { next[1] in texts(it) }?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke()
                null
            }
        } ?: throw AssertionError("the card opened nothing")
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("shopapp://goods/${tapped.long("sno")}", link.dataString)
    }

    @Test
    fun pausedTheCardsStayPut() {
        val discounted = store.goods.filter { it.int("discount_rate") > 0 }.map { it.str("name")!! }.toSet()
        val main = startMainScreen()
        val page = todayPage(main)
        val first = scrollUntil(main, page) { shown(page, discounted).takeIf { it.size == 3 } }
            ?: throw AssertionError("no flip description cards: " + texts(page))
        // A paused screen turns the rotator's flag off: four seconds later the same three cards stand.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main)
        settle(80) { draw(main.window.decorView); false }
        assertEquals(first, shown(page, discounted))
    }

    @Test
    fun turnedCardsAreNotMirrored() {
        val discounted = store.goods.filter { it.int("discount_rate") > 0 }.map { it.str("name")!! }.toSet()
        val main = startMainScreen()
        val page = todayPage(main)
        val first = scrollUntil(main, page) { shown(page, discounted).takeIf { it.size == 3 } }
            ?: throw AssertionError("no flip description cards: " + texts(page))
        val before = nameOffsets(page, discounted)
        settle(200) { draw(main.window.decorView); shown(page, discounted).takeIf { it.size == 3 && it.none { n -> n in first } } }
            ?: throw AssertionError("the cards did not turn: " + shown(page, discounted))
        // Once the turn has ended, each name stands where the first cards' did (a mirrored card moves it across).
        settle(10) { draw(main.window.decorView); false }
        assertEquals(before, nameOffsets(page, discounted))
    }

    /** How far each card's goods name stands from the card's left edge, in whole pixels, top to bottom. */
    private fun nameOffsets(page: android.view.View, names: Set<String>): List<Int> =
        cards(page).sortedBy { it.positionInWindow.y }.map { card ->
            val name = all(card).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text in names } }
            Math.round(name.positionInWindow.x - card.positionInWindow.x)
        }

    private fun cards(page: android.view.View): List<SemanticsNode> =
        roots(page).flatMap { all(it) }.filter { it.config.getOrNull(SemanticsProperties.TestTag) == "FlipDescriptionCardItem" }

    /** The goods names the flip cards show, top to bottom. */
    private fun shown(page: android.view.View, names: Set<String>): List<String> =
        cards(page).sortedBy { it.boundsInRoot.top }.mapNotNull { c -> texts(c).firstOrNull { it in names } }

    companion object {
        lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun backend() {
            store = startBackend()
        }
    }
}
