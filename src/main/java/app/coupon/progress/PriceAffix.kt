/*
 * Holds a prefix, an optional amount text with its span style, and a suffix. The secondary
 * constructor builds a suffix-only value.
 */
package app.coupon.progress

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

class PriceAffix(
    val prefix: AnnotatedString,
    val text: String?,
    val amountStyle: SpanStyle,
    val suffix: AnnotatedString,
) {
    constructor(suffix: AnnotatedString) : this(
        prefix = AnnotatedString(""),
        text = null,
        amountStyle = SpanStyle(),
        suffix = suffix,
    )
}
