// Stand-in for React Native's ReadableMap (react-android's runtime cannot load under Robolectric): a read view of a JS object.
package com.facebook.react.bridge

interface ReadableMap {
    fun hasKey(name: String): Boolean

    fun isNull(name: String): Boolean

    fun getBoolean(name: String): Boolean

    fun getDouble(name: String): Double

    fun getInt(name: String): Int

    fun getLong(name: String): Long

    fun getString(name: String): String?

    fun getArray(name: String): ReadableArray?

    fun getMap(name: String): ReadableMap?

    fun toHashMap(): HashMap<String, Any?>
}
