/*
 * Turns server text that may hold HTML into a Compose AnnotatedString. HtmlCompat parses the HTML
 * into an Android Spanned, and each span found in it is then copied onto the plain text as a
 * Compose style or annotation. Bold, italic, underline, text colour, links and images are carried
 * over. Any other span kind is dropped, but its text stays. The object and the top-level aliases
 * all route into the same two extension functions.
 */
package app.insets

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.core.text.HtmlCompat

/**
 * Newlines are rewritten to <br> before parsing because HTML folds raw line breaks into
 * whitespace. For example, "a\nb" becomes "a<br>b" and keeps its break.
 */
fun String.htmlToAnnotatedString(): AnnotatedString {
    // 先将换行符替换为HTML的<br>标签
    val htmlWithBr = replace("\n", "<br>")
    // Legacy mode separates block-level elements such as paragraphs with blank lines.
    val spanned = HtmlCompat.fromHtml(htmlWithBr, HtmlCompat.FROM_HTML_MODE_LEGACY)
    return spanned.spannedToAnnotatedString()
}

/** [html] (server text that may carry HTML tags) as styled text; the same as [htmlToAnnotatedString]. */
fun annotatedStringOf(html: String): AnnotatedString = html.htmlToAnnotatedString()

/** This server text (HTML tags allowed) as styled text, as a property; the same as [htmlToAnnotatedString]. */
val String.htmlSpannedAnnotatedString: AnnotatedString
    get() = htmlToAnnotatedString()

/**
 * UrlAnnotation and addUrlAnnotation are marked experimental, hence the opt-in.
 */
@OptIn(ExperimentalTextApi::class)
fun Spanned.spannedToAnnotatedString(): AnnotatedString {
    // Kept as a local because inside buildAnnotatedString `this` is the builder.
    val spanned = this
    return buildAnnotatedString {
        // The full plain text goes in first, and styles are then laid over index ranges of it.
        // Spanned offsets match the appended string one to one, so start and end need no shifting.
        append(spanned.toString())
        // Any::class.java fetches every span kind over the whole text.
        for (span in spanned.getSpans(0, spanned.length, Any::class.java)) {
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)
            when (span) {
                is StyleSpan -> when (span.style) {
                    // A StyleSpan with NORMAL or any other style value matches no branch and adds
                    // nothing.
                    Typeface.BOLD -> addStyle(
                        SpanStyle(fontWeight = FontWeight.Bold),
                        start,
                        end
                    )

                    Typeface.ITALIC -> addStyle(
                        SpanStyle(fontStyle = FontStyle.Italic),
                        start,
                        end
                    )

                    Typeface.BOLD_ITALIC -> addStyle(
                        SpanStyle(
                            fontWeight = FontWeight.Bold,
                            fontStyle = FontStyle.Italic
                        ), start, end
                    )
                }

                is UnderlineSpan -> addStyle(
                    SpanStyle(textDecoration = TextDecoration.Underline),
                    start,
                    end
                )

                is ForegroundColorSpan -> addStyle(
                    SpanStyle(color = Color(span.foregroundColor)),
                    start,
                    end
                )

                is URLSpan -> addUrlAnnotation(UrlAnnotation(span.url), start, end)
                is ImageSpan -> {
                    // source 可能为 null，此时使用空字符串
                    val imageUrl = span.source ?: ""
                    // An image becomes a string annotation under the tag Compose uses for inline
                    // content. The annotation's value is the image source, or an empty string when
                    // the source is null. It covers the placeholder character the parser put in
                    // for the <img>, so a Text given an inlineContent map keyed by that source can
                    // draw it there.
                    addStringAnnotation("androidx.compose.foundation.text.inlineContent", imageUrl, start, end)
                }
            }
        }
    }
}

/**
 * The converters above, called through the object: `HtmlSpanConverter.htmlToAnnotatedString(text)`.
 */
object HtmlSpanConverter {
    @JvmStatic
    fun htmlToAnnotatedString(html: String): AnnotatedString = html.htmlToAnnotatedString()

    @JvmStatic
    fun spannedToAnnotatedString(spanned: Spanned): AnnotatedString = spanned.spannedToAnnotatedString()

    /**
     * These overloads pick the path by argument type: a Spanned skips parsing, while a String goes
     * through the HTML parser first.
     */
    @JvmStatic
    fun toAnnotatedString(spanned: Spanned): AnnotatedString = spanned.spannedToAnnotatedString()

    @JvmStatic
    fun toAnnotatedString(html: String): AnnotatedString = html.htmlToAnnotatedString()

    @JvmStatic
    fun fromHtml(html: String): AnnotatedString = html.htmlToAnnotatedString()
}
