package com.garlatec.android.ui.activity

import android.os.Bundle
import android.view.Menu
import androidx.databinding.ObservableList
import androidx.lifecycle.Observer
import com.garlatec.android.R
import com.garlatec.android.databinding.ActivityNotificationPagerBinding
import com.garlatec.android.model.viewModel.FragmentPagerViewModel
import com.meltatec.feature.ably.viewmodel.viewmodel.ui.TopParentViewModel
import com.garlatec.android.viewmodel.notification.NotificationBadgeViewModel
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

class NotificationPagerActivity(
    override val layoutId: Int = R.layout.activity_notification_pager
) : BaseActivity<ActivityNotificationPagerBinding>(), HasAndroidInjector {

    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>
    lateinit var fragmentPagerViewModel: FragmentPagerViewModel
    lateinit var notificationBadgeViewModel: NotificationBadgeViewModel
    lateinit var topParentViewModel: TopParentViewModel
    lateinit var tabCategories: ObservableList<String>

    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 207 and 189: data binding variable ids of the pager and top view models
        binding.setVariable(207, fragmentPagerViewModel)
        binding.setVariable(189, topParentViewModel)
        // Applies bindings now rather than on the next frame, so tabs set up by them exist before
        // badges look them up.
        binding.executePendingBindings()
        createBadgeForTabs()
    }

    private fun createBadgeForTabs() {
        notificationBadgeViewModel.hasUnreadNotifications.observe(this, Observer { badges  ->
            badges.forEach {
                // Each entry maps a tab category to badge visibility. A key missing from
                // tabCategories gives -1, getTabAt then returns null, and the safe calls skip that
                // entry.
                val position = tabCategories.indexOf(it.key)
                val tabView = binding.tabLayout.getTabAt(position)
                val badge = tabView?.getOrCreateBadge()
                badge?.isVisible = it.value
            }
        })
    }

    /**
     * 현재 화면이 무엇인지 ANALYTICS 이벤트 전송
     */
    override fun onResume() {
        super.onResume()
        // Logs the page currently shown, not a fixed screen, each time the activity resumes.
        fragmentPagerViewModel.setAnalyticsScreen(fragmentPagerViewModel.page)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }
}
