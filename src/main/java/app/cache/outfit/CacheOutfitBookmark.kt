package app.cache.outfit

/**
 * Data class equality compares both fields, so the same outfitSno with a different flag is not
 * equal.
 */
data class CacheOutfitBookmark(val outfitSno: Long, val isBookmarked: Boolean)
