package goodsdetail.ui

import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import app.factory.LocalCartCount
import app.factory.LocalOnCartClick
import app.factory.LocalOnSearchClick
import app.screen.ScreenModel
import app.state.ValueHolder
import app.ui.binding.GoodsDetailTabsHost
import app.ui2.AblyAppBar
import app.ui2.BackMenu
import app.ui2.CartMenu
import app.ui2.HomeMenu
import app.ui2.SearchMenu
import app.ui3.BaseFragment
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailTab
import com.garlatec.android.ui.activity.goodsdetail.GoodsDetailActivity
import goodsdetail.GoodsDetailViewModel
import kotlinx.coroutines.launch
import tabs.KeyedFragmentAdapter
import java.util.LinkedHashMap

/**
 * Holds the detail screen's views, view models and tab state; the listeners and collectors in this
 * package read and write through it.
 */
class GoodsDetailTabsBinder(
    val binding: GoodsDetailTabsHost,
    val viewModel: GoodsDetailViewModel,
    val topParentViewModel: ScreenModel,
    lifecycleOwner: GoodsDetailActivity,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val fragmentManager: FragmentManager,
    private val context: GoodsDetailActivity,
    private val layoutInflater: LayoutInflater,
    private val pager: View?,
) {

    var tabState: KeyedFragmentAdapter<GoodsDetail.Tab>? = null
    /**
     * Keyed by the same GoodsDetail.Tab values that tabState lists, so a tab from that list finds
     * its fragment here.
     */
    val tabControllers = LinkedHashMap<GoodsDetail.Tab, BaseFragment>()
    private var selectedTabType: ValueHolder<String>? = null
    private var scrollState: androidx.compose.ui.layout.LayoutCoordinates? = null
    private val tabSelectionListener = TabSelectionTracker(this)
    private val pageChangeListener = TabPageChangeListener(this)

    @Composable
    fun renderToolbar() {
        AblyAppBar(navigationIcon = { BackMenu() }) {
            HomeMenu(viewModel::goToHome)
            SearchMenu(LocalOnSearchClick.current)
            CartMenu(LocalCartCount.current, LocalOnCartClick.current)
        }
    }

    fun selectTab(tab: GoodsDetailTab) {
        val name = tab.name
        // "INFO" always maps to position 0 without consulting tabState; other names are matched by
        // tabType in tabState's tab list.
        val position = when {
            name == "INFO" -> 0
            else -> {
                tabState?.run {
                    tabs?.indexOfFirst { it.tabType == tab.name }
                }
            }
        } ?: return

        viewModel.pageCounterState.b(position)
        // The app bar is collapsed only after the position has been passed to pageCounterState.
        lifecycleScope.launch {
            binding.appBar.setExpanded(false)
        }
    }
}
