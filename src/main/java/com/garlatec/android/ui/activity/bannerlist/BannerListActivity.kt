/*
 * Shows a list of banners and reports the screen to analytics. Both view models are created
 * through the same store and factory providers. The adapter is built from the banner view model.
 * In onCreate the tracker's lifecycle observer is attached, the binding is set up, and the
 * top-parent view model is wired to the list's scroll events. On each resume the screen is tracked
 * together with the current banner location.
 */
package com.garlatec.android.ui.activity.bannerlist

import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import banner.BannerAdapter
import bannermodel.BannerViewModel
import com.garlatec.android.R
import com.garlatec.android.ui.activity.folder.ViewModelFactoryProvider
import com.garlatec.android.ui.activity.BaseActivity
import com.meltatec.feature.ably.viewmodel.viewmodel.ui.TopParentViewModel
import com.garlatec.android.viewmodel.util.ScreenTracker
import databinding.BannerListBinding
import javax.inject.Inject
import recycler.scrollToTop
import scrollevent.scrollEvents
import com.garlatec.android.ui.activity.folder.ViewModelStoreProvider
import tracking.ScreenKey
import analytics.AnalyticsScreen as ScreenName
class BannerListActivity(override val layoutId: Int = R.layout.activity_banner_list) : BaseActivity<BannerListBinding>() {

    @Inject
    lateinit var adapter: BannerAdapter.Factory

    @Inject
    lateinit var screenTracker: ScreenTracker

    private val bannerViewModel: BannerViewModel by ViewModelLazy(
        BannerViewModel::class,
        ViewModelStoreProvider(this),
        ViewModelFactoryProvider(this),
        { defaultViewModelCreationExtras }
    )
    private val topParentViewModel: TopParentViewModel by ViewModelLazy(
        TopParentViewModel::class,
        ViewModelStoreProvider(this),
        ViewModelFactoryProvider(this),
        { defaultViewModelCreationExtras }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycle.addObserver(screenTracker.lifecycleObserver())

        // setup binding
        binding.setViewModel(bannerViewModel)
        binding.setAdapter(adapter.create(bannerViewModel))

        // handle observation
        binding.setTopParentViewModel(topParentViewModel)
        // The list's scroll events and a scroll-to-top action go in. The returned observer is
        // added to the lifecycle, so it follows the activity's lifecycle.
        topParentViewModel.getObserver(
            visibleFlow = binding.rvBannerList.scrollEvents(),
            topAction = { binding.rvBannerList.scrollToTop() }
        ).let(lifecycle::addObserver)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen is reported again. The location is
        // read at that moment with get().
        screenTracker.trackScreen(
            ScreenName.BANNER_LIST,
            properties = mapOf(ScreenKey.BANNER_LOCATION to bannerViewModel.bannerLocation.get())
        )
    }
}
