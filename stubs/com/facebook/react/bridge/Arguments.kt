// Stand-in for React Native's Arguments (react-android's runtime cannot load under Robolectric): makes the maps passed to JS.
package com.facebook.react.bridge

object Arguments {
    @JvmStatic
    fun createMap(): WritableMap = WritableNativeMap()
}
