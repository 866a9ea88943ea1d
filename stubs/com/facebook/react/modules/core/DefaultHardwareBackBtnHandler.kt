// Stand-in for React Native's DefaultHardwareBackBtnHandler (react-android's runtime cannot load under Robolectric): the host activity's own back handling.
package com.facebook.react.modules.core

fun interface DefaultHardwareBackBtnHandler {
    fun invokeDefaultOnBackPressed()
}
