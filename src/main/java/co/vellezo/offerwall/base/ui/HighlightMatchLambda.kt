/*
 * Sets a fragment's title from a string, coloring the text with the ao_text_normal color from the
 * first DIGITS_REGEX match onward.
 */
package co.vellezo.offerwall.base.ui

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import co.vellezo.offerwall.base.ui.BaseListFragment.Companion.DIGITS_REGEX

internal class HighlightMatchLambda(private val target: BaseListFragment<*, *>) : suspend (String) -> Unit {
    override suspend fun invoke(input: String) {
        var spannable: CharSequence = input
        // Colors the text from the first match to the end
        DIGITS_REGEX.find(spannable)?.range?.first?.let { index ->
            spannable = SpannableString(spannable).apply {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(target.requireContext(), R.color.ao_text_normal)),
                    index,
                    input.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        // The title is set whether or not a match was found; with no match the plain input string
        // is used, without any span.
        target.setTitle(spannable)
    }
}
