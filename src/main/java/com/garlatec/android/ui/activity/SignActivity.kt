/*
 * Sign-up intro screen that binds two view models into its layout and logs a screen view on each
 * resume. It swaps the default window animations: opening another screen slides up over a
 * fade-out, and closing fades in while this screen slides down.
 */
package com.garlatec.android.ui.activity

import android.os.Bundle
import android.view.Menu
import com.garlatec.android.R
import analytics.AnalyticsScreen
import com.garlatec.android.databinding.ActivitySignBinding
import com.garlatec.android.model.viewModel.SignChannelViewModel
import com.garlatec.android.model.viewModel.SignViewModel
import com.garlatec.android.util.delegator.property.bundle
import com.garlatec.android.util.provider.navigation.NavigationResult
import com.garlatec.android.util.provider.navigation.NavigationTarget
import io.reactivex.Single

class SignActivity(
    override val layoutId: Int = R.layout.activity_sign
) : BaseActivity<ActivitySignBinding>() {

    /**
     * This is read through the bundle delegate under the key "needApplyCoupon" and is false when
     * the key is absent.
     */
    private val needApplyCoupon: Boolean by bundle("needApplyCoupon", false)
    lateinit var viewModel: SignViewModel
    lateinit var channelViewModel: SignChannelViewModel

    override fun finish() {
        // overridePendingTransition must follow finish directly so the custom animation replaces
        // the default closing one.
        super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.slide_down)
    }

    override fun navigateTo(target: NavigationTarget, args: Bundle, requireResult: Boolean): Single<NavigationResult> {
        val result = super.navigateTo(target, args, requireResult)
        // This runs after the base call so it applies to the screen change that call asked for.
        // The Single is returned unchanged.
        overridePendingTransition(R.anim.slide_up, R.anim.fade_out)
        return result
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        super.binding.let {
            // 207 and 18 are the binding variable ids of the view models
            it.setVariable(207, viewModel)
            it.setVariable(18, channelViewModel)
        }
    }

    override fun onResume() {
        super.onResume()

        // This fires on every resume, not only the first.
        analyticsProvider.logScreen(AnalyticsScreen.INTRO_SIGN_UP)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }
}
