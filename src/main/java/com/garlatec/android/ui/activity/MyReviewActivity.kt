/*
 * Shows a pager of two list fragments with page titles built from a review summary. Dagger injects
 * the adapter, the titles list and the string source; onCreate binds the adapter and view models,
 * then watches the summary LiveData and loads it, reloading whenever the user changes. A page
 * listener notifies each fragment other than the selected one.
 */
package com.garlatec.android.ui.activity

import adapter.ReviewPagerAdapter
import android.os.Bundle
import android.view.Menu
import androidx.databinding.ViewDataBinding
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModelLazy
import androidx.viewpager.widget.ViewPager
import com.garlatec.android.R
import com.garlatec.android.domain.dto.MyReviewSummary
import com.meltatec.arch.user.entity.User
import com.meltatec.feature.ably.viewmodel.viewmodel.ui.TopParentViewModel
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import databinding.ActivityReviewMyBinding
import fragment.BaseFragment
import javax.inject.Inject
import dagger.android.HasAndroidInjector
import com.garlatec.android.ui.activity.folder.ViewModelStoreProvider
import com.garlatec.android.ui.activity.folder.ViewModelFactoryProvider
import myreview.WritableReviewListFragment
import myreview.WrittenReviewListFragment
import com.meltatec.arch.environment.ResourceProvider as ResourceRepository
import util.observableListOf
import viewmodel.ReviewViewModel
import viewmodel.SummaryViewModel

class MyReviewActivity(
    override val layoutId: Int = R.layout.activity_review_my
) : BaseActivity<ActivityReviewMyBinding>(), HasAndroidInjector {

    @Inject
    lateinit var resourceRepository: ResourceRepository

    /**
     * updateTitles refills this same list instead of reassigning it, so every holder of the
     * injected instance sees the new titles.
     */
    @Inject
    lateinit var titles: ObservableList<String>

    @Inject
    lateinit var pagerAdapter: ReviewPagerAdapter

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    /**
     * Each view model is created lazily on first access, through the same store and factory
     * providers and this activity's default creation extras.
     */
    private val reviewViewModel: ReviewViewModel by ViewModelLazy(ReviewViewModel::class,
            ViewModelStoreProvider(this), ViewModelFactoryProvider(this), { defaultViewModelCreationExtras })
    private val summaryViewModel: SummaryViewModel by ViewModelLazy(SummaryViewModel::class,
            ViewModelStoreProvider(this), ViewModelFactoryProvider(this), { defaultViewModelCreationExtras })

    private val topParentViewModel: TopParentViewModel by ViewModelLazy(TopParentViewModel::class,
            ViewModelStoreProvider(this), ViewModelFactoryProvider(this), { defaultViewModelCreationExtras })

    val writableReviewFragment: WritableReviewListFragment by fragmentByTag("UN_REVIEWED") { WritableReviewListFragment.newInstance() }
    val writtenReviewListFragment: WrittenReviewListFragment by fragmentByTag("REVIEWED") { WrittenReviewListFragment.newInstance() }

    /**
     * Built lazily on first page selection; onPageSelected compares these indices with pager
     * positions, so this order must match the adapter's page order.
     */
    val pagerItems: ObservableArrayList<BaseFragment<out ViewDataBinding>> by lazy { observableListOf(writableReviewFragment, writtenReviewListFragment) }

    /**
     * Lets Dagger inject the fragments hosted here through the injected dispatching injector.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentInjector
    }

    /**
     * Returning true with no items inflated still marks the menu for display.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onUserChanged(user: User) {
        super.onUserChanged(user)

        // 사용자 정보 변경시 summary query
        summaryViewModel.loadSummary()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setAdapter(pagerAdapter)
        binding.setViewModel(reviewViewModel)
        binding.setVariable(187, topParentViewModel)
        // Applies the bound adapter and view models now instead of on the next frame, before the
        // listener and observer are attached.
        binding.executePendingBindings()

        binding.viewPager.addOnPageChangeListener(pageChangeListener)

        // Each summary emission rebuilds the titles; the observer follows this activity's
        // lifecycle.
        summaryViewModel.summary.observe(this) { summary ->
            updateTitles(summary)
        }

        // Initial load; onUserChanged triggers later reloads.
        summaryViewModel.loadSummary()
    }

    override fun onResume() {
        super.onResume()
        // Reselects the stored tab on each resume, falling back to tab 0 when none is stored.
        reviewViewModel.selectTab(reviewViewModel.currentTab.get() ?: 0)
    }

    /**
     * With availableReviewCount 3 and reviewCount 5, the first title formats 3 and the second 5,
     * in the same order as the pages.
     */
    private fun updateTitles(model: MyReviewSummary) {
        listOf(
                resourceRepository.getString(R.string.title_review_writing_count, model.availableReviewCount),
                resourceRepository.getString(R.string.title_written_review_count, model.reviewCount)
        ).also {
            titles.clear()
            titles.addAll(it)
            // Tells the pager and its observers to read the adapter again after the titles change.
            pagerAdapter.notifyDataSetChanged()
        }
    }

    /**
     * As a property initializer it is created during construction, so it already exists when
     * onCreate registers it.
     */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            // 선택되지 않은 페이지의 Fragment 에 알림
            pagerItems.forEachIndexed { index, pageItem ->
                if (index != position) {
                    // Runs for every other page, including pages already unselected, so one
                    // fragment can receive this call repeatedly.
                    pageItem.onPageUnselected()
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }
}
