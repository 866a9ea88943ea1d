/*
 * Holds fixed frame and match counts and a timeout, along with mutable last-seen state and two
 * maps from strings to counts.
 */
package card.scan

internal class CardTracker {
    val framesNeeded: Int = 3
    val matchesNeeded: Int = 2
    val timeoutMillis: Long = 1_500L
    var lastSeenTime: Long = 0L
    var lastNumber: String? = null
    val candidates = mutableMapOf<String, Int>()
    val results = mutableMapOf<String, Int>()
}
