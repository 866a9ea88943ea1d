/*
 * Reads items at the given index, which throws when out of range, yet always returns null.
 */
package app.elbezo

import kotlin.jvm.internal.Lambda

class ItemLookup(
    val items: List<Any?>
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        val index = (p1 as Number).toInt()
        items[index]
        return null
    }
}
