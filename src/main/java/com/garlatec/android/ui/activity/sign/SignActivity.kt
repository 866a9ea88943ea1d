/*
 * Hosts the sign entry screen. onCreate sets up the toolbar and binds SignViewModel, and onResume
 * logs the screen and fires the two optional analytics trackers. finish plays a fade-in and
 * slide-down exit transition. The trackers are taken lazily from the injected
 * AnalyticsEventProvider on the first onResume, so that provider must be injected by then.
 */
package com.garlatec.android.ui.activity.sign

import account.SignViewModel
import analytics.AnalyticsEventProvider
import android.os.Bundle
import android.view.Menu
import androidx.lifecycle.ViewModelLazy
import appbar.setupToolbar
import com.garlatec.android.R
import com.garlatec.android.ui.activity.folder.ViewModelFactoryProvider
import com.garlatec.android.ui.activity.BaseActivity
import databinding.ActivitySignBinding
import javax.inject.Inject
import analytics.AnalyticsScreen as ScreenName
import signtracker.SignScreenTracker
import tracker.PageViewTracker
import com.garlatec.android.ui.activity.folder.ViewModelStoreProvider

class SignActivity(
    override val layoutId: Int = R.layout.activity_sign
) : BaseActivity<ActivitySignBinding>() {

    @Inject
    lateinit var analyticsEventProvider: AnalyticsEventProvider
    private val signViewModel: SignViewModel by ViewModelLazy(
        SignViewModel::class,
        ViewModelStoreProvider(this),
        ViewModelFactoryProvider(this)
    )
    /**
     * Despite its name this holds a PageViewTracker. It stays null when the provider offers none,
     * and the ?.apply call in onResume then skips it.
     */
    private val signStateViewModel: PageViewTracker? by lazy {
        analyticsEventProvider.provide(PageViewTracker::class.java)
    }
    private val pellaTraViewModel: SignScreenTracker? by lazy {
        analyticsEventProvider.provide(SignScreenTracker::class.java)
    }

    /**
     * overridePendingTransition has to run right after super.finish for this animation pair to
     * apply to the closing of this activity.
     */
    override fun finish() {
        super.finish()
        // 화면 전환 애니메이션 설정
        overridePendingTransition(R.anim.fade_in, R.anim.slide_down)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.appBar.setupToolbar(binding.toolBar)
        binding.setSignViewModel(signViewModel)
    }

    override fun onResume() {
        super.onResume()
        screenLogger.logScreen(ScreenName.INTRO_SIGN_UP)
        signStateViewModel?.apply {
            trackPageView()
        }
        pellaTraViewModel?.apply {
            this.trackScreen()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }
}
