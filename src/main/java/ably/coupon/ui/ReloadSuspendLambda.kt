/*
 * Suspend callable that ignores its coroutine scope and only moves focus to the held
 * FocusRequester.
 */
package ably.coupon.ui

internal class ReloadSuspendLambda(
    val target: androidx.compose.ui.focus.FocusRequester,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        target.requestFocus()
    }
}
