/*
 * Turns each refresh emitted by the fragment's screen model into a scrollToTop event sent through
 * the React Native bridge. Collection runs only while the fragment's lifecycle is at least
 * resumed, so refreshes emitted while it is paused are not delivered.
 */
package app.main.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.screen.ScreenModel
import com.garlatec.android.react.ReactNativeBridge
import com.garlatec.android.ui.activity.main.ReactScreenFragment
import kotlinx.coroutines.flow.FlowCollector

/** Observes scroll-to-top refresh events using lifecycle-aware collection. */
class ScrollToTopObserver(private val activity: ReactScreenFragment) {
    /**
     * Suspends for as long as collection lasts, so it must be called from a coroutine that may
     * stay active that long.
     */
    suspend fun observe() {
        val screen: ScreenModel = activity.deepLinkViewModel
        screen.refreshes
            .flowWithLifecycle(activity.lifecycle, Lifecycle.State.RESUMED)
            .collect(ScrollToTopEmitter(activity))
    }

    private class ScrollToTopEmitter(private val activity: ReactScreenFragment) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            // The event map is rebuilt on every refresh, so it reflects the fragment's state at
            // the moment of each emit.
            ReactNativeBridge.sendEvent("scrollToTop", activity.buildEventMap())
        }
    }
}
