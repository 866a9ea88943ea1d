/*
 * Holds a downloaded coupon as its number and display name.
 */
package auth

data class DownloadedCoupon(val sno: Long, val name: String)
