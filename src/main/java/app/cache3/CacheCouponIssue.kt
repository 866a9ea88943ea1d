package app.cache3

import androidx.room.Entity
import androidx.room.Index

/**
 * Keyed by couponSno alone, so each coupon has one issued flag.
 */
@Entity(
    tableName = "couponIssue",
    primaryKeys = ["couponSno"],
    indices = [Index("couponSno", unique = true)],
)
data class CacheCouponIssue(
    val couponSno: Long,
    val isIssued: Boolean,
)
