package app.iconlist

// Wraps a plain click callback as a suspend function
class OnClickIconReference(
    private val onClick: () -> Unit
) : suspend () -> Unit {
    /**
     * Runs the callback directly in the caller's coroutine and never suspends.
     */
    override suspend fun invoke() {
        onClick()
    }
}
