/*
 * Room table row storing a retry count keyed by string id.
 */
package purchase.cache

import androidx.room.Entity

@Entity(tableName = "CachePurchaseRetry", primaryKeys = ["id"])
data class CachePurchaseRetry(
    val id : String,
    val retryCount : Int
)
