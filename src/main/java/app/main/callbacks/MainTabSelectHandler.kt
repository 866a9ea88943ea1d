package app.main.callbacks

import com.garlatec.android.ui.activity.main.MainActivity
import com.meltatec.feature.ably.domain.entity.config.MainTab

/** A click on a bottom tab that is not selected selects it. */
class MainTabSelectHandler(private val activity: MainActivity) : (MainTab) -> Unit {
    override fun invoke(tab: MainTab) {
        activity.mainViewModel.selectTab(tab.id)
    }
}
