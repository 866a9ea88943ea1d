package analytics

import javax.inject.Inject
import javax.inject.Provider

/**
 * Hands a screen the trackers that the graph binds by their class ([providers]); a screen asks for
 * each tracker it logs through and logs nothing where the graph binds none.
 */
class AnalyticsEventProvider @Inject constructor(
    private val providers: Map<Class<*>, @JvmSuppressWildcards Provider<Any>>,
) {

    /** A new tracker of [type], or null when the graph binds none. */
    operator fun <T> get(type: Class<T>): T? = providers[type]?.get()?.let(type::cast)

    /** [get] under the names other screens call it by. */
    fun <T> provide(type: Class<T>): T? = get(type)

    fun <T> create(type: Class<T>): T? = get(type)
}
