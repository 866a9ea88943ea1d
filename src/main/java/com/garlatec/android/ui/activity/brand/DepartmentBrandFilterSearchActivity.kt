/*
 * Hosts a brand search screen whose layout is bound to a search view model, a brand list adapter
 * in search mode and a filter adapter. Errors from the search view model are collected only while
 * the screen is at least started, and each one shows a toast, is logged and closes the screen.
 * Each resume logs the screen and refreshes the lazily created filter model, and each pause calls
 * observeAll on the injected retry data source.
 */
package com.garlatec.android.ui.activity.brand

import android.os.Bundle
import android.view.Menu
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.garlatec.android.R
import com.garlatec.android.ui.activity.BaseActivity
import javax.inject.Inject
import k7.BrandAdapter
import kotlinx.coroutines.launch
import h7.FilterAdapter
import l5.FilterModel
import com.garlatec.android.util.provider.ToastProvider
import app.retry.source.PurchaseRetryDataSource as LoggingRepository
import analytics.AnalyticsEventProvider
import r3.ListConfig
import t8.BrandViewModel
import t8.FilterViewModel
import t8.SearchViewModel
import logging.ErrorLogger
import analytics.AnalyticsScreen as ScreenEvent
import tracker.ScreenTracker.logScreen
import z1.DepartmentBrandFilterSearchBinding

class DepartmentBrandFilterSearchActivity(
    @LayoutRes override val layoutId: Int = R.layout.activity_department_brand_filter_search
) : BaseActivity<DepartmentBrandFilterSearchBinding>() {

    @Inject
    lateinit var toastProvider: ToastProvider

    @Inject
    lateinit var analyticsEventProvider: AnalyticsEventProvider

    @Inject
    lateinit var loggingRepository: LoggingRepository

    /**
     * Created on first access, which happens in onResume, so the injected provider is already set
     * by then. The safe calls below mean that if create gives null, refresh and onScreenResumed
     * are skipped.
     */
    private val filterModel by lazy { analyticsEventProvider.create(FilterModel::class.java) }

    private val searchViewModel: SearchViewModel by viewModels()

    private val brandViewModel: BrandViewModel by viewModels()

    private val filterViewModel: FilterViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.viewModel = searchViewModel
        binding.adapter = BrandAdapter(brandViewModel, ListConfig.Mode.SEARCH)
        binding.setFilterAdapter(FilterAdapter(filterViewModel))

        // Loading the filter failed: tell the user and close the screen
        lifecycleScope.launch {
            // flowWithLifecycle cancels collection when the screen drops below STARTED and
            // restarts it on return, so no toast or finish runs while the screen is in the
            // background.
            searchViewModel.errorFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect { throwable ->
                toastProvider.show(R.string.fail_to_get_filter)

                ErrorLogger.logException(throwable)

                finish()
            }
        }
    }

    /**
     * Returning true without inflating anything lets the options menu be shown, with no items
     * added here.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean = true

    override fun onResume() {
        super.onResume()

        eventTracker.logScreen(ScreenEvent.SIMPLE_BRAND_SEARCH)

        filterModel?.refresh()
        filterModel?.onScreenResumed()
    }

    override fun onPause() {
        super.onPause()

        loggingRepository.observeAll()
    }
}
