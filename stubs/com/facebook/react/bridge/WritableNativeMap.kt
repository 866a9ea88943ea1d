// Stand-in for React Native's WritableNativeMap (react-android's runtime cannot load under Robolectric): the values kept in a plain map.
package com.facebook.react.bridge

open class WritableNativeMap : WritableMap {
    private val values = LinkedHashMap<String, Any?>()

    override fun hasKey(name: String): Boolean = values.containsKey(name)

    /**
     * A missing key reads as null here (isNull true, getString null), unlike React Native, which
     * throws NoSuchKeyException.
     */
    override fun isNull(name: String): Boolean = values[name] == null

    override fun getBoolean(name: String): Boolean = values[name] as Boolean

    override fun getDouble(name: String): Double = (values[name] as Number).toDouble()

    override fun getInt(name: String): Int = (values[name] as Number).toInt()

    override fun getLong(name: String): Long = (values[name] as Number).toLong()

    override fun getString(name: String): String? = values[name] as String?

    override fun getArray(name: String): ReadableArray? = values[name] as ReadableArray?

    override fun getMap(name: String): ReadableMap? = values[name] as ReadableMap?

    /** Nested maps and arrays are copied out as HashMaps and ArrayLists, as React Native does. */
    override fun toHashMap(): HashMap<String, Any?> {
        val result = HashMap<String, Any?>()
        for ((key, value) in values) {
            result[key] = when (value) {
                is ReadableMap -> value.toHashMap()
                is ReadableArray -> value.toArrayList()
                else -> value
            }
        }
        return result
    }

    override fun putNull(key: String) {
        values[key] = null
    }

    override fun putBoolean(key: String, value: Boolean) {
        values[key] = value
    }

    // Numbers cross the bridge as doubles.
    override fun putDouble(key: String, value: Double) {
        values[key] = value
    }

    override fun putInt(key: String, value: Int) {
        values[key] = value.toDouble()
    }

    override fun putLong(key: String, value: Long) {
        values[key] = value.toDouble()
    }

    override fun putString(key: String, value: String?) {
        values[key] = value
    }

    override fun putArray(key: String, value: ReadableArray?) {
        // Any ReadableArray or ReadableMap is stored as given, unlike React Native, which accepts
        // only its native ones.
        values[key] = value
    }

    override fun putMap(key: String, value: ReadableMap?) {
        values[key] = value
    }

    override fun toString(): String = toHashMap().toString()
}
