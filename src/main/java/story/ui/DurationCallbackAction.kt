package story.ui

/** Passes the duration on only when it is positive. */
class DurationCallbackAction(
    private val durationMillis: Long,
    private val onDuration: (Long) -> Unit,
) {
    suspend operator fun invoke() {
        if (durationMillis > 0) onDuration.invoke(durationMillis)
    }
}
