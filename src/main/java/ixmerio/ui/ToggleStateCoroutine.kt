/*
 * Flips the given boolean state on each run, so two runs restore the original value.
 */
package ixmerio.ui

class ToggleStateCoroutine(
    private val visibleState: androidx.compose.runtime.MutableState<Boolean>
) : suspend () -> Unit {
    override suspend fun invoke() {
        visibleState.value = !visibleState.value
    }
}
