/*
 * Room row holding one issued flag per couponSno, its primary key.
 */
package app.cache3

import androidx.room.Entity

@Entity(
    tableName = "CacheCouponIssue",
    primaryKeys = ["couponSno"],
)
data class CacheCouponIssue(
    val couponSno: Long,
    val isIssued: Boolean,
)
