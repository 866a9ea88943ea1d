@file:JvmName("StringsKt")

package kotlin.text

import java.util.regex.Pattern
import kotlin.SinceKotlin
import kotlin.internal.IntrinsicConstEvaluation
import kotlin.ranges.IntRange
import richtext.AnnotatedText

/**
 * Returns the index of the first occurrence of [chars], or -1 if it was not found.
 * Bit 2 of [mask] starts the search at 0 and bit 4 matches case-sensitively instead of the given values.
 */
public fun A(sequence: CharSequence, chars: Char, startIndex: Int, ignoreCase: Boolean, mask: Int): Int =
    sequence.indexOf(chars, if (mask and 2 != 0) 0 else startIndex, if (mask and 4 != 0) false else ignoreCase)

/**
 * Returns the index of the first occurrence of [string] in [sequence], or -1 if it was not found.
 * Bit 2 of [mask] starts the search at 0 instead of [startIndex].
 */
public fun B(string: String, startIndex: Int, mask: Int, sequence: CharSequence): Int =
    sequence.indexOf(string, if (mask and 2 != 0) 0 else startIndex, false)

/**
 * Returns the index of the last occurrence of [chars], or -1 if it was not found.
 * Bit 2 of [mask] starts the search at the last index instead of [startIndex].
 */
public fun C(sequence: CharSequence, chars: Char, startIndex: Int, mask: Int): Int =
    sequence.lastIndexOf(chars, if (mask and 2 != 0) sequence.lastIndex else startIndex, false)

/**
 * Searches backwards, so "a.b.c" with "." gives 3 rather than 1; the result is -1 when string is
 * absent.
 */
public fun D(text: String, string: String): Int = text.lastIndexOf(string)

/**
 * Pads on the right with spaces, so "ab" at length 4 gives "ab  "; longer text is returned
 * unchanged, and a negative length throws IllegalArgumentException.
 */
public fun E(length: Int, text: String): String = text.padEnd(length)

/**
 * Pads on the left with spaces, so "ab" at length 4 gives "  ab"; text already long enough is
 * returned unchanged.
 */
public fun F(length: Int, text: String): String = text.padStart(length)

/**
 * Every non-blank line gets two leading spaces; a blank line shorter than two characters becomes
 * two spaces, and a longer blank line is kept as it is.
 */
public fun G(text: String): String = text.prependIndent("  ")

/**
 * Compares length characters of string from thisOffset against the start of "Infinity", ignoring
 * case: "-inf" with offset 1 and length 3 is true. A length over 8 or a region past the end gives
 * false.
 */
public fun H(thisOffset: Int, length: Int, string: String): Boolean =
    string.regionMatches(thisOffset, "Infinity", 0, length, ignoreCase = true)

/**
 * Case-sensitive; gives false rather than throwing when either region runs past the end of its
 * string.
 */
public fun I(start: Int, otherOffset: Int, length: Int, string: String, other: String): Boolean =
    string.regionMatches(start, other, otherOffset, length)

/**
 * Strips one copy only, so "aab" with prefix "a" gives "ab"; text without the prefix is returned
 * unchanged.
 */
public fun J(text: String, prefix: String): String = text.removePrefix(prefix)

/**
 * Strips one copy only; text without the suffix is returned unchanged.
 */
public fun K(text: String, suffix: String): String = text.removeSuffix(suffix)

/**
 * Removes surrounding quotes
 *
 * Text is returned as is, if it does not start and end with quote
 */
public fun L(text: String): String = text.removeSurrounding("\"")

/**
 * Returns [text] repeated this number of times.
 */
public fun Int.M(text: String): String = text.repeat(this)

/**
 * Returns a new string with all occurrences of [oldValue] substring replaced with the [newValue] substring,
 * ignoring character case when matching.
 */
public fun String.N(oldValue: String, newValue: String): String = this.replace(oldValue, newValue, true)

