/*
 * Room row per goodsSno holding its liked flag and optional folderSno.
 */
package app.cache3

import androidx.room.Entity

@Entity(
    tableName = "CacheFenbeRia",
    primaryKeys = ["goodsSno"],
)
data class CacheFenbeRia(
    val goodsSno: Long,
    val folderSno : Long?,
    val isLiked: Boolean
)
