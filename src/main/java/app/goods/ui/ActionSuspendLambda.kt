/*
 * Wraps a plain action as a suspend block and ignores the scope argument.
 */
package app.goods.ui

import kotlinx.coroutines.CoroutineScope

internal class ActionSuspendLambda(
  private val action: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(p1: CoroutineScope) {
    action()
  }
}
