// Stand-in for React Native's ReadableArray (react-android's runtime cannot load under Robolectric): a read view of a JS array.
package com.facebook.react.bridge

interface ReadableArray {
    fun size(): Int

    fun isNull(index: Int): Boolean

    fun getBoolean(index: Int): Boolean

    fun getDouble(index: Int): Double

    fun getInt(index: Int): Int

    fun getString(index: Int): String?

    fun getMap(index: Int): ReadableMap?

    fun toArrayList(): ArrayList<Any?>
}
