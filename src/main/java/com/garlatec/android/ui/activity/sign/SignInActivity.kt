/*
 * Hosts the sign-in screen, binding both SignInViewModel and SignViewModel into one layout so its
 * views can use either. On every onResume it logs the SIGN_IN screen. When the injected
 * AnalyticsEventProvider supplies them, it also records a page view and a sign-in screen event.
 * Both trackers are resolved once, on first use, and then reused.
 */
package com.garlatec.android.ui.activity.sign

import account.SignInViewModel
import account.SignViewModel
import analytics.AnalyticsEventProvider
import android.os.Bundle
import android.view.Menu
import androidx.lifecycle.ViewModelLazy
import com.garlatec.android.R
import com.garlatec.android.ui.activity.folder.ViewModelFactoryProvider
import com.garlatec.android.ui.activity.BaseActivity
import databinding.ActivitySignInBinding
import javax.inject.Inject
import analytics.AnalyticsScreen as ScreenName
import signtracker.SignInScreenTracker
import tracker.PageViewTracker
import com.garlatec.android.ui.activity.folder.ViewModelStoreProvider

class SignInActivity(
    override val layoutId: Int = R.layout.activity_sign_in
) : BaseActivity<ActivitySignInBinding>() {

    /**
     * Must be injected before the first onResume, because the lazy trackers read it there; reading
     * it earlier throws for an uninitialized lateinit property.
     */
    @Inject
    lateinit var analyticsEventProvider: AnalyticsEventProvider
    private val signInViewModel: SignInViewModel by ViewModelLazy(
        SignInViewModel::class,
        ViewModelStoreProvider(this),
        ViewModelFactoryProvider(this)
    )
    private val signViewModel: SignViewModel by ViewModelLazy(
        SignViewModel::class,
        ViewModelStoreProvider(this),
        ViewModelFactoryProvider(this)
    )
    private val signStateViewModel: PageViewTracker? by lazy {
        analyticsEventProvider.provide(PageViewTracker::class.java)
    }
    /**
     * Null when the provider has no SignInScreenTracker. The ?.apply in onResume then does
     * nothing, and lazy keeps that null result for later resumes.
     */
    private val pellaTraViewModel: SignInScreenTracker? by lazy {
        analyticsEventProvider.provide(SignInScreenTracker::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setSignInViewModel(signInViewModel)
        binding.setSignViewModel(signViewModel)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        screenLogger.logScreen(ScreenName.SIGN_IN)
        signStateViewModel?.apply {
            trackPageView()
        }
        pellaTraViewModel?.apply {
            this.trackScreen()
        }
    }
}
