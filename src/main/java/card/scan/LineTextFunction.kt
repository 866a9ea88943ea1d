/*
 * Joins a line's cleaned digit tokens, so "4l11 2O2O" yields "41112020".
 */
package card.scan

internal class LineTextFunction : (CardTextLine) -> String {
    override fun invoke(line: CardTextLine): String =
        CardTextParser.extractNumbers(line.text).joinToString(separator = "")
}
