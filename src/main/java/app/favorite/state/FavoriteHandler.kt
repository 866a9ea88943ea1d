package app.favorite.state

import com.meltatec.util.entity.logging.Logging
import app.functions.g1_2

/**
 * Adds event logging and dismissal; logging data may be null.
 */
interface FavoriteHandler : FavoriteSource {
    val request: g1_2
    fun logEvent(event: String, data: Logging?)
    fun dismiss()
}
