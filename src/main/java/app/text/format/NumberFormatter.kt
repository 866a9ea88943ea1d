/*
 * Shows digit-only input with Korean-locale grouping separators as a Compose visual
 * transformation, leaving the stored text unchanged; OffsetMapper then converts cursor positions
 * between raw and grouped text.
 */
package app.text.format

import android.text.TextUtils
import java.text.NumberFormat
import java.util.Locale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class NumberFormatter : VisualTransformation {

    val numberFormat: NumberFormat = NumberFormat.getNumberInstance(Locale.KOREA)

    override fun filter(text: AnnotatedString): TransformedText {
        val s = text.text.trim()

        //Is not a valid number
        if (s.isEmpty() || !TextUtils.isDigitsOnly(s)) {
            // Whitespace-only input is shown empty with every offset at 0; other non-digit text
            // stays as typed, with offsets mapped one to one.
            return TransformedText(
                if (s.isEmpty()) AnnotatedString(s) else text,
                object : OffsetMapping {
                    override fun transformedToOriginal(formatted: Int): Int {
                        return if (s.isEmpty()) 0 else formatted
                    }

                    override fun originalToTransformed(original: Int): Int {
                        return if (s.isEmpty()) 0 else original
                    }
                }
            )
        }

        // Digits beyond the Long range are formatted as a BigInteger.
        val f = numberFormat.format(s.toBigInteger())

        //Calculate the offset
        val offsetTransformer = OffsetMapper(s.length, f.length, s.length)
        // For "1234567" the shown text is "1,234,567", so the mapper gets 7, 9 and 7.
        return TransformedText(
            AnnotatedString(f),
            offsetTransformer
        )

    }

}
