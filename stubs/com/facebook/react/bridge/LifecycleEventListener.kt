// Stand-in for React Native's LifecycleEventListener (react-android's runtime cannot load under Robolectric): the host activity's resume, pause and destroy.
package com.facebook.react.bridge

interface LifecycleEventListener {
    fun onHostResume()

    fun onHostPause()

    fun onHostDestroy()
}
