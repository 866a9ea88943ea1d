package app.main.callbacks

import app.media.ScrollToTopListener
import com.garlatec.android.ui.activity.main.MainActivity
import com.meltatec.feature.ably.domain.entity.config.MainTab

/** A click on the selected bottom tab scrolls its screen back to the top, if it can scroll. */
class MainTabScrollHandler(private val activity: MainActivity) : (MainTab) -> Unit {
    override fun invoke(tab: MainTab) {
        (activity.findFragmentByTabId(tab.id) as? ScrollToTopListener)?.scrollToTop()
    }
}
