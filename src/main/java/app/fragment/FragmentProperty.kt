package app.fragment

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Registers [tag] in the shared map, creates the fragment on the first read and returns the kept instance afterwards.
 */
class FragmentProperty<T : Fragment>(
    private val tag: String,
    private val init: () -> T,
    map: LinkedHashMap<String, Any?>,
) : ReadOnlyProperty<Any, T> {

    private val cache: MutableMap<String, Any?> = map

    init {
        // The null entry registers the tag before any read. getOrPut treats a null value as
        // absent, so the first read still calls init.
        cache[tag] = null
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): T =
        cache.getOrPut(tag) { init() } as T
}
