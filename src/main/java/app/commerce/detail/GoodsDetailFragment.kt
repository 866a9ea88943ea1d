/*
 * Shows a goods detail screen in Compose. Goods data comes from activity-scoped view models, and
 * AI studio items come from a fragment-scoped one. Content collects the item list, the goods
 * detail and a debug preference flag with lifecycle awareness, starts two effects tied to the list
 * state, and passes state-reading lambdas to goodsInfoScreen. onViewCreated waits for both basic
 * and detail goods data, then starts the AI studio load once, guarded by loadingFlag. onResume
 * asks the AI studio view model to refresh.
 */
package app.commerce.detail

import app.main.DetailItem
import app.main.GoodsDetailViewModel as DetailViewModel
import aistudio.LoadAiStudioContent
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.common.collect.ImmutableMap
import storage.datastore.DataStorePreferences
import app.effect3.NoOpStateCallback
import goodsdetail.GoodsDetailViewModel
import infoscreen.goodsInfoScreen
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.factory.LocalNestedScrollWrapper
import app.factory.rememberNestedScrollWrapper
import app.assembly.BannerType
import app.assembly.ContentRenderer
import app.screen.ScreenModel

class GoodsDetailFragment : GoodsDetailBaseFragment() {
    /**
     * Activity-scoped, so other fragments in the same activity share this instance and its state.
     */
    internal val contentViewModel: ScreenModel by activityViewModels()
    private val goodsDetailViewModel: GoodsDetailViewModel by activityViewModels()
    /**
     * Uses viewModels rather than activityViewModels, so items and loadingFlag belong to this
     * fragment.
     */
    private val aiStudioViewModel: DetailViewModel by bindLazy(viewModels<DetailViewModel>(), NoOpStateCallback())

    @Inject
    lateinit var preferenceProvider: DataStorePreferences

    @Inject
    lateinit var contentHolderMap: ImmutableMap<BannerType, ContentRenderer<*>>

    @Composable
    override fun Content() {
        val generationState = aiStudioViewModel.itemsState.collectAsStateWithLifecycle()
        val chipState = goodsDetailViewModel.goodsDetail.collectAsStateWithLifecycle()
        val listState = rememberLazyListState()
        // Reads false until the preference emits, so the HTML header area stays hidden at first.
        val showWebViewArea = preferenceProvider.getBoolean("DEV_PRINT_WEBVIEW_AREA").collectAsStateWithLifecycle(false)

        // Unit keys mean each effect starts once per entry into composition and is not restarted
        // on recomposition.
        LaunchedEffect(Unit) { LaunchObservers(this@GoodsDetailFragment, listState, generationState)(this) }
        LaunchedEffect(Unit) { CountCollector(listState, this@GoodsDetailFragment)() }

        CompositionLocalProvider(LocalNestedScrollWrapper provides rememberNestedScrollWrapper(listState)) {
            goodsInfoScreen(
                listState = listState,
                generationState = { generationState.value },
                chipState = { chipState.value },
                headerHtml = { showWebViewArea.value == true },
                onClickMoreHtml = LoadMoreClickAction(goodsDetailViewModel),
                onOpenGenAi = aiStudioViewModel::onClickAiStudio,
                pageContentHolderFactory = contentHolderMap,
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after creation.
        aiStudioViewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // combine emits nothing until both flows have produced a non-null value, then emits again
        // whenever either changes.
        val finalState = combine(
            goodsDetailViewModel.goodsBasic.filterNotNull(),
            goodsDetailViewModel.goodsDetail.filterNotNull(),
        ) { basic, detail -> basic to detail }

        finalState.distinctUntilChanged().onEach { (basic, detail) ->
            val viewModel = aiStudioViewModel
            val items = viewModel.items
            // Requests the AI studio content only once, showing a loading item meanwhile
            if (!viewModel.loadingFlag) {
                items.add(DetailItem.Loading)
                items.publish()
                viewModel.screenContext.launch(block = LoadAiStudioContent(viewModel, detail, basic))
                // With the flag set, later distinct pairs skip this block, so updated detail data
                // does not start a second load.
                viewModel.loadingFlag = true
            }
        }.launchIn(lifecycleScope)
    }
}
