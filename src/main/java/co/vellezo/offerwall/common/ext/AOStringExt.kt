package co.vellezo.offerwall.common.ext

import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.core.text.HtmlCompat
import java.text.NumberFormat
import java.util.Locale

/** The number with thousands separators, e.g. 12345 -> "12,345". */
fun Int.aoCommaSeparated(): String = NumberFormat.getNumberInstance(Locale.US).format(this)

/** The color as "#RRGGBB" (alpha dropped). */
fun Int.aoToColorHex(): String = String.format(Locale.US, "#%06X", this and 0xFFFFFF)

/** The HTML string as styled text. */
fun String.aoFromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/**
 * Applies the light markdown used in notices: each "**text**" becomes bold text without the
 * asterisks. Unpaired markers stay as they are.
 */
fun String.aoApplyMarkdown(): CharSequence {
    val builder = SpannableStringBuilder()
    var index = 0
    while (index < length) {
        val start = indexOf("**", index)
        val end = if (start >= 0) indexOf("**", start + 2) else -1
        if (start < 0 || end < 0) {
            builder.append(substring(index))
            break
        }
        builder.append(substring(index, start))
        val boldStart = builder.length
        builder.append(substring(start + 2, end))
        builder.setSpan(StyleSpan(Typeface.BOLD), boldStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        index = end + 2
    }
    return builder
}
