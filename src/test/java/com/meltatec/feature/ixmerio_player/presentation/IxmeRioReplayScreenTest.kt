/*
 * Opens IxmeRioReplayActivity for the first market's campaign on a fixed 360 by 740 dp hdpi
 * screen. It first waits on the view model for the campaign and timeline goods. Then it makes the
 * screen visible and waits until the drawn text contains the market's name. Finally it checks that
 * the campaign's title and the name of one of that market's goods are both drawn.
 */
package com.meltatec.feature.ixmerio_player.presentation

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.ixmerio.category.IxmeRioReplayViewModel
import backend.BackendStore
import backend.long
import backend.str
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.texts
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The replay screen itself (the manifest's IxmeRioReplayActivity, injected by the program's graph; drawn in Robolectric's legacy graphics, where its HLS player does not abort): the backend's replay campaign and its timeline goods. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class IxmeRioReplayScreenTest {
    @Test
    fun theReplayScreenShowsItsCampaignAndTimelineGoods() {
        val market = store.markets.first()
        val intent = Intent().setClassName(RuntimeEnvironment.getApplication(), IxmeRioReplayActivity::class.java.name)
            .putExtra("ck", market.long("sno").toString())
        // The lifecycle is stepped by hand rather than with setup, so the view model can be read
        // before the screen is made visible.
        val controller = Robolectric.buildActivity(IxmeRioReplayActivity::class.java, intent).create().start().resume()
        // The provider is scoped to the activity, so it returns the instance already stored there
        // for this class, if there is one.
        val viewModel = ViewModelProvider(controller.get())[IxmeRioReplayViewModel::class.java]
        // settle's result is not checked here; a timeout shows up in the later asserts.
        settle(60) { viewModel.campaign.value != null && viewModel.timelineGoods.value != null }
        val screen = controller.visible().get()
        var shown: List<String> = emptyList()
        // The drawn texts are collected again each round, and the last collection stays in shown
        // for the asserts.
        settle(60) { shown = texts(screen.window.decorView); shown.any { market.str("name")!! in it } }
        // The campaign's title, then its timeline: the market's goods.
        assertTrue(shown.toString(), viewModel.campaign.value!!.title in shown)
        // first throws if the store has no goods for this market.
        val goods = store.goods.first { it.long("market_sno") == market.long("sno") }.str("name")!!
        assertTrue(shown.toString(), goods in shown)
        // Ends the activity's lifecycle before the test returns.
        controller.pause().stop().destroy()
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
