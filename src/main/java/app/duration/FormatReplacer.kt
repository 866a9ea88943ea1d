/*
 * Maps each matched time token to its value. Doubled letters are padded to two digits, single
 * letters are printed unpadded, and any other match is treated as seconds.
 */
package app.duration

class FormatReplacer(
  private val hours: Long,
  private val minutes: Long,
  private val seconds: Long
) : (MatchResult) -> CharSequence {
  override fun invoke(match: MatchResult): CharSequence {
    return when (match.value) {
      "HH" -> "%02d".format(hours)

      "H" -> hours.toString()

      "mm" -> "%02d".format(minutes)

      "m" -> minutes.toString()

      "ss" -> "%02d".format(seconds)

      else -> seconds.toString() // "s"
    }
  }
}
