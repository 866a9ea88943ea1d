package com.meltatec.feature.ixmerio_player.presentation

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.ixmerio.category.IxmeRioReplayViewModel
import app.ixmerio.category.ShortformFeedViewModel
import app.ixmerio.category.ShortformItemViewModel
import backend.BackendStore
import backend.long
import backend.str
import com.garlatec.android.lookUpNioBufferClasses
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The short-form feed: the manifest's IxmerioShortformFeedActivity, injected and given its view model by the program's graph, over the backend stand-in's shortforms. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class ShortformFeedTest {
    /** The screens load their images on workers; the native graphics' buffer classes are looked up here first. */
    @Before
    fun nioBuffers() = lookUpNioBufferClasses()

    @Test
    fun theOpenedShortformIsShownFirstWithItsGoods() {
        val goods = store.goods.first()
        val intent = Intent().setClassName(RuntimeEnvironment.getApplication(), IxmerioShortformFeedActivity::class.java.name)
            .putExtra("shortform_sno", goods.long("sno")).putExtra("next_token", "0").putExtra("from", "HOME")
        val controller = Robolectric.buildActivity(IxmerioShortformFeedActivity::class.java, intent).create().start().resume()
        // The graph's view model asks the backend for the opened shortform and a feed batch as it is made;
        // the screen is shown once they are in (the loading spinner's endless animation never lets Robolectric's looper idle).
        val viewModel = ViewModelProvider(controller.get())[ShortformFeedViewModel::class.java]
        settle(60) { viewModel.itemsState.value.isNotEmpty() }
        val items = viewModel.itemsState.value
        assertEquals(goods.long("sno"), items.first().shortformSno)
        assertTrue(items.size > 1)
        val feed = controller.visible().get()
        val name = goods.str("name")!!
        var shown: List<String> = emptyList()
        settle(60) { shown = texts(feed.window.decorView); name in shown.joinToString("\n") }
        assertTrue(shown.toString(), shown.any { name in it })
        assertTrue(!feed.isFinishing)
    }

    @Test
    fun aSingleShortformShowsTheBackendsClip() {
        val goods = store.goods[1]
        val intent = Intent().setClassName(RuntimeEnvironment.getApplication(), IxmerioShortformActivity::class.java.name)
            .putExtra("shortform_sno", goods.long("sno")).putExtra("from", "HOME")
        val controller = Robolectric.buildActivity(IxmerioShortformActivity::class.java, intent).create().start().resume()
        val viewModel = ViewModelProvider(controller.get())[ShortformItemViewModel::class.java]
        settle(60) { viewModel.state.value is ShortformItemViewModel.ShortformState.Success }
        val state = viewModel.state.value as ShortformItemViewModel.ShortformState.Success
        assertEquals(goods.str("name"), state.data.title)
        val screen = controller.visible().get()
        var shown: List<String> = emptyList()
        settle(60) { shown = texts(screen.window.decorView); goods.str("name")!! in shown.joinToString("\n") }
        assertTrue(shown.toString(), shown.any { goods.str("name")!! in it })
    }

    @Test
    fun aReplayLoadsItsCampaignAndTimelineGoods() {
        val market = store.markets.first()
        val intent = Intent().setClassName(RuntimeEnvironment.getApplication(), IxmeRioReplayActivity::class.java.name)
            .putExtra("ck", market.long("sno").toString())
        val controller = Robolectric.buildActivity(IxmeRioReplayActivity::class.java, intent).create().start().resume()
        val viewModel = ViewModelProvider(controller.get())[IxmeRioReplayViewModel::class.java]
        settle(60) { viewModel.campaign.value != null && viewModel.timelineGoods.value != null }
        val title = viewModel.campaign.value?.title
        assertTrue(title.toString(), title.orEmpty().startsWith(market.str("name")!!))
        val goodsOfMarket = store.goods.filter { it.long("market_sno") == market.long("sno") }.map { it.long("sno") }
        assertEquals(goodsOfMarket, viewModel.timelineGoods.value!!.timelineGoodsList.map { it.goods.item.sno })
        // (The screen itself is not drawn here: the replay's HLS player aborts Robolectric's native graphics on its thread.)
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
