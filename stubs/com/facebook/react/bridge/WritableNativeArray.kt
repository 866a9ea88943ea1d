// Stand-in for React Native's WritableNativeArray (react-android's runtime cannot load under Robolectric): the values kept in a plain list.
package com.facebook.react.bridge

open class WritableNativeArray : WritableArray {
    private val values = ArrayList<Any?>()

    override fun size(): Int = values.size

    override fun isNull(index: Int): Boolean = values[index] == null

    override fun getBoolean(index: Int): Boolean = values[index] as Boolean

    override fun getDouble(index: Int): Double = (values[index] as Number).toDouble()

    override fun getInt(index: Int): Int = (values[index] as Number).toInt()

    override fun getString(index: Int): String? = values[index] as String?

    override fun getMap(index: Int): ReadableMap? = values[index] as ReadableMap?

    override fun toArrayList(): ArrayList<Any?> {
        val result = ArrayList<Any?>()
        for (value in values) {
            result.add(
                when (value) {
                    is ReadableMap -> value.toHashMap()
                    is ReadableArray -> value.toArrayList()
                    else -> value
                },
            )
        }
        return result
    }

    override fun pushNull() {
        values.add(null)
    }

    override fun pushBoolean(value: Boolean) {
        values.add(value)
    }

    override fun pushDouble(value: Double) {
        values.add(value)
    }

    override fun pushInt(value: Int) {
        values.add(value.toDouble())
    }

    override fun pushString(value: String?) {
        values.add(value)
    }

    /**
     * Pushed arrays are kept as the same object, and so are maps in pushMap, unlike React Native,
     * which accepts only its own native arrays and maps there.
     */
    override fun pushArray(array: ReadableArray?) {
        values.add(array)
    }

    override fun pushMap(map: ReadableMap?) {
        values.add(map)
    }

    override fun toString(): String = toArrayList().toString()
}
