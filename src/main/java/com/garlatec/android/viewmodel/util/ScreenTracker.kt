package com.garlatec.android.viewmodel.util

import analytics.Analytics
import analytics.AnalyticsScreen
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import tracking.ScreenKey
import javax.inject.Inject

/**
 * A data-binding screen's screen views: [trackScreen] makes the screen current and logs its view;
 * the screen's [lifecycleObserver] makes it current again each time the screen comes back to the
 * front.
 */
class ScreenTracker @Inject constructor(private val analytics: Analytics) {

    /** The screen last tracked; null until the first [trackScreen]. */
    private var screenName: String? = null

    fun lifecycleObserver(): LifecycleObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            screenName?.let(analytics::setScreen)
        }
    }

    /** Makes [screen] current and logs its view with [properties] (each under its key's name). */
    fun trackScreen(screen: AnalyticsScreen, properties: Map<ScreenKey, Any?> = emptyMap()) {
        screenName = screen.name
        analytics.setScreen(screen.name)
        analytics.tracker.trackScreenView(
            screen.name,
            39,
            properties.mapKeys { (key, _) -> key.name },
            null,
        )
    }
}
