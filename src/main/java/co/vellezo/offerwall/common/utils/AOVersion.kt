package co.vellezo.offerwall.common.utils

/**
 * A dotted version such as "12.1.3", compared part by part as numbers; missing or non-numeric
 * parts count as 0, so "12" equals "12.0".
 */
class AOVersion(version: String) : Comparable<AOVersion> {
    private val parts: List<Int> = version.trim().split('.').map { it.trim().toIntOrNull() ?: 0 }

    override fun compareTo(other: AOVersion): Int {
        val size = maxOf(parts.size, other.parts.size)
        for (i in 0 until size) {
            val diff = parts.getOrElse(i) { 0 }.compareTo(other.parts.getOrElse(i) { 0 })
            if (diff != 0) return diff
        }
        return 0
    }
}
