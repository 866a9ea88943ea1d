package app.favorite.state

import com.meltatec.util.entity.logging.Logging
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Adds event logging and dismissal; logging data may be null.
 */
interface FavoriteHandler : FavoriteSource {
    val request: MutableSharedFlow
    fun logEvent(event: String, data: Logging?)
    fun dismiss()
}
