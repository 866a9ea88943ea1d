// Stand-in for React Native's ReactHost (react-android's native runtime cannot load under Robolectric): only the members the app calls.
package com.facebook.react

import android.app.Activity
import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler

interface ReactHost {
    /** The running instance's context, or null while no JavaScript instance runs. */
    val currentReactContext: ReactContext?

    fun start()

    fun addReactInstanceEventListener(listener: ReactInstanceEventListener)

    fun removeReactInstanceEventListener(listener: ReactInstanceEventListener)

    /** The host activity came to the foreground; back presses the runtime does not use go to [defaultBackButtonImpl]. */
    fun onHostResume(activity: Activity?, defaultBackButtonImpl: DefaultHardwareBackBtnHandler?)

    fun onHostPause(activity: Activity?)
}
