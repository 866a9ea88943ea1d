// Stand-in for SoLoader (loads native libraries on a device; none load under Robolectric).
package com.facebook.soloader

import android.content.Context

object SoLoader {
    interface ExternalSoMapping

    var initialized = false
        private set

    @JvmStatic
    fun init(context: Context, mapping: ExternalSoMapping?) {
        initialized = true
    }
}
