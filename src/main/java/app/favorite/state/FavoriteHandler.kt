/*
 * Extends FavoriteSource with a request StateFlow, event logging and a dismiss call.
 */
package app.favorite.state

import com.meltatec.util.entity.logging.Logging
import kotlinx.coroutines.flow.StateFlow

interface FavoriteHandler : FavoriteSource {
    val request: StateFlow<Int>
    fun logEvent(event: String, data: Logging?)
    fun dismiss()
}
