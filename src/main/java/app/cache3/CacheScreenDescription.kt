package app.cache3

import androidx.room.Entity
import androidx.room.Index

/**
 * Each descriptionKey holds at most two rows, one per isPrev value.
 */
@Entity(
    tableName = "screenDescription",
    primaryKeys = ["descriptionKey", "isPrev"],
    indices = [Index("descriptionKey", "isPrev", unique = true)],
)
data class CacheScreenDescription(
    val descriptionKey: String,
    val stringVal: String?,
    val intVal: Int?,
    val boolVal: Boolean?,
    val isPrev: Boolean,
)
