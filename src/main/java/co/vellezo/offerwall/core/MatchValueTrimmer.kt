/*
 * Turns a regex match into its matched text with leading and trailing whitespace removed.
 */
package co.vellezo.offerwall.core

import kotlin.text.MatchResult

object MatchValueTrimmer : (MatchResult) -> String {
    override fun invoke(it: MatchResult): String = it.value.trim()
}
