// Stand-in for React Native's ReactContext (react-android's runtime cannot load under Robolectric): only the members the app calls.
package com.facebook.react.bridge

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

open class ReactContext(base: Context) : ContextWrapper(base) {
    var currentActivity: Activity? = null
        private set

    /** The host activity came to the foreground. */
    fun onHostResume(activity: Activity?) {
        currentActivity = activity
    }

    /** Sends an event to JavaScript's device event emitter; with no JavaScript runtime here it reaches no listener. */
    open fun emitDeviceEvent(eventName: String, data: Any?) {
    }
}
