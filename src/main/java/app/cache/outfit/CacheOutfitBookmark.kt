/*
 * Room entity storing whether one outfit, keyed by outfitSno, is bookmarked.
 */
package app.cache.outfit

import androidx.room.Entity

@Entity(tableName = "CacheOutfitBookmark", primaryKeys = ["outfitSno"])
data class CacheOutfitBookmark(val outfitSno: Long, val isBookmarked: Boolean)
