/*
 * Replaces a matched timer tag with millis, formatted by the attributes captured in group 1.
 */
package app.duration

/**
 * <timer deadline="..."/> 태그를 치환하는 람다.
 */
class TimerTagReplacer(val millis: Long) : (MatchResult) -> CharSequence {
  override fun invoke(matchResult: MatchResult): CharSequence {
    val attrs = matchResult.groupValues[1]
    return formatDuration(millis, attrs)
  }
}
