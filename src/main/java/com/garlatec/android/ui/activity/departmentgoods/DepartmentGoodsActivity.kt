/*
 * Shows a department's goods list and surfaces load failures as toasts. Market type, category and
 * other extras come from the launching intent, and the injected tracker gets the first two. Three
 * view models come lazily from the activity's own store and factory. The goods view model feeds
 * the adapter and scroll position, and the top view model gets a lifecycle observer that scrolls
 * the list to the top. Sort or filter choices arrive as a fragment result, update the filter view
 * model and then reload the goods.
 */
package com.garlatec.android.ui.activity.departmentgoods

import analytics.AnalyticsEventProvider
import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import com.garlatec.android.R
import com.garlatec.android.domain.dto.filter.FilterResult
import com.garlatec.android.ui.activity.folder.ViewModelFactoryProvider as ActivityOwnerProvider
import com.garlatec.android.ui.activity.BaseActivity
import com.meltatec.feature.ably.viewmodel.viewmodel.ui.TopParentViewModel
import databinding.ActivityDepartmentGoodsBinding
import analytics.AnalyticsEvent as EventName
import filter.FilterViewModel
import goods.GoodsViewModel
import goodslist.GoodsAdapter
import javax.inject.Inject
import app.retry.source.PurchaseRetryDataSource as LoggingRepository
import paging.GoodsState
import scrollevent.scrollEvents as asStateView
import recycler.scrollToTop
import com.garlatec.android.util.provider.ToastProvider
import tracking.DepartmentGoodsTracker
import com.garlatec.android.ui.activity.folder.ViewModelStoreProvider as ActivityStoreProducer
import extra.ExtraDelegates.Companion.activityExtra as intentExtra

class DepartmentGoodsActivity @JvmOverloads constructor(
    private val layoutResId: Int = R.layout.activity_department_goods
) : BaseActivity<ActivityDepartmentGoodsBinding>() {

    @Inject
    lateinit var analyticsEventProvider: AnalyticsEventProvider

    @Inject
    lateinit var loggingRepository: LoggingRepository

    @Inject
    lateinit var toastProvider: ToastProvider

    @Inject
    lateinit var adapterFactory: GoodsAdapter.Factory

    override val layoutId: Int
        get() = layoutResId

    /**
     * Looked up on first use, after injection has run in onCreate; every use goes through ?., so a
     * null lookup only skips tracking.
     */
    private val tracker: DepartmentGoodsTracker? by lazy {
        analyticsEventProvider.get(DepartmentGoodsTracker::class.java)
    }

    /**
     * A missing extra yields null, and that null is passed on to the tracker as is.
     */
    private val marketTypeSno: Long? by intentExtra<Long?>("market_type_sno", null)

    private val categorySno: Long? by intentExtra<Long?>("category_sno", null)

    private val component: String? by intentExtra<String?>("component", null)

    private val defaultFilterResult: FilterResult? by intentExtra<FilterResult?>("default_filter_options", null)

    /**
     * Resolved on first access from the activity's ViewModel store, so the same instance survives
     * configuration changes and is shared with the bound layout.
     */
    private val goodsViewModel: GoodsViewModel by ViewModelLazy(
        GoodsViewModel::class,
        ActivityStoreProducer(this),
        ActivityOwnerProvider(this),
        { defaultViewModelCreationExtras }
    )

    private val filterViewModel: FilterViewModel by ViewModelLazy(
        FilterViewModel::class,
        ActivityStoreProducer(this),
        ActivityOwnerProvider(this),
        { defaultViewModelCreationExtras }
    )

    private val topViewModel: TopParentViewModel by ViewModelLazy(
        TopParentViewModel::class,
        ActivityStoreProducer(this),
        ActivityOwnerProvider(this),
        { defaultViewModelCreationExtras }
    )

    private fun observeState() {
        // Only the Error state is handled here; the toast gets the state's message together with a
        // fallback string resource.
        goodsViewModel.state.observe(this) { state ->
            if (state is GoodsState.Error) {
                toastProvider.show(state.message, R.string.fail_to_get_goods)
            }
        }

        // The scroll-to-top action is wrapped in an observer from the top view model, and that
        // observer is registered on this activity's lifecycle.
        lifecycle.addObserver(
            topViewModel.createObserver(binding.recyclerView.asStateView()) { binding.recyclerView.scrollToTop() }
        )

        // Each emitted position jumps the list without animation.
        goodsViewModel.scrollPosition.observe(this) { position ->
            binding.recyclerView.scrollToPosition(position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is built around the goods view model, and the layout receives this adapter.
        val adapter = adapterFactory.create(goodsViewModel)

        tracker?.setParams(marketTypeSno, categorySno)

        binding.run {
            this.adapter = adapter
            this.goodsViewModel = this@DepartmentGoodsActivity.goodsViewModel
            this.topViewModel = this@DepartmentGoodsActivity.topViewModel
            // Keeps up to four off-screen item views ready for reuse before they go back to the
            // shared recycled pool.
            recyclerView.setItemViewCacheSize(4)
            // Applies the bindings at once, so the list has its adapter before observeState starts
            // scrolling it.
            executePendingBindings()
        }

        observeState()

        // A bundle without the sort/filter string is ignored; otherwise the filter is updated
        // first, so that the reload that follows uses the new choice.
        supportFragmentManager.setFragmentResultListener(
            "__REQUEST_KEY",
            this
        ) { _, result ->
            result.getString("SortFilterViewModelDelegator_REQUEST_KEY")?.let { sortFilterType ->
                filterViewModel.updateFilter(sortFilterType)
                goodsViewModel.reload()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Forwarded on every pause, together with the adapter, before the activity leaves the
        // foreground.
        loggingRepository.observeAll()
        binding.adapter?.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning to this screen counts as another view.
        eventTracker.track(EventName.GOODS_DEPARTMENT)
        tracker?.resume()
        tracker?.onResume()
        binding.adapter?.onResume()
    }
}
