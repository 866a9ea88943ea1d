package appversion

/**
 * A dotted app version ("2.418.0"), compared part by part as numbers; a missing part counts as 0
 * and a part that is not a number as 0.
 */
class AppVersion private constructor(private val parts: List<Int>) : Comparable<AppVersion> {

    override fun compareTo(other: AppVersion): Int {
        for (i in 0 until maxOf(parts.size, other.parts.size)) {
            val diff = parts.getOrElse(i) { 0 }.compareTo(other.parts.getOrElse(i) { 0 })
            if (diff != 0) return diff
        }
        return 0
    }

    override fun equals(other: Any?): Boolean = other is AppVersion && compareTo(other) == 0

    override fun hashCode(): Int = parts.dropLastWhile { it == 0 }.hashCode()

    override fun toString(): String = parts.joinToString(".")

    companion object {
        fun parse(version: String): AppVersion =
            AppVersion(version.trim().split(".").map { it.trim().toIntOrNull() ?: 0 })
    }
}
