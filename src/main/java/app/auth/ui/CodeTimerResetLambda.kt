/*
 * Wraps a FocusRequester as a suspend function of a CoroutineScope that requests focus and ignores
 * the scope.
 */
package app.auth.ui

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

private class CodeTimerResetLambda(
    private val codeTimer: FocusRequester,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        codeTimer.requestFocus()
    }
}
