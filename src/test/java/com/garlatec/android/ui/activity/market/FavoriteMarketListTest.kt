package com.garlatec.android.ui.activity.market

import android.app.Activity
import android.content.pm.PackageManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.market.ui.favourAMarket
import app.navigation.NavigationRequest
import backend.BackendStore
import com.garlatec.android.draw
import com.garlatec.android.innermostNode
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * The favourite markets list (the program's FAVORITE_MARKET_LIST request): a market the user
 * favoured on the home tab's market page is listed there, under the screen's title, and no other;
 * its heart there takes the favourite back.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class FavoriteMarketListTest {
    @Test
    fun aFavouredMarketIsListedAndItsHeartTakesItBack() {
        val (list, name) = openListWithAFavourite()
        val shown = texts(list.window.decorView)
        val app = RuntimeEnvironment.getApplication()
        assertTrue(shown.toString(), app.getString(com.garlatec.android.R.string.favorite_market_list) in shown)
        assertTrue(shown.toString(), store.markets.map { it.get("name").asString }.filter { it != name }.none { it in shown })

        // The row's heart takes the favourite back, on the backend and on the heart.
        val sno = store.markets.first { it.get("name").asString == name }.get("sno").asLong
        val root = list.window.decorView
        val heart = settle { draw(root); innermostNode(root) { n -> n.config.getOrNull(SemanticsProperties.Selected) == true } }
            ?: throw AssertionError("the row of $name shows no favoured heart: " + texts(root))
        // The heart's click target (the heart itself or the node under it that takes the click).
        generateSequence(listOf(heart)) { l -> l.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten()
            .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        settle { store.favoriteDelta[sno]?.takeIf { it == 0 } } ?: throw AssertionError("the backend still keeps $name as a favourite")
        assertTrue("the heart of $name still shows a favourite",
            settle { draw(root); innermostNode(root) { n -> n.id == heart.id && n.config.getOrNull(SemanticsProperties.Selected) == false } } != null)
    }

    /**
     * Favours the first market of the home tab's market page, then opens the list the way the program
     * asks for it (the manifest resolves its request); gives the list screen once it shows that market.
     */
    private fun openListWithAFavourite(): Pair<Activity, String> {
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        val main = startMainScreen()
        val name = favourAMarket(main.window.decorView, store).name

        val intent = NavigationRequest("com.meltatec.intent.action.FAVORITE_MARKET_LIST").toIntent(app)
        val resolved = app.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        assertEquals(FavoriteMarketListActivity::class.java.name, resolved?.activityInfo?.name)
        val list = Robolectric.buildActivity(FavoriteMarketListActivity::class.java, intent.setClassName(app, resolved!!.activityInfo.name)).setup().get()
        // Robolectric draws no frame by itself: drawing the window runs the layout pass the list's
        // rows need once the page has loaded (Compose lays out changed content when it draws).
        settle { draw(list.window.decorView); texts(list.window.decorView).takeIf { name in it } }
            ?: throw AssertionError("the list does not show $name: " + texts(list.window.decorView))
        return list to name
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
