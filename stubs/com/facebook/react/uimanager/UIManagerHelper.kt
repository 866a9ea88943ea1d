// Stand-in for React Native's UIManagerHelper (react-android's runtime cannot load under Robolectric): with no JS runtime there is no surface and no event dispatcher.
package com.facebook.react.uimanager

import android.content.Context
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.events.EventDispatcher

object UIManagerHelper {
    /** -1: the view belongs to no React surface. */
    @JvmStatic
    fun getSurfaceId(context: Context): Int = -1

    /** No JS runtime here, so no dispatcher: callers drop their events. */
    @JvmStatic
    fun getEventDispatcherForReactTag(context: ReactContext, reactTag: Int): EventDispatcher? = null
}
