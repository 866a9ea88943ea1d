package app.relatedevent

/**
 * Suspend callback that runs the given action.
 */
class InvokeActionLambda(
    private val action: () -> Unit
) : suspend () -> Unit {
    /**
     * Wraps a plain action so it can be passed where a suspend callback is expected.
     */
    override suspend fun invoke() {
        action()
    }
}
