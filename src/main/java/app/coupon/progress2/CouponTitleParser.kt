/*
 * Pulls an amount, a unit and a discount percent out of an HTML coupon title, giving null unless
 * all three are found.
 */
package app.coupon.progress2

data class ParsedTitle(
    val amount: Int,
    val unit: Kind,      // PRICE (원), COUNT (개)
    val discountPercent: Int,
) {
    enum class Kind { PRICE, COUNT }
}

object CouponTitleParser {
    // <b> 태그 내부 텍스트 (DOT_MATCHES_ALL로 개행 포함)
    val boldTagRegex = Regex("<b>(.*?)</b>", RegexOption.DOT_MATCHES_ALL)
    val tagRegex = Regex("<[^>]+>")
    val numberRegex = Regex("\\d[\\d,]*")
    val percentRegex = Regex("(\\d+)% 쿠폰")

    fun parseCouponTitle(title: String): ParsedTitle? {
        // Only the first <b> block is read, with any inner tags stripped. For example,
        // "<b>30,000원</b> 10% 쿠폰" gives 30000, PRICE and 10.
        val bold = boldTagRegex.find(title)?.groupValues?.get(1)?.replace(tagRegex, "") ?: ""

        val amount = numberRegex.find(bold)?.value
            ?.replace(",", "")
            ?.toIntOrNull()

        // 원 is checked before 개, so bold text holding both becomes PRICE.
        val unit = when {
            bold.contains("원") -> ParsedTitle.Kind.PRICE
            bold.contains("개") -> ParsedTitle.Kind.COUNT
            else -> null
        }

        val percent = parsePercent(title)

        return if (amount != null && unit != null && percent != null) {
            ParsedTitle(amount, unit, percent)
        } else null
    }

    /**
     * The percent sign must be followed by a space and 쿠폰, and the whole title is searched rather
     * than only the bold part.
     */
    fun parsePercent(html: String): Int? =
        percentRegex.find(html)?.groupValues?.get(1)?.toIntOrNull()
}
