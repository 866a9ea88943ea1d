/*
 * Base fragment for offer lists. When the view is created, it picks a layout manager from the
 * configured list type and the screen width. It then attaches the lazily built adapter with a data
 * observer, adds the scroll listener, runs setupViews, and starts collecting events and state.
 * onDestroyView detaches the listener and observer again. addVisibleImpressions reports the ads
 * currently on screen to the view model.
 */
package co.vellezo.offerwall.base.ui

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.VellezoListType
import co.vellezo.offerwall.base.presenter.vellezoActivityViewModels
import co.vellezo.offerwall.base.presenter.list.AOBaseListViewModel
import co.vellezo.offerwall.base.presenter.list.AOListPagerViewModel
import co.vellezo.offerwall.base.ui.view.AOTextView
import co.vellezo.offerwall.common.log.AOLogger
import co.vellezo.offerwall.model.entity.AOAd

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

import kotlinx.coroutines.launch

internal abstract class BaseListFragment<E, VM : AOBaseListViewModel<E>> : ViewModelFragment<E, VM>() {

    /**
     *  Define Variables.
     */

    companion object {
        /**
         * Matches each run of one or more ASCII digits.
         */
        val DIGITS_REGEX = Regex("[0-9]+")
    }

    val pagerViewModel by vellezoActivityViewModels(AOListPagerViewModel::class)

    abstract val recyclerView: RecyclerView
    abstract val appBarLayout: AppBarLayout
    abstract val collapsingToolbar: CollapsingToolbarLayout
    abstract val titleView: AOTextView

    abstract fun setTitle(title: CharSequence)
    abstract fun setSubtitle(subtitle: String)
    abstract fun setupViews()

    var hasLoaded = false
    /**
     * Built on the first read of value, in onViewCreated. It then lives as long as the fragment,
     * not the view. That is why its observer must be unregistered in onDestroyView, or a recreated
     * view would register a second one.
     */
    val adapter = lazy(ListUiFactory(this))
    val scrollListener = ListScrollToTopListener(this)
    /**
     * Kept so that the exact observer registered in onViewCreated can be removed later.
     */
    private var dataObserver: ListDataObserver? = null

    /**
     *  Define Method.
     */

    open fun kotlinx.coroutines.CoroutineScope.onConfigure() {}

    /**
     * Empty by default; subclasses override it to react when the page resumes.
     */
    open fun onPageResumed() {
    }

    open fun onPagePaused() {
    }

    /**
     * Records an impression for every ad currently visible in the list.
     */
    fun addVisibleImpressions() {
        // Returns without reporting when the adapter is not an AdListAdapter or no layout manager
        // is set.
        val adapter = recyclerView.adapter as? AdListAdapter ?: return
        val layoutManager = recyclerView.layoutManager ?: return

        // GridLayoutManager extends LinearLayoutManager, so both branches read the visible range
        // the same way. Any other layout manager reports nothing.
        val (start, end) = when (layoutManager) {
            is GridLayoutManager -> {
                layoutManager.findFirstVisibleItemPosition() to layoutManager.findLastVisibleItemPosition()
            }
            is LinearLayoutManager -> {
                layoutManager.findFirstVisibleItemPosition() to layoutManager.findLastVisibleItemPosition()
            }
            else -> return
        }

        // NO_POSITION means no row is visible. An inverted range is also skipped.
        if (start == RecyclerView.NO_POSITION || start > end) return

        // Walks from start to end inclusive, capped by itemCount. For example, start 2 and end 5
        // visit positions 2, 3, 4 and 5. A failure at one position is logged and the loop moves on
        // to the next.
        for (i in start until adapter.itemCount) {
            try {
                val item = adapter.getAd(i)
                // Only ad rows are counted; footers and other row types are passed over.
                if (item is AOAd) getViewModel().addImpression(item.id)
            } catch (e: Exception) {
                AOLogger.e("Error in addImpression : ${e.message}")
            }
            if (i == end) break
        }
    }

    /**
     * Fragment > onDestroyView
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The scroll listener and data observer are removed here because onViewCreated adds them
        // again for the next view.
        recyclerView.removeOnScrollListener(scrollListener)
        dataObserver?.let { adapter.value.unregisterAdapterDataObserver(it) }
        dataObserver = null
    }

    /**
     * Fragment > onViewCreated
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 리사이클러뷰 설정
        if (recyclerView.layoutManager == null) {
            when (Vellezo.config.listType) {
                VellezoListType.LIST -> LinearLayoutManager(requireContext()).also {
                    recyclerView.layoutManager = it
                }
                else -> {
                    // Width rule in dp: below 640 gives a single list column, 640 to 1079 gives 2
                    // columns, and 1080 or more gives 3. For example, a width of 800 gives a
                    // 2-column grid.
                    val screenWidthDp = resources.configuration.screenWidthDp
                    if (screenWidthDp < 640) {
                        LinearLayoutManager(requireContext()).also {
                            recyclerView.layoutManager = it  // 단일 컬럼
                        }
                    } else {
                        val columnCount = if (screenWidthDp >= 1080) 3 else 2  // 3컬럼 / 2컬럼

                        GridLayoutManager(requireContext(), columnCount).also { lp ->
                            lp.spanSizeLookup = FooterSpanSizeLookup(this, columnCount)
                            recyclerView.layoutManager = lp
                        }
                    }
                }
            }
        }

        adapter.value.let {
            // The observer is registered before the adapter is attached, so it sees every change
            // that follows.
            dataObserver = ListDataObserver(this, it).also { observer -> it.registerAdapterDataObserver(observer) }

            recyclerView.adapter = it
        }

        recyclerView.addOnScrollListener(scrollListener)

        setupViews()

        launchInLifecycle(this, ListEventCollectLambda(this))

        // Runs in the view lifecycle scope, so the collection is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = ListStateCollector(this))
    }
}
