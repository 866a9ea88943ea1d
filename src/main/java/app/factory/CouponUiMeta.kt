/*
 * Holds a coupon's UI flags; the stackable badge stays off unless set.
 */
package app.factory

data class CouponUiMeta(val showStackableBadge: Boolean = false)
