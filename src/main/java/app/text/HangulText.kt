package app.text

// Splits precomposed Hangul syllables into their initial, medial and final jamo.
fun String.decomposeHangul(): String = map { char ->
  val decomposed = when (char) {
    in '가'..'힣' -> {
      // Example: '한' gives base 10588, so initial 18, medial 0 and final 4.
      val base = char.code - 0xAC00
      val initialIndex = (base / (21 * 28)) % 19
      val medialIndex = (base / 28) % 21
      val finalIndex = base % 28
      Triple(initials.getOrNull(initialIndex) ?: 0.toChar(), medials.getOrNull(medialIndex) ?: 0.toChar(), finals.getOrNull(finalIndex) ?: 0.toChar())
    }
    else -> null
  }
  if (decomposed == null) char.toString()
  else
    "${decomposed.first}${jamoMap[decomposed.second] ?: decomposed.second}${jamoMap[decomposed.third] ?: decomposed.third}".filter { it != 0.toChar() }
}.joinToString(separator = "")

/**
 * Example: 12345 gives "1.2만", and 1000 gives "1천" once ".0" is stripped.
 */
fun Int.formatCount(): String = when {
  this < 1_000 -> "%,d".format(this)
  this < 10_000 -> "%.1f천".format(this / 1_000f)
  this < 100_000_000 -> "%.1f만".format(this / 10_000f)
  else -> "%.1f억".format(this / 100_000_000f)
}.replace(".0", "")
