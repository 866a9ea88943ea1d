/*
 * Room entity storing whether one outfit, keyed by outfitSno, is liked.
 */
package app.cache.outfit

import androidx.room.Entity

@Entity(tableName = "CacheOutfitLike", primaryKeys = ["outfitSno"])
data class CacheOutfitLike(val outfitSno: Long, val isLiked: Boolean)
