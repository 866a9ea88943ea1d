/*
 * Shows a brand market list bound to a market view model and a top-parent view model, with an
 * adapter built from the market view model and a provider of market models. After binding, it
 * starts loading, links list scroll events to the top-parent view model and turns load errors into
 * an error toast. Resume and pause mirror each other: resume logs the screen, refreshes the lazily
 * created list model and resumes the adapter, while pause calls observeAll on the retry data
 * source and pauses the adapter.
 */
package com.garlatec.android.ui.activity.brand

import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import com.garlatec.android.R
import com.garlatec.android.ui.activity.BaseActivity
import com.meltatec.feature.ably.viewmodel.viewmodel.ui.TopParentViewModel
import h7.MarketAdapter
import javax.inject.Inject
import com.garlatec.android.util.provider.ToastProvider
import app.retry.source.PurchaseRetryDataSource as LoggingRepository
import p9.MarketModel
import analytics.AnalyticsEventProvider
import recycler.scrollToTop
import javax.inject.Provider
import t8.MarketViewModel
import u8.MarketListModel
import analytics.AnalyticsScreen as ScreenEvent
import tracker.ScreenTracker.logScreen
import com.meltatec.arch.presentation.LoadState
import scrollevent.scrollEvents as scrollChanges
import z1.DepartmentBrandMarketBinding

class DepartmentBrandMarketActivity(
    @LayoutRes override val layoutId: Int = R.layout.activity_department_brand_market
) : BaseActivity<DepartmentBrandMarketBinding>() {

    @Inject
    lateinit var toastProvider: ToastProvider

    @Inject
    lateinit var marketModelProvider: Provider<MarketModel>

    @Inject
    lateinit var analyticsEventProvider: AnalyticsEventProvider

    @Inject
    lateinit var loggingRepository: LoggingRepository

    private val marketViewModel: MarketViewModel by viewModels()

    private val topParentViewModel: TopParentViewModel by viewModels()

    private val marketListModel by lazy { analyticsEventProvider.create(MarketListModel::class.java) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.marketViewModel = marketViewModel
        binding.topParentViewModel = topParentViewModel
        // The adapter gets a Provider rather than a single MarketModel, so it can obtain models
        // itself whenever it needs them.
        binding.adapter = MarketAdapter(marketViewModel, marketModelProvider)

        binding.load()

        // The observer is tied to the activity lifecycle and receives the list's scroll events.
        // The lambda it is given scrolls the list back to the top.
        lifecycle.addObserver(topParentViewModel.createObserver(binding.listComponent.scrollChanges()) {
            binding.listComponent.scrollToTop()
        })

        marketViewModel.loadState.observe(this) {
            // Only the Error state acts here, and every other state is ignored. LiveData hands its
            // current value to this observer once the activity is active, so an error set during
            // load above is still shown.
            when (it) {
                is LoadState.Error -> toastProvider.showError(it.throwable, R.string.fail_to_get_market)
                else -> Unit
            }
        }
    }

    override fun onResume() {
        super.onResume()

        eventTracker.logScreen(ScreenEvent.BRAND_MARKET_MORE_LIST)

        marketListModel?.refresh()
        marketListModel?.onScreenResumed()

        // The adapter is nullable on the binding, so nothing happens when none is bound. These
        // resume and pause calls stay paired with the activity's own resume and pause.
        binding.adapter?.resume()
    }

    override fun onPause() {
        super.onPause()

        loggingRepository.observeAll()

        binding.adapter?.pause()
    }
}
