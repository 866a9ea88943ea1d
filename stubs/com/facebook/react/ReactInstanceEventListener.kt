// Stand-in for React Native's ReactInstanceEventListener (react-android's runtime cannot load under Robolectric).
package com.facebook.react

import com.facebook.react.bridge.ReactContext

fun interface ReactInstanceEventListener {
    fun onReactContextInitialized(context: ReactContext)
}
