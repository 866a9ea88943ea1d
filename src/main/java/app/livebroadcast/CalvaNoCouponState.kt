/*
 * Immutable coupon-sheet UI state whose fields default to hidden, empty or false.
 */
package app.livebroadcast

data class CalvaNoCouponState(
    val isSheetVisible: Boolean = false,
    val selectedSnos: Set<Long> = emptySet(),
    val initialSelectedSnos: Set<Long> = emptySet(),
    val hasDeletedRegisteredCoupons: Boolean = false,
    val isExposing: Boolean = false,
)
