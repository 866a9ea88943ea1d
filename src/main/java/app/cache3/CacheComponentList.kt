package app.cache3

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With key left at 0, Room assigns a new row key on insert.
 */
@Entity(tableName = "CacheComponentList")
data class CacheComponentList(
    @PrimaryKey(autoGenerate = true)
    val key: Int,
    val page: Int,
    val name: String,
    val json: String,
)
