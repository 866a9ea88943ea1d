/*
 * Builds GoodsDetailViewModel through the app's Hilt view-model map, with a SavedStateHandle
 * holding a DeeplinkTarget.GOODS, then waits for its firstRendering to load from the backend. The
 * first test checks the rendering against the backend store and composes GoodsDetailTabsScreen
 * from the view model's state flows inside the main screen. The second test checks which pager
 * page a "tab" entry selects. The third clears ConfigHolder.instance before the view model exists
 * and puts it back afterwards. Each test starts the main screen and waits for the experiments
 * before it reads the app component.
 */
package goodsdetail

import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.SavedStateHandle
import app.deeplink.DeeplinkTarget
import app.di.AppComponent
import app.di.AppScopeComponent
import app.di.ComponentApplication
import app.di.StartViewModelComponent
import backend.BackendStore
import backend.int
import backend.long
import backend.str
import com.garlatec.android.draw
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import config.ConfigHolder
import goodsdetail.ui.GoodsDetailTabsScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The goods detail's information, as far as it runs while its screen (GoodsDetailActivity) is still out of the
 * build: the program's view-model graph makes the screen's view model for a goods link's target, the view model
 * loads that goods from the backend, and the information header above the tabs shows it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class GoodsDetailInformationTest {
    @Test
    fun theGoodsOfTheLinkIsLoadedAndItsNameMarketAndPricesAreShown() {
        val main = startMainScreen()
        // The view model reads the experiments the start loads.
        settle(60) { ConfigHolder.experimentManager }
        val component = (RuntimeEnvironment.getApplication() as ComponentApplication).component() as AppComponent
        // A discounted goods is needed so the original price, the price and the discount rate all
        // show as separate texts.
        val goods = store.goods.first { it.long("original_price") > it.long("price") }
        // getValue throws if the goods' market_sno has no market in the store.
        val market = store.marketsBySno.getValue(goods.long("market_sno"))
        // The screen's saved state holds the link's target, as the link screen hands it over.
        val handle = SavedStateHandle(mapOf("TARGET" to DeeplinkTarget.GOODS(goods.long("sno"), null)))
        // The map entry is a provider, so get() makes a new view model that reads TARGET from this
        // handle.
        val viewModel = StartViewModelComponent(component, AppScopeComponent(component), handle)
            .getHiltViewModelMap().getValue(GoodsDetailViewModel::class.java).get() as GoodsDetailViewModel

        // firstRendering stays null until the goods arrives; settle waits for a non-null value or
        // gives up, which ends in the error.
        val rendering = settle(80) { viewModel.firstRendering.value } ?: throw AssertionError("the goods never loaded")
        assertEquals(goods.str("name"), rendering.goodsName)
        assertEquals(market.str("name"), rendering.marketName)
        assertEquals(goods.long("price"), rendering.price)
        assertEquals(goods.long("original_price"), rendering.originalPrice)

        // The header collects the view model's own flows, so it shows what the view model holds,
        // not copies of the rendering checked above.
        val header = ComposeView(main).apply { setContent {
            GoodsDetailTabsScreen(viewModel.firstRendering.collectAsState(), viewModel.goodsDetail.collectAsState(), viewModel.marketStateFlow.collectAsState(),
                viewModel.goodsShareState, viewModel.awardState.awards.collectAsState(), viewModel::onClickAwards, viewModel.coverImageState)
        } }
        // Attached to the main window, the header can be measured and drawn.
        main.addContentView(header, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        var shown: List<String> = emptyList()
        // Each settle round draws the header and rereads its texts, stopping once the name is
        // there; shown keeps the last read for the assertion messages.
        settle(40) { draw(header); shown = texts(header); goods.str("name") in shown }
        assertTrue(shown.toString(), goods.str("name") in shown)
        assertTrue(shown.toString(), market.str("name") in shown)
        assertTrue(shown.toString(), "${goods.int("discount_rate")}%" in shown)
        // With comma grouping, a price of 12000 must show as "12,000원".
        assertTrue(shown.toString(), "%,d원".format(goods.long("price")) in shown)
        assertTrue(shown.toString(), "%,d원".format(goods.long("original_price")) in shown)
    }

    /**
     * Only the "tab" entry differs from the first test's handle; zero is skipped while waiting, so
     * a pager that never leaves page 0 gives null and fails the equality.
     */
    @Test
    fun aLinkAskingForTheReviewTabOpensThePagerOnIt() {
        startMainScreen()
        settle(60) { ConfigHolder.experimentManager }
        val component = (RuntimeEnvironment.getApplication() as ComponentApplication).component() as AppComponent
        val goods = store.goods.first()
        val handle = SavedStateHandle(mapOf("TARGET" to DeeplinkTarget.GOODS(goods.long("sno"), null), "tab" to "REVIEW"))
        val viewModel = StartViewModelComponent(component, AppScopeComponent(component), handle)
            .getHiltViewModelMap().getValue(GoodsDetailViewModel::class.java).get() as GoodsDetailViewModel

        // The backend's tabs are DETAIL, REVIEW, INQUIRY; the information tab comes before them, so REVIEW is page 2.
        assertEquals(2, settle(80) { viewModel.pageCounter.value.takeIf { it != 0 } })
    }

    @Test
    fun theGoodsLoadsWhileTheExperimentsAreNotThere() {
        startMainScreen()
        // The manager awaited here is kept so the finally block can restore it.
        val experiments = settle(60) { ConfigHolder.experimentManager }
        val component = (RuntimeEnvironment.getApplication() as ComponentApplication).component() as AppComponent
        val goods = store.goods.first()
        val handle = SavedStateHandle(mapOf("TARGET" to DeeplinkTarget.GOODS(goods.long("sno"), null)))
        // With the instance cleared, ConfigHolder holds no experiments while the view model is
        // built and loads the goods.
        ConfigHolder.instance = null
        try {
            val viewModel = StartViewModelComponent(component, AppScopeComponent(component), handle)
                .getHiltViewModelMap().getValue(GoodsDetailViewModel::class.java).get() as GoodsDetailViewModel
            // A timed-out settle gives a null rendering, so this fails as an inequality instead of
            // throwing.
            assertEquals(goods.str("name"), settle(80) { viewModel.firstRendering.value }?.goodsName)
        } finally {
            // Restoring matters because ConfigHolder is static and later tests in the same run
            // read it.
            ConfigHolder.instance = experiments
        }
    }

    companion object {
        lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun start() {
            store = startBackend()
        }
    }
}
