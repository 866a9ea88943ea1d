// Stand-in for React Native's ReactActivityDelegate (react-android's native runtime cannot load under Robolectric): only the members the app calls; the React surface it would load stays an empty view.
package com.facebook.react

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler

open class ReactActivityDelegate(
    private val activity: ReactActivity?,
    private val mainComponentName: String?,
) {
    /** The name of the JavaScript component this activity shows. */
    open fun getMainComponentName(): String? = mainComponentName

    /** The initial properties handed to the JavaScript component. */
    protected open fun getLaunchOptions(): Bundle? = null

    /** The application's React runtime, or null when the application hosts none. */
    protected open val reactHost: ReactHost?
        get() = (activity?.application as? ReactApplication)?.reactHost

    protected val context: Context get() = requireNotNull(activity)

    protected val plainActivity: Activity get() = requireNotNull(activity)

    open fun onCreate(savedInstanceState: Bundle?) {
        getMainComponentName()?.let(::loadApp)
    }

    /** Shows the component's root view; with no JavaScript instance the surface stays empty. */
    protected open fun loadApp(appKey: String?) {
        activity?.setContentView(FrameLayout(context))
    }

    open fun onResume() {
        reactHost?.onHostResume(activity, activity as? DefaultHardwareBackBtnHandler)
    }

    open fun onPause() {
        reactHost?.onHostPause(activity)
    }

    open fun onDestroy() {}
}
