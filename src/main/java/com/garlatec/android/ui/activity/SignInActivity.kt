/*
 * Sign-in screen that binds a sign view model and a channel view model into its layout and logs a
 * sign-in screen view on each resume.
 */
package com.garlatec.android.ui.activity

import android.os.Bundle
import android.view.Menu
import com.garlatec.android.R
import analytics.AnalyticsScreen
import com.garlatec.android.databinding.ActivitySignInBinding
import com.garlatec.android.model.viewModel.SignChannelViewModel
import com.garlatec.android.model.viewModel.SignViewModel

class SignInActivity(
    override val layoutId: Int = R.layout.activity_sign_in
) : BaseActivity<ActivitySignInBinding>() {

    /**
     * Both properties must be assigned before onCreate, which reads them with no initialization
     * check.
     */
    lateinit var viewModel: SignViewModel
    lateinit var channelViewModel: SignChannelViewModel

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

        // This is logged on every resume, so coming back from another screen counts as a new view.
        analyticsProvider.logScreen(AnalyticsScreen.SIGN_IN)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }
}
