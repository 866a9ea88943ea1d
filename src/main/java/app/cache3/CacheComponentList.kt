package app.cache3

import androidx.room.Entity
import androidx.room.Index

/**
 * The unique index on key allows only one row per key, whatever its page.
 */
@Entity(
    tableName = "componentList",
    primaryKeys = ["key", "page"],
    indices = [Index("key", unique = true)],
)
data class CacheComponentList(
    val key: Int,
    val page: Int,
    val name: String,
    val json: String,
)
