package app.cache3

import androidx.room.Entity
import androidx.room.Index

/**
 * Keyed by goodsSno alone, so each goods has one like row.
 */
@Entity(
    tableName = "fenbeRia",
    primaryKeys = ["goodsSno"],
    indices = [Index("goodsSno", unique = true)],
)
data class CacheFenbeRia(
    val goodsSno: Long,
    val folderSno : Long?,
    val isLiked: Boolean
)
