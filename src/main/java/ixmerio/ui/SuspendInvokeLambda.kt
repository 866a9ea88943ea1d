/*
 * Adapts a plain callback into a suspend lambda that simply calls it.
 */
package ixmerio.ui

class SuspendInvokeLambda(val function: () -> Unit) : suspend () -> Unit {
  override suspend fun invoke() {
    function.invoke()
  }
}
