package card.scan

/**
 * Its state lives in plain mutable maps and fields without synchronization.
 */
internal class CardTracker {
    private val framesNeeded: Int = 3
    private val matchesNeeded: Int = 2
    private val timeoutMillis: Long = 1_500L
    private var lastSeenTime: Long = 0L
    private var lastNumber: String? = null
    private val candidates = mutableMapOf<String, Int>()
    private val results = mutableMapOf<String, Int>()
}
