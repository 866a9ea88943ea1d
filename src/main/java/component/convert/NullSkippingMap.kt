/*
 * Presents a map's entries with null values skipped and list values spread into one entry per
 * element under the same key.
 */
package component.convert

import java.util.AbstractMap

open class NullSkippingMap(map: Map<String, Any?>, private val containNull: Boolean = false) : HashMap<String, Any?>(map) {
    /**
     * Builds a fresh set on each access, so edits to it don't reach the map. With containNull
     * false, {a=[1, null, 1], b=null} yields only a=1, because equal entries collapse in the set.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<String, Any?>> get() {
        val entries = super.entries
        val newEntries = hashSetOf<MutableMap.MutableEntry<String, Any?>>()
        entries.forEach { entry ->
            val key = entry.key
            val value = entry.value
            if (!containNull && value == null) return@forEach
            if (value is List<*>) {
                value.forEach {
                    if (it == null && !containNull) return@forEach
                    newEntries += AbstractMap.SimpleEntry(key, it)
                }
            } else {
                newEntries += AbstractMap.SimpleEntry(key, value)
            }
        }
        return newEntries
    }
}
