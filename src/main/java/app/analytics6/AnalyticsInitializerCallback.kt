/*
 * Declares a hook that is handed the AnalyticsInitializer to set it up.
 */
package app.analytics6

import com.garlatec.android.initializer.AnalyticsInitializer

interface AnalyticsInitializerCallback {
    fun initialize(initializer: AnalyticsInitializer)
}
