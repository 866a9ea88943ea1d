/*
 * Exposes the React context's current activity as an activity host and ignores loading requests.
 */
package com.garlatec.android.react

import android.app.Activity
import com.facebook.react.bridge.ReactApplicationContext
import screen.ActivityHost

class CurrentActivityProvider(
    private val context: ReactApplicationContext
) : ActivityHost {
    /**
     * Read from the context on every access rather than cached.
     */
    override val activity: Activity?
        get() = context.currentActivity

    override fun setLoading(loading: Boolean) {
    }
}
