/*
 * Parses and formats timer tags. parseDeadline finds the first self-closing tag, or else the first
 * block tag, reads its attributes and turns deadline into epoch millis. formatDuration renders a
 * millisecond count through the format attribute, or HH:mm:ss when that attribute is absent, using
 * FormatReplacer.
 */
package app.duration

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * 자기 닫힘 형태:
 * <timer deadline="..." format="..."/>
 */
val selfClosingTagPattern = Regex("<timer\\b([^>]*?)/>")

/**
 * 블록 형태도 파싱 가능하게 유지:
 * <timer deadline="...">...</timer>
 */
val blockTagPattern = Regex("<timer\\b([^>]*)>(.*?)</timer>", RegexOption.DOT_MATCHES_ALL)

val attributePattern = Regex("""(\w+)\s*=\s*"([^"]*)"""")

/**
 * <timer> 태그의 deadline 속성을 Asia/Seoul 기준 epoch millis 로 파싱한다.
 * 태그나 deadline 이 없거나 파싱에 실패하면 null 을 반환한다.
 */
fun String.parseDeadline(): Long? {

  // The self-closing form is tried first, so a string with only a block tag falls back to
  // blockTagPattern.
  val raw = selfClosingTagPattern.find(this)?.groupValues?.get(1)
    ?: blockTagPattern.find(this)?.groupValues?.get(1)
    ?: return null

  // A repeated attribute keeps its last value.
  val attrs = buildMap {
    for (m in attributePattern.findAll(raw)) {
      put(m.groupValues[1], m.groupValues[2])
    }
  }

  return attrs["deadline"]?.let { dateStr ->
    try {
      val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.KOREA).apply {
        timeZone = TimeZone.getTimeZone("Asia/Seoul")
      }
      sdf.parse(dateStr)?.time
    } catch (e: ParseException) {
      null
    }
  }
}

fun formatDuration(millis: Long, attrs: String): String {
  val format = attributePattern.findAll(attrs)
    .firstOrNull { it.groupValues[1] == "format" }
    ?.groupValues?.get(2)
    ?: "HH:mm:ss"

  val hasHours = TimerPatterns.tokenPattern.findAll(format)
    .any { it.value.contains("H") }

  val totalSeconds = millis.coerceAtLeast(0) / 1000
  // Without an H token, hours fold into minutes: 3,723,000 ms with format mm:ss gives 62:03.
  val hours = if (hasHours) totalSeconds / 3600 else 0L
  val minutes = if (hasHours) (totalSeconds / 60) % 60 else totalSeconds / 60
  val seconds = totalSeconds % 60

  return TimerPatterns.tokenPattern.replace(format, FormatReplacer(hours, minutes, seconds))
}
