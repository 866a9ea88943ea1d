/*
 * Token regex for duration formats. HH is listed before H, so "HH" matches as one token.
 */
package app.duration

object TimerPatterns {
  val tokenPattern: Regex = Regex(pattern = "HH|H|mm|m|ss|s")
}
