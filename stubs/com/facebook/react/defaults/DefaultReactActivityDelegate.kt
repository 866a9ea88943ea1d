// Stand-in for React Native's DefaultReactActivityDelegate (react-android's native runtime cannot load under Robolectric): the delegate that turns on the new architecture's renderer when asked.
package com.facebook.react.defaults

import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate

open class DefaultReactActivityDelegate(
    activity: ReactActivity,
    mainComponentName: String,
    /** Whether the component renders with Fabric (the new architecture). */
    val fabricEnabled: Boolean = false,
) : ReactActivityDelegate(activity, mainComponentName)
