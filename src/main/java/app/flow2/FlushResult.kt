package app.flow2

/**
 * What one flush did, which sets the wait before the next one: DRAINED starts again from the
 * initial delay, RETAINED (the flush failed and kept its items) doubles it, IDLE leaves it.
 */
enum class FlushResult {
    IDLE,
    DRAINED,
    RETAINED,
}
