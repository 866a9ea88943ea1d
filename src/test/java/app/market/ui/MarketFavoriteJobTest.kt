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
import java.time.Duration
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

        val (heart, click, name, sno) = favourAMarket(root, store)
        // The heart shows the favourite.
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
