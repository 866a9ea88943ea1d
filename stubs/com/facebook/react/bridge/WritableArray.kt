// Stand-in for React Native's WritableArray (react-android's runtime cannot load under Robolectric): a JS array being built.
package com.facebook.react.bridge

interface WritableArray : ReadableArray {
    fun pushNull()

    fun pushBoolean(value: Boolean)

    fun pushDouble(value: Double)

    fun pushInt(value: Int)

    fun pushString(value: String?)

    fun pushArray(array: ReadableArray?)

    fun pushMap(map: ReadableMap?)
}
