package image.cache

import android.os.Bundle
import bundle.BundleFactory
import sizing.CollectionCapacity

fun Map<String, Any?>.toBundle(): Bundle = this.toList().toTypedArray().let { BundleFactory.create(*it) }

fun Bundle.toMap(): LinkedHashMap<String, Any?> {
    val keys: Iterable<String> = this.keySet()
    // LinkedHashMap keeps the key set's iteration order in the result.
    return keys.associateWithTo(LinkedHashMap(CollectionCapacity.mapCapacityOf(keys, 10, 16))) { this[it] }
}
