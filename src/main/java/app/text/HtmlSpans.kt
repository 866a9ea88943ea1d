package app.text

import android.text.Spanned
import androidx.compose.ui.text.AnnotatedString
import androidx.core.text.HtmlCompat
import app.insets.htmlToAnnotatedString
import app.insets.spannedToAnnotatedString

/** Parses this HTML text into styled spans. */
fun String.toSpanned(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/** Parses [html] into styled spans. */
fun parseHtml(html: String): Spanned = html.toSpanned()

/** Parses this HTML text into styled spans. */
@JvmName("parseHtmlOf")
fun String.parseHtml(): Spanned = toSpanned()

/** These spans as a Compose annotated string (bold, italic, underline, colour and links kept). */
fun Spanned.toAnnotatedString(): AnnotatedString = spannedToAnnotatedString()

/** This HTML text as a Compose annotated string. */
fun String.toAnnotatedString(): AnnotatedString = htmlToAnnotatedString()
