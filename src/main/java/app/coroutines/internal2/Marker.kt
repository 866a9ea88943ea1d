/*
 * A labelled object whose toString wraps text in angle brackets: "a" prints "<a>".
 */
package app.coroutines.internal2

internal class Marker(@JvmField val text: String) {
    override fun toString(): String = "<$text>"
}
