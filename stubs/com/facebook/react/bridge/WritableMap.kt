// Stand-in for React Native's WritableMap (react-android's runtime cannot load under Robolectric): a JS object being built.
package com.facebook.react.bridge

interface WritableMap : ReadableMap {
    fun putNull(key: String)

    fun putBoolean(key: String, value: Boolean)

    fun putDouble(key: String, value: Double)

    fun putInt(key: String, value: Int)

    fun putLong(key: String, value: Long)

    fun putString(key: String, value: String?)

    fun putArray(key: String, value: ReadableArray?)

    fun putMap(key: String, value: ReadableMap?)
}
