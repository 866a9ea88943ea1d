/*
 * Shows the designer list, with an adapter from the injected factory bound alongside the designer
 * and top-parent view models. It starts loading, routes load errors to the designer view model as
 * an error toast event, and links list scrolling to the top-parent view model. Resume logs the
 * screen, refreshes the lazily created data model and resumes the adapter, while pause calls
 * observeAll on the retry data source and pauses the adapter.
 */
package com.garlatec.android.ui.activity.brand

import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import com.garlatec.android.R
import com.garlatec.android.ui.activity.BaseActivity
import com.meltatec.feature.ably.viewmodel.viewmodel.ui.TopParentViewModel
import g7.DesignerAdapter
import javax.inject.Inject
import app.retry.source.PurchaseRetryDataSource as LoggingRepository
import analytics.AnalyticsEventProvider
import q8.ToastEvent
import recycler.scrollToTop
import t8.DesignerViewModel
import l5.DataModel
import analytics.AnalyticsScreen as ScreenEvent
import tracker.ScreenTracker.logScreen
import com.meltatec.arch.presentation.LoadState
import scrollevent.scrollEvents as scrollChanges
import z1.DepartmentDesignerBinding

class DepartmentDesignerActivity(
    @LayoutRes override val layoutId: Int = R.layout.activity_department_designer
) : BaseActivity<DepartmentDesignerBinding>() {

    @Inject
    lateinit var adapterFactory: DesignerAdapter.AdapterFactory

    @Inject
    lateinit var analyticsEventProvider: AnalyticsEventProvider

    @Inject
    lateinit var loggingRepository: LoggingRepository

    private val designerViewModel by viewModels<DesignerViewModel>()

    private val topParentViewModel by viewModels<TopParentViewModel>()

    private val dataModel by lazy { analyticsEventProvider.create(DataModel::class.java) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The factory receives the same view model instance that is bound to the layout, so the
        // list items and the layout work on one view model.
        val adapter = adapterFactory.createDesignerAdapter(designerViewModel)

        binding.designerViewModel = designerViewModel
        binding.topParentViewModel = topParentViewModel

        binding.adapter = adapter
        // Keeps up to four offscreen item views ready before they go to the recycled pool, so
        // scrolling a short way back can reuse them without rebinding.
        binding.listComponent.setItemViewCacheSize(4)

        binding.load()

        designerViewModel.loadState.observe(this) {
            when (it) {
                is LoadState.Error -> designerViewModel.sendToast(ToastEvent.Error(it.throwable, R.string.fail_to_get_brand_main))
                else -> Unit
            }
        }

        lifecycle.addObserver(topParentViewModel.createObserver(binding.listComponent.scrollChanges()) {
            binding.listComponent.scrollToTop()
        })
    }

    override fun onResume() {
        super.onResume()

        eventTracker.logScreen(ScreenEvent.MAIN_BRAND_MARKET)

        dataModel?.refresh()
        dataModel?.onScreenResumed()

        binding.adapter?.resume()
    }

    override fun onPause() {
        super.onPause()

        loggingRepository.observeAll()

        binding.adapter?.pause()
    }
}
