/*
 * Same behavior as TimerTagReplacer: the group 1 attributes format millis.
 */
package app.duration

class TimerTagReplacerAlt(val millis: Long) : (MatchResult) -> CharSequence {
  override fun invoke(matchResult: MatchResult): CharSequence {
    val attrs = matchResult.groupValues[1]
    return formatDuration(millis, attrs)
  }
}
