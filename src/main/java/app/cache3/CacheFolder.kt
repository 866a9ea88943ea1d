/*
 * Room row per folder sno holding display text, cover image and goods image list.
 */
package app.cache3

import androidx.room.Entity

@Entity(
    tableName = "CacheFolder",
    primaryKeys = ["sno"],
)
data class CacheFolder(
    val sno: Long,
    val goodsImages: List<String>,
    val title: String?,
    val countText: String?,
    val coverImage: String?
)
