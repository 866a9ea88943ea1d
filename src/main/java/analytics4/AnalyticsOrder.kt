/*
 * Carries one order's totals, coupon details, payment type and points used; every field is
 * nullable, so any value may be absent.
 */
package analytics4

internal data class AnalyticsOrder(
    val orderSno: String?,
    val totalOrderQuantity: Int?,
    val totalOrderAmount: Long?,
    val totalDiscountAmount: Long?,
    val totalPaymentAmount: Long?,
    val couponSnos: List<String>?,
    val couponNames: List<String>?,
    val couponDiscountRates: List<Int>?,
    val couponDiscountPrices: List<Long>?,
    val paymentType: String?,
    val pointUsed: Long?
)
