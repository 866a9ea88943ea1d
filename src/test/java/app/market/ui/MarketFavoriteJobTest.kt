package app.market.ui

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendStore
import com.garlatec.android.innermostNode
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/** Markets from the start: the home tab's market page ranks the backend's markets, and a market's heart makes it a favourite. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class MarketFavoriteJobTest {
    @Test
    fun marketPageListsMarketsAndTheHeartMakesAFavourite() {
        ShadowChoreographer.setPaused(true)
        val main = startMainScreen()
        val root = main.window.decorView

        // The home tab's upper tab "마켓" opens the market page.
        val tab = settle { innermostNode(root) { SemanticsActions.OnClick in it.config && "마켓" in texts(it) } }
            ?: throw AssertionError("the home tab shows no market tab: " + texts(root))
        tab.config[SemanticsActions.OnClick].action!!.invoke()
        val names = store.markets.map { it.get("name").asString }
        // A market's heart: its favourite state and count (e.g. "3,419").
        val count = Regex("[0-9][0-9,]*")
        val heart = settle { innermostNode(root) { n -> n.config.getOrNull(SemanticsProperties.Selected) != null && texts(n).any { count.matches(it) } } }
            ?: throw AssertionError("the market page lists no markets: " + texts(root))
        val shown = texts(root)
        assertTrue(shown.toString(), names.count { it in shown } >= 2)

        // Its click: the backend keeps the market as the user's favourite, and the heart shows it.
        val row = generateSequence(heart) { it.parent }.first { p -> texts(p).any { it in names } }
        val name = texts(row).first { it in names }
        val sno = store.markets.first { it.get("name").asString == name }.get("sno").asLong
        assertEquals(false, heart.config.getOrNull(SemanticsProperties.Selected))
        val click = generateSequence(listOf(heart)) { l -> l.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten()
            .first { SemanticsActions.OnClick in it.config }
        click.config[SemanticsActions.OnClick].action!!.invoke()
        settle { store.favoriteDelta[sno]?.takeIf { it > 0 } } ?: throw AssertionError("the backend kept no favourite for $name")
        val after = settle { innermostNode(root) { n -> n.id == heart.id && n.config.getOrNull(SemanticsProperties.Selected) == true } }
        assertTrue("the heart of $name shows no favourite", after != null)

        // A second click, after the heart's half-second tap guard, takes the favourite back on the backend and on the heart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        click.config[SemanticsActions.OnClick].action!!.invoke()
        settle { store.favoriteDelta[sno]?.takeIf { it == 0 } } ?: throw AssertionError("the backend still keeps $name as a favourite")
        assertTrue("the heart of $name still shows a favourite",
            settle { innermostNode(root) { n -> n.id == heart.id && n.config.getOrNull(SemanticsProperties.Selected) == false } } != null)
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
