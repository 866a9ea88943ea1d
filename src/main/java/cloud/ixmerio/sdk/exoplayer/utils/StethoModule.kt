/*
 * Exposes a static initializer that takes a Context and does nothing.
 */
package cloud.ixmerio.sdk.exoplayer.utils

import android.content.Context

class StethoModule {
    companion object {
        fun initializeWithDefaults(context: Context) {}
    }
}
