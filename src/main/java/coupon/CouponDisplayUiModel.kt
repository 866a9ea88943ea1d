/*
 * Holds a coupon's display-ready fields, each already formatted as text.
 */
package coupon

data class CouponDisplayUiModel(
    val discountLabel: String,
    val issuePeriod: String,
    val usagePeriod: String,
    val issueQuantity: String,
    val useQuantity: String,
    val sellerBurden: String,
)