/**
 * Returns a new string with all occurrences of the [oldChar] character replaced with the [newChar] character.
 */
public fun String.O(oldChar: Char, newChar: Char): String = this.replace(oldChar, newChar)

/**
 * Returns a new string with all occurrences of [oldValue] substring replaced with the [newValue] substring.
 */
public fun String.P(oldValue: String, newValue: String): String = this.replace(oldValue, newValue)

/**
 * The end index is exclusive, so "hello" with 1, 3 and "XY" gives "hXYlo". The result is a new
 * builder, and an end below the start throws IndexOutOfBoundsException.
 */
public inline fun CharSequence.Q(startIndex: Int, endIndex: Int, replacement: AnnotatedText):
    CharSequence = this.replaceRange(startIndex, endIndex, replacement)

/**
 * Returns a char sequence with content of this string reversed.
 */
public fun String.R(): CharSequence = (this as CharSequence).reversed()

/**
 * Returns a single character from this string.
 * @throws NoSuchElementException if this string is empty.
 * @throws IllegalArgumentException if this string has more than one character long.
 */
public fun String.S(): Char = this.single()

/**
 * Splits this string around matches of the given regular expression, returning at most two substrings.
 */
public fun String.T(regex: Pattern): List<String> = this.split(regex, 2)

/**
 * Splits this char sequence to a list of strings around occurrences of any of the specified [delimiters].
 */
public fun CharSequence.U(delimiters: CharArray):
    List<String> = this.split(*delimiters)

/**
 * Splits this char sequence to a list of strings around occurrences of the specified [delimiters].
 * Bit 4 of [mask] sets no limit instead of [limit].
 */
public fun CharSequence.V(delimiters: Array<String>, limit: Int, mask: Int):
    List<String> = this.split(*delimiters, ignoreCase = false, limit = if (mask and 4 != 0) 0 else limit)

/**
 * Matches prefix at startIndex, ignoring case: "x-Abc" at 2 with "abc" is true. An out-of-range
 * startIndex gives false.
 */
public fun W(startIndex: Int, text: String, prefix: String): Boolean = text.startsWith(prefix, startIndex, true)

/**
 * Ignores case, so "Hello" with "he" is true.
 */
public fun X(text: String, prefix: String): Boolean = text.startsWith(prefix, true)

/**
 * Case-sensitive, and the match must begin exactly at startIndex.
 */
public fun Y(startIndex: Int, text: String, prefix: String): Boolean = text.startsWith(prefix, startIndex)

/**
 * Gives false for an empty text; the comparison is case-sensitive.
 */
public fun Z(text: String, char: Char): Boolean = text.startsWith(char)

/**
 * Returns `true` if this string starts with the specified [prefix] string.
 */
public fun String.a0(prefix: String): Boolean = this.startsWith(prefix)

/**
 * Drops the first line: "a\nb\nc" gives "b\nc", and text without a newline gives "" rather than
 * itself.
 */
public fun String.b0(): String = this.substringAfter('\n', "")

/**
 * Returns the part of this string after the first occurrence of [delimiter], or an empty string if it is missing.
 */
public fun String.c0(delimiter: String): String = this.substringAfter(delimiter, "")

/**
 * Splits at the first '$' only, so "a$b$c" gives "b$c"; text without '$' is returned whole.
 */
public fun String.d0(): String = this.substringAfter('$')

/**
 * Returns a substring after the first occurrence of the specified string [delimiter].
 * If the string does not contain the [delimiter], returns the original string.
 */
public fun String.e0(delimiter: String): String = this.substringAfter(delimiter)

/**
 * Returns a substring after the last occurrence of the character '.'.
 * If the string does not contain it, returns an empty string.
 */
public fun String.f0(): String = this.substringAfterLast('.', "")

/**
 * Returns a substring after the last occurrence of "/".
 * If the string does not contain it, returns the original string.
 */
public fun String.g0(): String = this.substringAfterLast("/")

