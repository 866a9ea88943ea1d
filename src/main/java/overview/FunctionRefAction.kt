package overview

/**
 * Runs a plain action where a suspending one is expected.
 */
internal class FunctionRefAction(private val action: () -> Unit) {
    /**
     * It never suspends; the action runs right away on the caller's coroutine.
     */
    suspend operator fun invoke() {
        action()
    }
}
