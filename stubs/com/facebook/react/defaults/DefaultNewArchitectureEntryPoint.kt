// Stand-in for React Native's DefaultNewArchitectureEntryPoint (loads native libraries on a device; nothing to load under Robolectric).
package com.facebook.react.defaults

object DefaultNewArchitectureEntryPoint {
    var loaded = false
        private set

    @JvmStatic
    fun load() {
        loaded = true
    }
}
