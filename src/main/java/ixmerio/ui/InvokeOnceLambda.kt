/*
 * Wraps a plain action as a suspend function that simply calls it.
 */
package ixmerio.ui

class InvokeOnceLambda(private val action: () -> Unit) : suspend () -> Unit {
    override suspend fun invoke() {
        action()
    }
}
