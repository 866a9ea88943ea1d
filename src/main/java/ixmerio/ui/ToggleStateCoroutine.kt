package ixmerio.ui

class ToggleStateCoroutine(
    private val visibleState: o2.n1_2<Boolean>
) : suspend () -> Unit {
    /**
     * Each call inverts the current value, so two calls restore the original.
     */
    override suspend fun invoke() {
        visibleState.value = !visibleState.value
    }
}
