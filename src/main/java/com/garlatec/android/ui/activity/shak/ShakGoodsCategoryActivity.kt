/*
 * Shows a set of category pages in a ViewPager and keeps them in step with the category view
 * model. On creation it binds two view models to the layout, registers a page listener and starts
 * collectors that run only while the activity is at least STARTED. One collector closes the screen
 * on an error event. The other rebuilds the shared pageBindings list and a fresh pager adapter
 * each time the id and title flows emit. The page listener reads that same list.
 */
package com.garlatec.android.ui.activity.shak

import adapter.CategoryPagerAdapter
import android.os.Bundle
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager.widget.ViewPager
import category.CategoryPage
import com.garlatec.android.R
import com.garlatec.android.ui.activity.BaseActivity
import com.garlatec.android.ui.activity.folder.ViewModelFactoryProvider as ViewModelFactoryProducer
import com.meltatec.feature.ably.viewmodel.viewmodel.ui.TopParentViewModel
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import databinding.ActivityShakGoodsCategoryBinding
import fragment.BaseFragment
import dagger.android.HasAndroidInjector as AndroidInjectorOwner
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import analytics.AnalyticsScreen as ScreenName
import com.garlatec.android.util.provider.ToastProvider
import tracker.Tracker.Companion.logScreen
import util.observableListOf as observableArrayListOf
import viewmodel.CategoryViewModel

class ShakGoodsCategoryActivity(
    override val layoutId: Int = R.layout.activity_shak_goods_category
) :
    BaseActivity<ActivityShakGoodsCategoryBinding>(),
    AndroidInjectorOwner {

    /**
     * Returned by androidInjector(), so fragments hosted here are injected through this activity.
     */
    @Inject lateinit var childFragmentInjector: DispatchingAndroidInjector<Any>
    @Inject lateinit var toastProvider: ToastProvider

    override fun androidInjector(): AndroidInjector<Any> = childFragmentInjector

    /**
     * Created on first access and held in this activity's viewModelStore, so the same instance is
     * reused until that store is cleared.
     */
    private val categoryViewModel: CategoryViewModel by ViewModelLazy(
        CategoryViewModel::class,
        { viewModelStore },
        ViewModelFactoryProducer(this),
        { defaultViewModelCreationExtras }
    )

    private val topParentViewModel: TopParentViewModel by ViewModelLazy(
        TopParentViewModel::class,
        { viewModelStore },
        ViewModelFactoryProducer(this),
        { defaultViewModelCreationExtras }
    )
    /**
     * One fragment per category, where the index equals the pager position. It is cleared and
     * refilled by the combine collector and read by the page listener and the adapter.
     */
    private val pageBindings: ObservableArrayList<BaseFragment<out ViewDataBinding>> = observableArrayListOf()

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        // With three pages, selecting position 1 calls onPageUnselected on pages 0 and 2. The
        // selected page gets no call here, and an empty list notifies nobody.
        override fun onPageSelected(position: Int) {
            // Every page except the newly selected one is told it lost the selection.
            pageBindings.forEachIndexed { index, page ->
                if (index != position) {
                    page.onPageUnselected()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(categoryViewModel)
        binding.setTopParentViewModel(topParentViewModel)
        binding.viewPager.addOnPageChangeListener(pageChangeListener)

        observeViewState()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs it again.
        analyticsProvider.logScreen(ScreenName.SHAK_CATEGORY)
    }


    private fun observeViewState() {
        lifecycleScope.launch {
            // The collectors below are cancelled when the activity drops below STARTED and
            // launched again when it returns to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                categoryViewModel.run {
                    launch {
                        // Each error shows a toast, with category_not_exist passed as its fallback
                        // text, and then closes the activity.
                        errorEvent.collect { e ->
                            toastProvider.showError(e, R.string.category_not_exist)
                            finish()
                        }
                    }
                    launch {
                        // Emits only after both flows have emitted once, then again whenever
                        // either changes, using the latest value of each.
                        combine(
                            categoryIds,
                            categoryTitles
                        ) { ids: List<Long>, titles: List<String?> ->
                            pageBindings.clear()
                            // Ids and titles are paired by index, and a null title becomes an
                            // empty string. For example, ids [5, 9] with titles ["A", null] give
                            // pages (5, "A") and (9, "").
                            pageBindings.addAll(ids.mapIndexed { i, categoryId -> CategoryPage.create(categoryId, titles[i] ?: "") })
                            // The titles are copied into a new observable list, which becomes the
                            // adapter's page titles.
                            ObservableArrayList<String?>().apply {
                                addAll(titles)
                            }
                        }
                            .filter { !it.isEmpty() && pageBindings.isNotEmpty() }
                            .collect { pagerItems ->
                                binding.viewPager.apply {
                                    // A new adapter replaces the previous one on every emission
                                    // that passes the filter, pairing these titles with the
                                    // rebuilt page list.
                                    adapter = CategoryPagerAdapter(
                                        supportFragmentManager,
                                        pagerItems,
                                        pageBindings
                                    )
                                    adapter?.notifyDataSetChanged()
                                }
                            }
                    }
                }
            }
        }
    }

}
