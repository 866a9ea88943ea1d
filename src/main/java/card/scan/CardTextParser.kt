/*
 * Turns OCR text into digit strings and clusters lines by a position key. extractNumbers splits on
 * whitespace and hyphens, then maps lookalike letters to digits. groupLines sorts lines with
 * KeyComparator and compares each line only with the first line of the newest group.
 */
package card.scan

import kotlin.math.abs
import kotlin.math.hypot

object CardTextParser {
    val cardNumberRange = 14..16
    val groupRange = 3..6
    /**
     * Matches month 01–12, a slash with at most one space on each side, and a two-digit year, with
     * no digit touching either end; "12 / 25" matches but "112/25" does not.
     */
    val expiryDatePattern = Regex("(?<!\\d)(0[1-9]|1[0-2])\\s?/\\s?(\\d{2})(?!\\d)")
    private val separatorPattern = Regex("[\\s-]+")
    /**
     * A token must be made wholly of these characters, so "4l11" becomes "4111", "abc" is dropped,
     * and "OO" is dropped because it has no real digit.
     */
    private val digitLikePattern = Regex("[0-9OoDIl|SB]+")

    // Characters that OCR commonly confuses with digits.
    private val lookalikeDigits = mapOf(
        'O' to '0',
        'o' to '0',
        'D' to '0',
        'I' to '1',
        'l' to '1',
        '|' to '1',
        'S' to '5',
        'B' to '8',
    )

    // Groups lines whose key lies within the tolerance of the first line of the current group.
    internal fun groupLines(
        strings: List<CardTextLine>,
        key: (CardTextLine) -> Float,
        tolerance: (CardTextLine) -> Float,
    ): ArrayList<MutableList<CardTextLine>> {
        val groups = ArrayList<MutableList<CardTextLine>>()

        for (line in strings.sortedWith(KeyComparator(key))) {
            val lastGroup = groups.lastOrNull()
            val first = lastGroup?.first()

            // The first line of a group is never null because each group starts with one line.
            // With keys 0, 4 and 8 and a tolerance of 5, the line at 4 joins the first group and
            // the line at 8 starts a new one.
            if (lastGroup != null && first != null && abs(key(line) - key(first)) <= tolerance(first)) {
                lastGroup.add(line)
            } else {
                groups.add(mutableListOf(line))
            }
        }

        return groups
    }

    internal class LineBaseline(
        val baseline: CardPoint,
        val down: CardPoint,
    ) {
        object VectorNormalizer {
            /**
             * Scales a vector to unit length, so (3,4) becomes (0.6,0.8); a zero vector gives null
             * instead of dividing by zero.
             */
            fun CardPoint.normalize(): CardPoint? {
                val length = hypot(x, y)

                return if (length > 0f) {
                    CardPoint(x = x / length, y = y / length)
                } else {
                    null
                }
            }
        }
    }

    // Keeps digit-like tokens that contain at least one real digit, replacing lookalike characters with digits.
    fun extractNumbers(string: String): List<String> = string
        .split(separatorPattern)
        .filter { part ->
            digitLikePattern.matches(part) && part.any { character -> character.isDigit() }
        }
        .map { part ->
            part.map { character -> lookalikeDigits[character] ?: character }.joinToString(separator = "")
        }
}
