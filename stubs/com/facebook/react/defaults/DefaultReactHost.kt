// Stand-in for React Native's DefaultReactHost (react-android's native runtime cannot load under Robolectric): the host it returns runs no JavaScript.
package com.facebook.react.defaults

import android.app.Activity
import android.content.Context
import com.facebook.react.ReactHost
import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler

object DefaultReactHost {
    @JvmStatic
    fun getDefaultReactHost(
        context: Context,
        packageList: List<ReactPackage>,
        jsBundleFilePath: String? = null,
        useDevSupport: Boolean = false,
    ): ReactHost = InertReactHost(context, packageList, jsBundleFilePath)

    /** Keeps the listeners and packages; no JavaScript instance ever starts, so no context is created. */
    private class InertReactHost(
        val context: Context,
        val packages: List<ReactPackage>,
        val jsBundleFilePath: String?,
    ) : ReactHost {
        private val listeners = mutableListOf<ReactInstanceEventListener>()
        var started = false
            private set

        override val currentReactContext: ReactContext? = null

        override fun start() {
            started = true
        }

        override fun addReactInstanceEventListener(listener: ReactInstanceEventListener) {
            synchronized(listeners) { listeners.add(listener) }
        }

        override fun removeReactInstanceEventListener(listener: ReactInstanceEventListener) {
            synchronized(listeners) { listeners.remove(listener) }
        }

        /** The activity in the foreground and its back handler, kept while it is resumed. */
        var resumedActivity: Activity? = null
            private set
        var backButtonHandler: DefaultHardwareBackBtnHandler? = null
            private set

        override fun onHostResume(activity: Activity?, defaultBackButtonImpl: DefaultHardwareBackBtnHandler?) {
            resumedActivity = activity
            backButtonHandler = defaultBackButtonImpl
        }

        override fun onHostPause(activity: Activity?) {
            if (activity == null || activity === resumedActivity) {
                resumedActivity = null
                backButtonHandler = null
            }
        }
    }
}
