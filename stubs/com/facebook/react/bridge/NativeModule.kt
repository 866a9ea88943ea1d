// Stand-in for React Native's NativeModule (react-android's runtime cannot load under Robolectric): a module JS can call.
package com.facebook.react.bridge

interface NativeModule {
    fun getName(): String
}
