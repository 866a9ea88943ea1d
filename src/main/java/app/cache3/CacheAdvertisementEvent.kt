package app.cache3

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * With id left at 0, Room assigns a new row id on insert.
 */
@Entity(
    tableName = "adEvent",
    indices = [Index("id", unique = true), Index("logId"), Index("occurredAt")]
)
data class CacheAdvertisementEvent(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val logId: String,
    val action: String,
    val goodsSno: Long,
    val occurredAt: String,
    val listId: String,
    val campaignId: String,
    val parameters: String?,
)
