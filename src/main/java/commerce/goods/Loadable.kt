/*
 * Exposes its loading state as a StateFlow, together with a clear() operation.
 */
package commerce.goods

import kotlinx.coroutines.flow.StateFlow

interface Loadable {
    val loading: StateFlow<Boolean>

    fun clear()
}
