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
  this < 9_950 -> "%.1f천".format(this / 1_000f)
  this < 99_999_500 -> "%.1f만".format(this / 10_000f)
  else -> "%.1f억".format(this / 100_000_000f)
}.replace(".0", "")

// Compatibility jamo in Unicode syllable order: 19 initials, 21 medials, 28 finals (index 0 = none).
private val initials = "ㄱㄲㄴㄷㄸㄹㅁㅂㅃㅅㅆㅇㅈㅉㅊㅋㅌㅍㅎ".toList()
private val medials = "ㅏㅐㅑㅒㅓㅔㅕㅖㅗㅘㅙㅚㅛㅜㅝㅞㅟㅠㅡㅢㅣ".toList()
private val finals = listOf(0.toChar()) + "ㄱㄲㄳㄴㄵㄶㄷㄹㄺㄻㄼㄽㄾㄿㅀㅁㅂㅄㅅㅆㅇㅈㅊㅋㅌㅍㅎ".toList()

// Compound medials and finals written as the simple jamo they are made of.
private val jamoMap = mapOf(
  'ㅘ' to "ㅗㅏ", 'ㅙ' to "ㅗㅐ", 'ㅚ' to "ㅗㅣ", 'ㅝ' to "ㅜㅓ", 'ㅞ' to "ㅜㅔ", 'ㅟ' to "ㅜㅣ", 'ㅢ' to "ㅡㅣ",
  'ㄳ' to "ㄱㅅ", 'ㄵ' to "ㄴㅈ", 'ㄶ' to "ㄴㅎ", 'ㄺ' to "ㄹㄱ", 'ㄻ' to "ㄹㅁ", 'ㄼ' to "ㄹㅂ", 'ㄽ' to "ㄹㅅ",
  'ㄾ' to "ㄹㅌ", 'ㄿ' to "ㄹㅍ", 'ㅀ' to "ㄹㅎ", 'ㅄ' to "ㅂㅅ",
)
