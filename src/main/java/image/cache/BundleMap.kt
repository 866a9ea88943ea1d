/*
 * Converts a string-keyed map to a Bundle and back; the returned map keeps the Bundle's key
 * iteration order.
 */
package image.cache

import android.os.Bundle
import androidx.core.os.bundleOf

fun Map<String, Any?>.toBundle(): Bundle = this.toList().toTypedArray().let { bundleOf(*it) }

fun Bundle.toMap(): LinkedHashMap<String, Any?> {
    val keys: Iterable<String> = this.keySet()
    return keys.associateWithTo(LinkedHashMap()) { this[it] }
}
