/*
 * Turns common list events into actions on the owning BaseListFragment's views and view models. A
 * sort click opens a sort bottom sheet. A footer click either expands the app bar or scrolls back
 * to the top. The empty-view events switch toolbar collapsing and the title on or off, and the
 * video event takes a path chosen by network type. Any unmatched event does nothing, and each
 * branch reads the fragment's views directly.
 */
package co.vellezo.offerwall.base.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import co.vellezo.offerwall.base.presenter.list.AOListCommonEvent
import co.vellezo.offerwall.model.enums.AONetworkState
import com.google.android.material.appbar.AppBarLayout

internal class ListEventCollector(private val baseListFragment: BaseListFragment<*, *>) : kotlinx.coroutines.flow.FlowCollector<AOListCommonEvent> {
    override suspend fun emit(event: AOListCommonEvent) {
        when {
            event is AOListCommonEvent.OnSortClick -> {
                val selectedId = event.selectedId
                // Skips the sheet when the fragment is detached or already destroyed.
                if (baseListFragment.isAdded && baseListFragment.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    val onSortSelected = SortTypeSelectedLambda2(baseListFragment)
                    val sortBottomSheet = SortDialogFragment()
                    sortBottomSheet.sortCallback = onSortSelected
                    // The current sort ID goes into the arguments bundle under the key selectedId,
                    // so the sheet can still read it after it is recreated.
                    sortBottomSheet.arguments = Bundle().apply { putInt("selectedId", selectedId) }
                    sortBottomSheet.show(baseListFragment.childFragmentManager, "SortBottomSheet")
                }
            }
            event == AOListCommonEvent.OnFooterClick -> with(baseListFragment.recyclerView.layoutManager) {
                // A layout manager of neither type yields -1, which takes the scroll branch.
                // GridLayoutManager extends LinearLayoutManager, so both checks call the same
                // method. For example, a first visible item of 0 means the list is at the top, so
                // only the app bar expands; 5 scrolls smoothly back to position 0.
                when (if (this is GridLayoutManager) findFirstVisibleItemPosition() else if (this is LinearLayoutManager) findFirstVisibleItemPosition() else -1) {
                    0 -> baseListFragment.appBarLayout.setExpanded(true, true)
                    else -> {
                        baseListFragment.hasLoaded = true
                        baseListFragment.recyclerView.smoothScrollToPosition(0)
                    }
                }
            }
            event == AOListCommonEvent.ShowEmptyView -> {
                (baseListFragment.collapsingToolbar.layoutParams as? AppBarLayout.LayoutParams)?.apply {
                    // Clearing the scroll flags pins the collapsing toolbar while the empty view
                    // shows. Reassigning layoutParams makes the change take effect.
                    scrollFlags = 0
                    baseListFragment.collapsingToolbar.layoutParams = this
                }
                baseListFragment.titleView.visibility = View.VISIBLE
            }
            event == AOListCommonEvent.HideEmptyView -> {
                (baseListFragment.collapsingToolbar.layoutParams as? AppBarLayout.LayoutParams)?.apply {
                    // Restores scrolling so the toolbar can collapse again once the list has
                    // content.
                    scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                    baseListFragment.collapsingToolbar.layoutParams = this
                }
                baseListFragment.titleView.visibility = View.GONE
            }
            event == AOListCommonEvent.ShowNetworkErrorView -> baseListFragment.pagerViewModel.showNetworkErrorView()
            event is AOListCommonEvent.ShowVideoNetworkDialog -> with(event) {
                // NONE shows an error dialog. CELLULAR asks for confirmation and passes on the
                // move as a MoveToAdVideoDetailAction. WIFI opens the video detail directly, and
                // any other state does nothing.
                when (baseListFragment.requireContext().applicationContext.networkState) {
                    AONetworkState.NONE -> baseListFragment.getViewModel().showNetworkConnectErrorDialog(baseListFragment.getString(R.string.ao_dialog_network_error))
                    AONetworkState.CELLULAR -> baseListFragment.getViewModel().showNetworkDialog(baseListFragment.getString(R.string.ao_dialog_network_cellular), baseListFragment.getString(R.string.ao_dialog_show_never), baseListFragment.getString(R.string.ao_common_cancel), MoveToAdVideoDetailAction(baseListFragment, adId, orientation))
                    AONetworkState.WIFI -> baseListFragment.getViewModel().moveToAdVideoDetail(adId, orientation)
                    else -> {}
                }
            }
            else -> {}
        }
    }
}
