package app.text.format

import android.text.TextUtils
import java.text.NumberFormat
import java.util.Locale
import k4.b_2
import p4.c0_2
import p4.t0_2
import p4.v0_2

class NumberFormatter : v0_2 {

    val numberFormat: NumberFormat = NumberFormat.getNumberInstance(Locale.KOREA)

    override fun a(text: b_2): t0_2 {
        val s = text.c.trim()

        //Is not a valid number
        if (s.isEmpty() || !TextUtils.isDigitsOnly(s)) {
            return t0_2(
                b_2(s),
                object : c0_2 {
                    override fun a(formatted: Int): Int {
                        // Empty text has only offset 0; other non-digit text passes through
                        // unchanged, so offsets map one to one.
                        return if (s.isEmpty()) 0 else formatted
                    }

                    override fun b(original: Int): Int {
                        return if (s.isEmpty()) 0 else original
                    }
                }
            )
        }

        // Throws NumberFormatException when the digits exceed the Long range.
        val f = numberFormat.format(s.toLong())

        //Calculate the offset
        val offsetTransformer = OffsetMapper(s.length, f.length, s.length)
        return t0_2(
            b_2(f),
            offsetTransformer
        )

    }

}
