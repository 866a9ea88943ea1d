/*
 * Converts cursor positions between a digit string and its grouped form, which has one separator
 * character after the first groupOffset digits and after each three digits after that.
 */
package app.text.format

import androidx.compose.ui.text.input.OffsetMapping

class OffsetMapper(
    length: Int, formattedLength: Int, originalLength: Int,
) : OffsetMapping {
    val formattedLength: Int
    val originalLength: Int
    val groupOffset: Int
    override fun transformedToOriginal(formatted: Int): Int {
        val r = formatted - (3 - groupOffset + formatted) / 4
        return r.coerceAtLeast(0).coerceAtMost(originalLength)
    }

    override fun originalToTransformed(original: Int): Int {
        if (original < groupOffset) return original
        // With 7 digits groupOffset is 1, so original 2 maps to 2 + 0 + 1 = 3, just past "1,2";
        // results are clamped to formattedLength.
        val r = original + (original - groupOffset) / 3 + 1
        return r.coerceAtLeast(0).coerceAtMost(formattedLength)
    }

    init {
        // Number of digits before the first group separator
        groupOffset = (length - 1) % 3 + 1
        this.formattedLength = formattedLength
        this.originalLength = originalLength
    }
}
