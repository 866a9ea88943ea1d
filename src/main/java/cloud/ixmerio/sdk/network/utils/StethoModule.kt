package cloud.ixmerio.sdk.network.utils

import android.content.Context

internal class StethoModule {
    companion object {
        /**
         * The context parameter is never read, so any Context may be passed.
         */
        fun initializeWithDefaults(context: Context) {
            // No-op: Stetho is not initialized.
        }
    }
}
