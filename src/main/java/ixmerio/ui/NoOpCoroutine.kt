/*
 * A suspend function that does nothing, for callers that require a suspend callback.
 */
package ixmerio.ui

class NoOpCoroutine : suspend () -> Unit {
    override suspend fun invoke() {}
}
