package app.cache3

import androidx.room.Entity
import androidx.room.Index

/**
 * Keyed by descriptionKey alone, so each key holds one row; isPrev is indexed.
 */
@Entity(
    tableName = "CacheScreenDescription",
    primaryKeys = ["descriptionKey"],
    indices = [Index("isPrev")],
)
data class CacheScreenDescription(
    val descriptionKey: String,
    val stringVal: String?,
    val intVal: Int?,
    val boolVal: Boolean?,
    val isPrev: Boolean,
)