/**
 * Text without delimiter is returned whole, not as an empty string.
 */
public fun String.h0(delimiter: Char): String = this.substringAfterLast(delimiter)

/**
 * Returns a substring before the first occurrence of the specified character [delimiter].
 * If the string does not contain the [delimiter], returns the original string.
 */
public fun String.i0(delimiter: Char): String = this.substringBefore(delimiter)

/**
 * Returns a substring before the first occurrence of the specified string [delimiter].
 * If the string does not contain the [delimiter], returns the original string.
 */
public fun String.j0(delimiter: String): String = this.substringBefore(delimiter)

/**
 * Returns a substring before the last occurrence of ".".
 * If the string does not contain it, returns an empty string.
 */
public fun String.k0()
    : String = this.substringBeforeLast(".", "")

/**
 * Unlike k0, text without a '.' is returned whole: "a.b.c" gives "a.b" and "abc" gives "abc".
 */
public fun String.l0(): String = this.substringBeforeLast(".")

/**
 * Appends the strings to builder in argument order, changing builder itself; an empty argument
 * list leaves it untouched.
 */
public fun m(builder: StringBuilder, vararg strings: String) {
    builder.append(*strings)
}

/**
 * Returns a substring before the last occurrence of the specified character [delimiter].
 * If the string does not contain the delimiter, returns the original string.
 */
public fun String.m0(delimiter: Char): String = this.substringBeforeLast(delimiter)

/**
 * Splits [text] into chunks of the specified [size].
 * The last chunk may have less characters than the given size.
 */
@SinceKotlin("1.2")
public fun n(size: Int, text: String): List<String> = text.chunked(size)

/**
 * Trims leading whitespace characters followed by "/" from every line of this string.
 */
@IntrinsicConstEvaluation
public fun String.n0():
    String = this.trimMargin("/")

/**
 * Returns `true` if this string contains the character 'E', ignoring character case.
 */
public fun String.o(): Boolean = this.contains('E', ignoreCase = true)

/**
 * Trims leading whitespace characters followed by the default margin prefix from every line of this string.
 */
public fun String.o0(): String = this.trimMargin()

/**
 * Returns `true` if this string contains the specified [other] substring, ignoring character case.
 */
public fun String.p(other: String): Boolean = this.contains(other, ignoreCase = true)

/**
 * Returns `true` if this char sequence contains the specified [char].
 */
public fun CharSequence.q(char: Char): Boolean = this.contains(char)

/**
 * Returns `true` if this char sequence contains the specified [other] char sequence as a substring.
 */
public fun CharSequence.r(other: CharSequence): Boolean = this.contains(other)

/**
 * Decodes the bytes of [bytes] up to [endIndex] into a string.
 */
public fun s(endIndex: Int, bytes: ByteArray): String = bytes.decodeToString(endIndex = endIndex)

/**
 * An empty string gives an empty string instead of throwing; "abc" gives "bc".
 */
public fun String.t(): String = this.drop(1)

/**
 * Returns `true` if this string ends with the specified [suffix] string, ignoring character case.
 */
public inline fun String.u(suffix: String): Boolean = this.endsWith(suffix, ignoreCase = true)

/**
 * Returns `true` if this char sequence ends with ".xml".
 */
public fun CharSequence.v(): Boolean = this.endsWith(".xml")

/**
 * Returns `true` if this char sequence ends with the specified [char].
 */
public fun CharSequence.w(char: Char): Boolean = this.endsWith(char)

/**
 * Returns `true` if this string ends with the specified [suffix] string.
 */
public inline fun String.x(suffix: String): Boolean = this.endsWith(suffix)

/**
 * Compares two nullable strings for equality, ignoring the case of the characters.
 *
 * @return true if strings are considered equal, false otherwise.
 */
public fun String?.y(other: String?): Boolean = this.equals(other, ignoreCase = true)

/**
 * Returns the indices of this string.
 */
public fun String.z(): IntRange = this.indices
