/*
 * Turns an AnnotatedString into a plain-text clipboard entry and keeps each span style as an
 * Annotation on the text. For each span, a fresh Parcel receives a tag byte followed by the value
 * of every style field that is set. Its bytes are Base64-encoded and attached over the span's
 * start and end. ParcelWriter does the writing, so its parcel must be assigned before any write.
 */
package app.text3

import androidx.compose.ui.platform.ClipEntry
import android.content.ClipData
import android.os.Parcel
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.util.Base64
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.TextUnit

fun AnnotatedString?.toClipData(): ClipEntry? {
    // A null receiver gives null rather than an empty entry.
    if (this == null) {
        return null
    }
    val spans: List<androidx.compose.ui.text.AnnotatedString.Range<SpanStyle>> = b()
    var content: CharSequence = c

    // Without spans, the plain characters go to the clip unchanged.
    if (spans.isNotEmpty()) {
        // Span styles are stored as annotations on a SpannableString
        val text = SpannableString(content)

        val parcelWriter = ParcelWriter()
        // Obtained so the recycle at the top of the first loop pass has a parcel to release.
        parcelWriter.parcel = Parcel.obtain()
        val styles: List<androidx.compose.ui.text.AnnotatedString.Range<SpanStyle>> = b()
        val size = styles.size
        for (i in 0 until size) {
            val range = styles[i]
            val item: SpanStyle = range.a
            val start: Int = range.b
            val end: Int = range.c

            // Create each set of SpanStyles as a base64 encoded parcel to save into an
            // Annotation.
            parcelWriter.parcel.recycle()
            parcelWriter.parcel = Parcel.obtain()
            val foreground = item.a
            val background = item.l
            val letterSpacing = item.h
            val fontSize = item.b
            val unspecifiedColor = androidx.compose.ui.graphics.Color.Unspecified.value.toLong()
            // Fields equal to their unspecified value are left out entirely, so a reader must go
            // by the tag bytes. For example, a span with only a 16 sp font size writes 2, then 1
            // for sp, then the float 16.
            if (foreground.a() != unspecifiedColor) {
                parcelWriter.writeByte(1)
                val textColor = item.a.a()
                parcelWriter.parcel.writeLong(textColor)
            }
            val unspecifiedTextUnit = TextUnit.c
            if (!TextUnit.a(fontSize, unspecifiedTextUnit)) {
                parcelWriter.writeByte(2)
                parcelWriter.writeTextUnit(fontSize)
            }
            val fontWeight = item.c
            if (fontWeight != null) {
                parcelWriter.writeByte(3)
                val weight = fontWeight.b
                parcelWriter.parcel.writeInt(weight)
            }
            val fontStyle = item.d
            if (fontStyle != null) {
                val value: Byte
                val style = fontStyle.a
                parcelWriter.writeByte(4)
                // Only style 1 writes 1; 0 and any other value both write 0.
                value = if ((style == 0)) {
                    0
                } else if ((style == 1)) 1 else 0
                parcelWriter.writeByte(value)
            }
            val fontSynthesis = item.e
            if (fontSynthesis != null) {
                val value: Byte
                val synthesis = fontSynthesis.a
                parcelWriter.writeByte(5)
                // Any synthesis value other than these four is written as 0, the same as 0.
                value = when (synthesis) {
                    0 -> 0
                    65535 -> 1
                    1 -> 2
                    2 -> 3
                    else -> 0
                }
                parcelWriter.writeByte(value)
            }
            val fontFamily = item.g
            if (fontFamily != null) {
                parcelWriter.writeByte(6)
                parcelWriter.parcel.writeString(fontFamily)
            }
            if (!TextUnit.a(letterSpacing, unspecifiedTextUnit)) {
                parcelWriter.writeByte(7)
                parcelWriter.writeTextUnit(letterSpacing)
            }
            val baselineShift = item.i
            if (baselineShift != null) {
                val shift = baselineShift.a
                parcelWriter.writeByte(8)
                parcelWriter.writeFloat(shift)
            }
            val textGeometricTransform = item.j
            if (textGeometricTransform != null) {
                parcelWriter.writeByte(9)
                parcelWriter.writeFloat(textGeometricTransform.a)
                parcelWriter.writeFloat(textGeometricTransform.b)
            }
            if (background != unspecifiedColor) {
                parcelWriter.writeByte(10)
                parcelWriter.parcel.writeLong(background)
            }
            val textDecoration = item.m
            if (textDecoration != null) {
                parcelWriter.writeByte(11)
                val decoration = textDecoration.a
                parcelWriter.parcel.writeInt(decoration)
            }
            val shadow = item.n
            if (shadow != null) {
                parcelWriter.writeByte(12)
                val shadowColor = shadow.a
                parcelWriter.parcel.writeLong(shadowColor)
                val shadowOffset = shadow.b
                // The offset arrives packed in one Long: the upper 32 bits are written as the
                // first float and the lower 32 bits as the second.
                parcelWriter.writeFloat(Float.fromBits((shadowOffset shr 32).toInt()))
                parcelWriter.writeFloat(Float.fromBits((shadowOffset and 0xffffffffL).toInt()))
                parcelWriter.writeFloat(shadow.c)
            }
            val encodedSpanStyle =
                Base64.encodeToString(parcelWriter.parcel.marshall(), Base64.DEFAULT)
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the annotation from growing when text is inserted at
            // either edge.
            text.setSpan(
                Annotation(
                    "androidx.compose.text.SpanStyle", encodedSpanStyle
                ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Releases the parcel left from the last span.
        parcelWriter.parcel.recycle()
        content = text
    }
    // The clip holds the SpannableString when spans exist, so the annotations travel with the
    // text.
    val clip = ClipData.newPlainText(
        "plain text", content
    )
    return ClipEntry(clip)
}
