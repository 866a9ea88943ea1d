/*
 * Passes the text parsed as a Long to callback, or null if the text is empty or not a valid Long.
 */
package app.ui.component

class LongInputParser(private val callback: (Long?) -> Unit) : Function1<String, Unit> { override fun invoke(s: String) { callback(s.toLongOrNull()) } }
