/*
 * Lowercase hexadecimal digit characters, indexed by values zero through fifteen.
 */
package app.reader

@JvmField
val hexDigits = CharArray(16) { "0123456789abcdef"[it] }
