package app.goods.card

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import backend.BackendStore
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
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The today tab's goods cards from the start: a card's heart likes its goods at the backend, and a second tap takes the like back. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class GoodsCardLikeTest {
    @Test
    fun theHeartOfATodayGoodsCardLikesItsGoodsAndASecondTapTakesItBack() {
        val main = startMainScreen()
        val today = todayPage(main)
        val names = store.goods.associateBy { it.get("name").asString }
        // A goods card of the backend's goods, scrolled to.
        val card = scrollUntil(main, today) {
            roots(today).flatMap { all(it) }.firstOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && texts(n).any { it in names } }
        }
            ?: throw AssertionError("the today page shows no goods card")
        val sno = names.getValue(texts(card).first { it in names }).get("sno").asLong

        // The card's heart carries its goods number.
        heart(today, sno).config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, settle(60) { store.likeDelta[sno]?.takeIf { it == 1 } })

        // Once the like is back from the backend the heart is filled, so the next tap takes it back.
        settle(20) { false }
        heart(today, sno).config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(0, settle(60) { store.likeDelta[sno]?.takeIf { it == 0 } })
    }

    /** Waits for the heart: the today page may still be laying out its components (a slow machine). */
    private fun heart(today: View, sno: Long): SemanticsNode = settle(60) {
        draw(today.rootView)
        roots(today).flatMap { all(it) }.firstOrNull { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.TestTag) == sno.toString()
        }
    } ?: throw AssertionError("the card of goods $sno has no heart")

    companion object {
        lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun start() {
            store = startBackend()
        }
    }
}
