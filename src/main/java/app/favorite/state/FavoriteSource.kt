package app.favorite.state

import app.functions.s1_2

/**
 * Exposes one favorite tied to a market number, refreshed on request.
 */
interface FavoriteSource {
    val marketSno: Long
    val favorite: s1_2
    /**
     * Both maps are untyped and nullable, so callers may pass null.
     */
    fun setHeaders(headers: Map<*, *>?)
    fun setQuery(query: Map<*, *>?)
    fun refresh()
}
