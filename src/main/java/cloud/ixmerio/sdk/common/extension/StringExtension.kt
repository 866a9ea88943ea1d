/*
 * Extension helpers on strings that append query parameters to a URI, classify image files by
 * suffix, parse color strings with fallbacks, and replace spaces with non-breaking ones.
 */
package cloud.ixmerio.sdk.common.extension

import android.graphics.Color
import android.net.Uri

fun String?.appendQueryParameters(queries:Map<String,String>) : String? {
    if(null == this) {
        return null
    }
    val uriBuilder = Uri.parse(this).buildUpon()
    // Each entry is appended, so a key already in the URI gains a second value rather than being
    // replaced.
    queries.map {
        uriBuilder.appendQueryParameter(it.key,it.value)
    }
    return uriBuilder.toString()
}

fun String.getImageType(): ImageType {
    return when {
        // Suffix checks are case-sensitive, so "photo.PNG" falls through to UNKNOWN.
        endsWith(".svg")                 -> ImageType.SVG
        endsWith(".png")                 -> ImageType.PNG
        endsWith(".jpg") ||
                endsWith(".jpeg")                -> ImageType.JPEG
        endsWith(".webp")                -> ImageType.WEBP
        else                                                -> ImageType.UNKNOWN
    }
}
fun String.parseColorSafely() : Int {
    return try {
        NamedColor.fromString(this)?.color
            ?: Color.parseColor(this)
    }catch (e:Exception) {
        // Unparseable input yields transparent instead of throwing.
        Color.TRANSPARENT
    }
}

/**
 * 16진수 색상 문자열을 Int 색상 값으로 변환합니다.
 * 유효하지 않은 입력 시 null을 반환합니다.
 */
fun String?.toColorIntOrNull(): Int? {
    if (this == null) return null
    return runCatching {
        when {
            startsWith("#") -> Color.parseColor(this)
            // Bits above 32 are dropped, and six digits leave alpha at zero: "0xFF0000" gives
            // 0x00FF0000.
            startsWith("0x") -> this.substring(2).toLong(16).toInt()
            else -> Color.parseColor("#$this")
        }
    }.getOrNull()
}

/**
 * 모든 스페이스 문자를 Non-Breaking Space (\u00A0)로 치환합니다.
 */
internal fun String.wordBreak(): String {
    return this.replace(" ", "\u00A0")
}
