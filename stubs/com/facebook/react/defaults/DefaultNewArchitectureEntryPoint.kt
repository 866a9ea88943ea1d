// Stand-in for React Native's DefaultNewArchitectureEntryPoint (loads native libraries on a device; nothing to load under Robolectric).
package com.facebook.react.defaults

object DefaultNewArchitectureEntryPoint {
    var loaded = false
        private set

    /** Fabric, the new renderer, runs once the new architecture is loaded. */
    @JvmStatic
    val fabricEnabled: Boolean
        get() = loaded

    @JvmStatic
    fun load() {
        loaded = true
    }
}
