/*
 * Room entity storing one advertisement event per row; leaving id at 0 makes Room generate the key
 * on insert.
 */
package app.cache3

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "CacheAdvertisementEvent")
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
