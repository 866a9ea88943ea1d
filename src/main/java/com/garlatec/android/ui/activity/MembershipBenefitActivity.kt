package com.garlatec.android.ui.activity

import android.os.Bundle
import android.view.Menu
import com.garlatec.android.R
import analytics.AnalyticsScreen
import tracker.Tracker.Companion.logScreen
import com.garlatec.android.databinding.ActivityMembershipBenefitBinding
import com.garlatec.android.model.viewModel.MembershipViewModel

class MembershipBenefitActivity(
        override val layoutId: Int = R.layout.activity_membership_benefit
) : BaseActivity<ActivityMembershipBenefitBinding>() {

    lateinit var viewModel: MembershipViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 207: data binding variable id of the view model
        binding.setVariable(207, viewModel)
    }

    override fun onDestroy() {
        // onDestroy can run before viewModel was ever assigned, and reading an unset lateinit
        // throws, so cleanup is skipped then.
        if (::viewModel.isInitialized) {
            viewModel.onDestroy()
        }
        super.onDestroy()
    }

    /**
     * 현재 화면이 무엇인지 ANALYTICS 이벤트 전송
     */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs it again.
        analyticsProvider.logScreen(AnalyticsScreen.MEMBERSHIP)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

}
