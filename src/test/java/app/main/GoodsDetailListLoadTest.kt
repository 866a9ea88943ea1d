package app.main

import aistudio.LoadAiStudioContent
import androidx.lifecycle.SavedStateHandle
import app.di.AppComponent
import app.di.AppScopeComponent
import app.di.ComponentApplication
import app.di.StartViewModelComponent
import app.paging.PagingState
import backend.BackendStore
import backend.long
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import config.ConfigHolder
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The goods detail information tab's list load (the view model the program's graph makes for the tab): when the
 * screen's components can't be had, the loading row goes, the list's state holds the failure (its error message
 * shows), and the tab's view model stays usable.
 */
@RunWith(RobolectricTestRunner::class)
class GoodsDetailListLoadTest {
    @Test
    fun aListWhoseComponentsFailDropsTheLoadingRowAndReportsTheFailure() {
        startMainScreen()
        settle(60) { ConfigHolder.experimentManager }
        val component = (RuntimeEnvironment.getApplication() as ComponentApplication).component() as AppComponent
        // The tab of a goods the backend doesn't know: its GOODS_DETAIL screen answers 404.
        val handle = SavedStateHandle(mapOf("goods_sno" to 999_999L))
        val viewModel = StartViewModelComponent(component, AppScopeComponent(component), handle)
            .getHiltViewModelMap().getValue(GoodsDetailViewModel::class.java).get() as GoodsDetailViewModel
        val sno = store.goods.first().long("sno")
        val (detail, basic) = runBlocking {
            viewModel.goodsDetailRepository.getGoodsDetail(sno, false) to viewModel.goodsDetailRepository.getGoodsBasic(sno, null)
        }
        viewModel.items.add(DetailItem.Loading)
        viewModel.items.publish()

        viewModel.screenContext.launch(block = LoadAiStudioContent(viewModel, detail, basic))

        val failed = settle(80) { viewModel.listState.stateFlow.value as? PagingState.ErrorState }
        assertTrue("the list's state holds no failure", failed != null)
        assertEquals(emptyList<DetailItem>(), settle(20) { viewModel.itemsState.value.takeIf { it.isEmpty() } })
        assertTrue("the failed load ended the tab's scope", viewModel.screenContext.isActive)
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
