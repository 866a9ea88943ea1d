package app.webview.bridge

import android.content.Context
import com.garlatec.android.AblyApplication

/** Provides the current value of `modulesLazy` from the application. */
class FeatureFlagProvider(private val context: Context) : () -> Boolean {
    /**
     * Read on every call; this class caches nothing.
     */
    override fun invoke(): Boolean =
        (context.applicationContext as AblyApplication).modulesLazy.value
}
