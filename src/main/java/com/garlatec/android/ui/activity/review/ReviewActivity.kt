/*
 * Shows the review list for one goods item, wiring several view models into the data binding and
 * reacting to their state. onCreate reads an optional target review number from the intent before
 * observeViewModels runs, because that method registers the loading observer only when a target is
 * already set. After a successful load the list is scanned and scrolled to that review once.
 * Intent flags can open the filter at start, and a fragment result carrying a sort key applies it
 * and reloads. Screen views are logged on every resume.
 */
package com.garlatec.android.ui.activity.review

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import adapter.ReviewAdapter
import adapter.ReviewItemListener
import com.garlatec.android.R
import com.garlatec.android.domain.dto.Review
import com.garlatec.android.ui.activity.BaseActivity
import com.meltatec.feature.ably.viewmodel.viewmodel.ui.TopParentViewModel
import com.meltatec.arch.presentation.LoadState
import scrollevent.scrollEvents as asScrollable
import databinding.ActivityReviewBinding
import delegate.ExtraDelegate
import analytics.AnalyticsEventProvider
import recycler.scrollToTop
import filter.ReviewFilterViewModel
import javax.inject.Inject
import reviewlist.ReviewListTracker
import analytics.AnalyticsScreen as ScreenName
import sort.SortFilterViewModel
import com.garlatec.android.util.provider.ToastProvider
import tracker.ScreenTracker
import tracking.PageViewTracker
import viewmodel.ReviewListViewModel
import viewmodel.GoodsReviewViewModel as ReviewViewModel

class ReviewActivity(
    @LayoutRes
    override val layoutId: Int = R.layout.activity_review
) : BaseActivity<ActivityReviewBinding>() {

    val goodsSno by with(ExtraDelegate) { this@ReviewActivity.extra("goods_sno", 0L) }
    private val needSizeInfo by with(ExtraDelegate) { this@ReviewActivity.extra<Boolean?>("KEY_NEED_SIZE_INFO", null) }

    @Inject
    lateinit var analyticsEventProvider: AnalyticsEventProvider
    @Inject
    lateinit var provider: ViewModelProvider

    /**
     * These are lazy, so the lateinit provider is read only on first use; reading it before
     * injection has set it would throw.
     */
    private val reviewListViewModel by lazy { provider[ReviewListViewModel::class.java] }
    private val reviewFilterViewModel by lazy { provider[ReviewFilterViewModel::class.java] }
    private val sortFilterViewModel by lazy { provider[SortFilterViewModel::class.java] }
    /**
     * Trackers from the analytics provider may be null, which is why onResume calls them through
     * safe calls.
     */
    private val trackingViewModel by lazy { analyticsEventProvider[PageViewTracker::class.java] }
    private val supportViewModel by lazy { analyticsEventProvider[ReviewListTracker::class.java] }

    private val topParentViewModel by lazy { provider[TopParentViewModel::class.java] }

    @Inject lateinit var adapter: ReviewAdapter
    @Inject lateinit var toastProvider: ToastProvider

    private val reviewViewModel by lazy { provider[ReviewViewModel::class.java] }
    /**
     * Number of the review to scroll to after a successful load. It is cleared once found, so
     * later loads do not jump again.
     */
    private var selectedReviewSno: Long? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra or a value of 0 both leave the target null, so no scrolling happens. The
        // extra is then removed, so later reads of this intent see no target.
        intent.extras?.getLong("review_sno").takeIf { it != 0L }.also { selectedReviewSno = it }
        intent.removeExtra("review_sno")

        observeViewModels()

        viewBinding().apply {
            reviewListViewModel = this@ReviewActivity.reviewListViewModel
            adapter = ReviewItemListener(this@ReviewActivity.reviewListViewModel)
            reviewFilterViewModel = this@ReviewActivity.reviewFilterViewModel
            sortFilterViewModel = this@ReviewActivity.sortFilterViewModel
            viewModel = this@ReviewActivity.reviewViewModel
            reviewListAdapter = this@ReviewActivity.adapter
            topParentViewModel = this@ReviewActivity.topParentViewModel
        }.executePendingBindings()

        reviewViewModel.load()

        intent.apply {
            // Only a true flag opens the filter; the flag is removed either way.
            getBooleanExtra("KEY_OPEN_FILTER", false).takeIf { it }?.also {
                reviewFilterViewModel.openFilter(-1)
            }
            removeExtra("KEY_OPEN_FILTER")
        }

        // Bound to this activity's lifecycle. A result without a string under that key is ignored;
        // otherwise the sort is applied and the list reloaded.
        supportFragmentManager.setFragmentResultListener("__REQUEST_KEY", this) { _, result ->
            result.getString("SortFilterViewModelDelegator_REQUEST_KEY")?.also {
                sortFilterViewModel.applySort(it)
                reviewViewModel.refresh()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clears the recycler only when a binding was actually created.
        if (isBindingInitialized()) {
            viewBinding().recyclerView.clear()
        }
    }

    override fun onResume() {
        super.onResume()
        with(ScreenTracker) { analytics().logScreen(ScreenName.REVIEW_LIST) }
        trackingViewModel?.log()
        supportViewModel?.trackScreenView()
    }

    private fun observeViewModels() {
        // Registered only when a target review exists; it collapses the app bar while the list is
        // loading.
        selectedReviewSno?.let {
            reviewListViewModel.state().observe(this@ReviewActivity) { state ->
                if (state == LoadState.Loading) {
                    viewBinding().appBarLayout.setExpanded(false)
                }
            }
        }

        reviewViewModel.loadState().observe(this@ReviewActivity) { state ->
            when {
                state is LoadState.Success -> {
                    // 작업 성공
                    val reviewSno = selectedReviewSno ?: return@observe
                    (0 until adapter.itemCount).forEach { position ->
                        (adapter.getItem(position) as? Review)?.run {
                            if (sno == reviewSno) {
                                viewBinding().recyclerView.scrollToPosition(position)
                                selectedReviewSno = null
                            }
                        }
                    }
                }

                state is LoadState.Error -> {
                    // 작업 실패
                    toastProvider.showError(state.throwable, R.string.fail_to_get_review)
                }
            }
        }

        // When the list becomes empty, the recycler is reset to the top.
        reviewViewModel.setOnListChanged { list, _, _ ->
            if (list.isEmpty()) {
                viewBinding().recyclerView.scrollToPosition(0)
            }
        }

        // The observer follows the activity's lifecycle and scrolls the recycler to the top when
        // its callback fires.
        lifecycle.addObserver(topParentViewModel.createObserver(viewBinding().recyclerView.asScrollable()) {
            viewBinding().recyclerView.scrollToTop()
        })

        // Null when the extra is absent, which leaves the size option untouched.
        needSizeInfo?.also {
            reviewFilterViewModel.sizeOption().setNeedSize(it)
        }

        // Any non-null selected filter collapses the app bar; a null selection does nothing.
        reviewFilterViewModel.selectedFilter().observe(this) { filterReview ->
            filterReview?.also {
                viewBinding().appBarLayout.setExpanded(false)
            }
        }
    }
}
