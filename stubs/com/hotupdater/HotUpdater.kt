// Stand-in for the hot-updater React Native package's Android side (not served): no update is ever downloaded, so the bundle is the one shipped in assets.
package com.hotupdater

import android.content.Context

class HotUpdater private constructor(private val context: Context) {
    /** Path of the JavaScript bundle to load: the bundled asset, as no update was installed. */
    fun getJSBundleFile(): String = "assets://index.android.bundle"

    companion object {
        @JvmStatic
        fun getInstance(context: Context): HotUpdater = HotUpdater(context.applicationContext)
    }
}
