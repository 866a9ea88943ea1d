/*
 * Converts Kotlin values, maps and lists into Android Bundle entries and back. putValue chooses a
 * Bundle setter from the value's runtime type and recurses into maps and lists of maps, so nested
 * data becomes nested Bundles. toBundle sends every map entry through putValue, toBundleOf hands
 * the pairs to bundleOf instead, and toMap reads each key back.
 */
@file:JvmName("BundleKt")

package app.util2

import android.os.Bundle
import androidx.core.os.bundleOf

fun putValue(bundle: Bundle, key: String, value: Any?) {
    // Branch order matters: String is checked before CharSequence, and Bundle before Parcelable
    // because a Bundle is itself Parcelable, so each value reaches its most specific setter.
    when (value) {
        // The key is still written, so afterwards it is present and reads back as null.
        null -> bundle.putString(key, null)                      // 明示的なnull値
        is String -> bundle.putString(key, value)
        is CharSequence -> bundle.putCharSequence(key, value)
        is Int -> bundle.putInt(key, value)
        is Long -> bundle.putLong(key, value)
        is Float -> bundle.putFloat(key, value)
        is Double -> bundle.putDouble(key, value)
        is Boolean -> bundle.putBoolean(key, value)
        is Short -> bundle.putShort(key, value)
        is Byte -> bundle.putByte(key, value)

        is ByteArray -> bundle.putByteArray(key, value)
        is IntArray -> bundle.putIntArray(key, value)
        is LongArray -> bundle.putLongArray(key, value)
        is FloatArray -> bundle.putFloatArray(key, value)
        is DoubleArray -> bundle.putDoubleArray(key, value)
        is BooleanArray -> bundle.putBooleanArray(key, value)

        is Bundle -> bundle.putBundle(key, value)
        is android.os.Parcelable -> bundle.putParcelable(key, value)

        is Map<*, *> -> {
            val inner = Bundle()
            // Keys are turned into strings with toString, and entries with a null key are dropped;
            // values recurse, so a map inside a map becomes a Bundle inside a Bundle.
            value.forEach { (k, v) ->
                val stringKey = k?.toString()
                if (stringKey != null) putValue(inner, stringKey, v)
            }
            bundle.putBundle(key, inner)
        }

        is List<*> -> {
            if (value.isEmpty()) {
                // An empty list has no element type to inspect, so it is stored as an empty String
                // ArrayList.
                bundle.putStringArrayList(key, arrayListOf())
            } else {
                // The tests below run in order and the first match wins; a list matching none of
                // them, e.g. [1, "a"], is stored as the single String "[1, a]".
                when {
                    // Nulls pass every test, so a list holding only nulls becomes a String list.
                    value.all { it == null || it is String } ->
                        bundle.putStringArrayList(key, ArrayList(value.map { it?.toString() }))

                    value.all { it == null || it is CharSequence } ->
                        bundle.putCharSequenceArrayList(key, ArrayList(value.map { it as? CharSequence }))

                    // Nulls in an Int list are stored as 0, e.g. [1, null, 3] becomes [1, 0, 3].
                    value.all { it == null || it is Int } ->
                        bundle.putIntegerArrayList(key, ArrayList(value.map { it as? Int ?: 0 }))

                    // filterIsInstance drops null elements, so [p, null] is stored as a
                    // one-element list.
                    value.all { it == null || it is android.os.Parcelable } ->
                        bundle.putParcelableArrayList(
                            key,
                            ArrayList<android.os.Parcelable>(value.filterIsInstance<android.os.Parcelable>())
                        )

                    // List<Map/Bundle> → List<Bundle>
                    value.all { it == null || it is Map<*, *> || it is Bundle } -> {
                        val bundles = ArrayList<Bundle>(value.size)
                        // Each item adds exactly one Bundle, so list positions stay aligned with
                        // the source.
                        value.forEach { item ->
                            when (item) {
                                null -> bundles.add(Bundle()) // nullは空Bundleで表現
                                is Bundle -> bundles.add(item)
                                is Map<*, *> -> {
                                    val b = Bundle()
                                    item.forEach { (k, v) ->
                                        val stringKey = k?.toString()
                                        if (stringKey != null) putValue(b, stringKey, v)
                                    }
                                    bundles.add(b)
                                }
                            }
                        }
                        bundle.putParcelableArrayList(key, bundles)
                    }

                    else ->
                        bundle.putString(
                            key,
                            value.joinToString(prefix = "[", postfix = "]", separator = ", ", transform = { it.toString() })
                        )
                }
            }
        }


        else -> bundle.putString(key, value.toString())
    }
}

/**
 * Unlike toBundleOf, each entry goes through putValue, so nested maps and lists get the
 * conversions above.
 */
fun Map<String, Any?>.toBundle(): Bundle = Bundle().apply {
    forEach { (k, v) -> putValue(this, k, v) }   // ← null でも putValue(this, k, null) を呼ぶ
}

/**
 * bundleOf picks the setter for each pair itself, so map and list values are not converted by
 * putValue's rules.
 */
fun Map<String, Any?>.toBundleOf(): Bundle = bundleOf(*toList().toTypedArray())

/**
 * Values come back as stored, so a map that putValue turned into a nested Bundle returns as a
 * Bundle, not a Map.
 */
fun Bundle.toMap(): Map<String, Any?> = keySet().associateWith { key -> this@toMap.get(key) }
