/*
 * Fills regex matches from a map and keeps the matched text when no value exists.
 */
package app.linking

internal class PlaceholderReplacer(val values: Map<String, Any?>) : (MatchResult) -> CharSequence {
    override fun invoke(result: MatchResult): CharSequence {
        // The regex needs at least one capture group, and the first group names the value to look
        // up.
        val (placeholderName) = result.destructured
        return values[placeholderName]?.toString() ?: result.value
    }
}
