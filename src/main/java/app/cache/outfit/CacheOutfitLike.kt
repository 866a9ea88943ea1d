package app.cache.outfit

/**
 * Data class equality compares both fields, so the same outfitSno with a different flag is not
 * equal.
 */
data class CacheOutfitLike(val outfitSno: Long, val isLiked: Boolean)
