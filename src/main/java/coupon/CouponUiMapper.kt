/*
 * Turns a live coupon into display strings: a discount label, issue and usage periods, quantity
 * limits and the seller's burden share, with missing values falling back to "무제한" or "-".
 */
package coupon

import app.coupon2.CalvaNoCoupon as LiveCoupon
import com.meltatec.feature.ably.domain.dto.CouponDiscountType as LiveCouponType
import app.util.isSameDay
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun LiveCoupon.toUiModel(): CouponDisplayUiModel {
    // A missing percent or price is shown as 0; for example, a price of 15000 becomes "15,000원
    // 할인".
    val discountLabel = when (this.discountType) {
        LiveCouponType.PERCENT -> String.format("%s%% 할인", this.discountPercent ?: 0)
        LiveCouponType.PRICE -> String.format("%,d원 할인", this.discountPrice ?: 0L)
    }

    val issuePeriod = formatPeriod(this.issueStartedAt, this.issueEndedAt)
    val usagePeriod = formatPeriod(this.startedAt, this.finishedAt)
    val issueQuantity = this.issueLimitCount?.let { String.format("%,d개", it) } ?: "무제한"
    val useQuantity = this.useLimitCount?.let { String.format("%,d개", it) } ?: "무제한"
    // Whole rates drop the decimal, so 5.0 gives "5%" while 2.5 stays "2.5%"; a missing rate gives
    // "-".
    val sellerBurden = this.sellersPromotionRate?.let {
        val formatted =
            if (it % 1.0 == 0.0) it.toInt().toString() else it.toString()
        "$formatted%"
    } ?: "-"

    return CouponDisplayUiModel(
        discountLabel = discountLabel,
        issuePeriod = issuePeriod,
        usagePeriod = usagePeriod,
        issueQuantity = issueQuantity,
        useQuantity = useQuantity,
        sellerBurden = sellerBurden
    )
}

fun formatPeriod(start: Date?, end: Date?): String {
    val formattedStart =
        start?.let { SimpleDateFormat("yy.MM.dd HH:mm", Locale.KOREA).format(it) }
    val formattedEnd = end?.let {
        // When the end falls on the start's day, the end drops its date and only HH:mm follows the
        // tilde.
        if (start != null && isSameDay(start, it)) {
            SimpleDateFormat("HH:mm", Locale.KOREA).format(it)
        } else {
            SimpleDateFormat("yy.MM.dd HH:mm", Locale.KOREA).format(it)
        }
    }
    // Either end alone is shown without a tilde; with neither end present, the result is "-".
    return when {
        formattedStart != null && formattedEnd != null -> "$formattedStart ~ $formattedEnd"
        formattedStart != null -> formattedStart
        formattedEnd != null -> formattedEnd
        else -> "-"
    }
}
