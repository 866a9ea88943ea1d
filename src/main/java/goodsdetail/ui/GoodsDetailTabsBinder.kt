package goodsdetail.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import app.factory.LocalCartCount
import app.factory.LocalOnCartClick
import app.factory.LocalOnSearchClick
import app.goodsdetail.GoodsDetailDelegate
import app.screen.ScreenModel
import app.ui3.BaseFragment
import com.meltatec.arch.designsystem.ably.compose.AblyAppBar
import com.meltatec.arch.designsystem.ably.compose.AppBarBackButton
import com.meltatec.arch.designsystem.ably.compose.AppBarCartButton
import com.meltatec.arch.designsystem.ably.compose.AppBarHomeButton
import com.meltatec.arch.designsystem.ably.compose.AppBarSearchButton
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailTab
import com.garlatec.android.databinding.ActivityGoodsDetailBinding
import com.garlatec.android.ui.activity.goodsdetail.GoodsDetailActivity
import goodsdetail.GoodsDetailViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import lifecycle.ScreenCaptureHub
import tabs.KeyedFragmentAdapter
import java.util.LinkedHashMap

/**
 * Holds the detail screen's views, view models and tab state; the listeners and collectors in this
 * package read and write through it.
 */
class GoodsDetailTabsBinder(
    val binding: ActivityGoodsDetailBinding,
    vm: GoodsDetailViewModel,
    pdpVm: ScreenModel,
    val activity: GoodsDetailActivity,
    scope: LifecycleCoroutineScope,
    val fragmentManager: FragmentManager,
    val lifecycleOwner: LifecycleOwner,
    val layoutInflater: LayoutInflater,
    val view: View?,
) {
    val viewModel: GoodsDetailViewModel = vm
    /** The screen model of the header above the tabs: shown only while the first tab is selected. */
    val contentHeaderViewModel: ScreenModel = pdpVm
    val topParentViewModel: ScreenModel = pdpVm
    val lifecycleScope: LifecycleCoroutineScope = scope

    var tabState: KeyedFragmentAdapter<GoodsDetail.Tab>? = null
    /**
     * Keyed by the same GoodsDetail.Tab values that tabState lists, so a tab from that list finds
     * its fragment here.
     */
    val tabControllers = LinkedHashMap<GoodsDetail.Tab, BaseFragment>()
    /** The open full-screen image viewer; dismissed when the screen goes away. */
    var overlay: GoodsDetailDelegate<*>? = null
    var scrollState: androidx.compose.ui.layout.LayoutCoordinates? = null
    val tabSelectedListener: com.google.android.material.tabs.TabLayout.OnTabSelectedListener = TabSelectionTracker(this)
    val pageChangeListener = TabPageChangeListener(this)

    @Composable
    fun renderToolbar() {
        AblyAppBar(navigationIcon = { AppBarBackButton() }) {
            AppBarHomeButton(viewModel::goToHome)
            AppBarSearchButton(LocalOnSearchClick.current)
            AppBarCartButton(LocalCartCount.current, LocalOnCartClick.current)
        }
    }

    @Composable
    fun TopBar() {
        ToolbarContent(this).Content()
    }

    /** The goods information above the tabs. */
    @Composable
    fun InfoContent() {
        GoodsDetailContent(this)
    }

    /** The bottom bar: like, gift and purchase buttons with the nudges above them. */
    @Composable
    fun BottomContent() {
        GoodsDetailTabsContent(this).Content()
    }

    /** Builds the tab pager once the goods detail has loaded; runs until the scope ends. */
    suspend fun collectTabs() = coroutineScope { GoodsDetailTabsCollector(this@GoodsDetailTabsBinder)(this) }

    /** Writes the review count into the review tab's title on every review summary. */
    suspend fun collectReviews() = coroutineScope { GoodsDetailReviewCollector(this@GoodsDetailTabsBinder)(this) }

    /**
     * Each screen capture taken on this screen (ScreenCaptureHub's signals) either warns about
     * sharing reviews, while the review tab is shown, or opens the goods share sheet.
     */
    suspend fun collectReviewTabVisibility() = ScreenCaptureHub.signalFlow.collect { ReviewTabVisibilityCollector(this)(it) }

    /** Keeps the pager on the view model's page. */
    suspend fun syncCurrentPage() = CurrentPageSyncCollector(this)()

    /** Each app bar offset change lays the content out again. */
    suspend fun onAppBarOffsetChanged(offset: Int) = GoodsDetailLayoutRequester(this)(offset)

    /** A tab change asked for by a tab's fragment (GoodsDetailTab.ChangeRequest). */
    fun onTabChangeRequested(result: Bundle) {
        // A missing "tab" key, or a name matching no GoodsDetailTab, is ignored.
        val tabName = result.getString(GoodsDetailTab.ChangeRequest.PARAM_TAB) ?: return
        val tab = GoodsDetailTab.entries.firstOrNull { it.name == tabName } ?: return
        selectTab(tab)
    }

    fun selectTab(tab: GoodsDetailTab) {
        val name = tab.name
        // "INFO" always maps to position 0 without consulting tabState; other names are matched by
        // tabType in tabState's tab list.
        val position = when {
            name == "INFO" -> 0
            else -> {
                tabState?.run {
                    tabs?.indexOfFirst { it.tabType == tab.name }?.takeIf { it >= 0 }
                }
            }
        } ?: return

        viewModel.pageCounterState.value = position
        // The app bar is collapsed only after the position has been passed to pageCounterState.
        lifecycleScope.launch {
            binding.appBar.setExpanded(false)
        }
    }
}
