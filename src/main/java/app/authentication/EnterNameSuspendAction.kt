/*
 * Suspend block for LaunchedEffect that requests focus on the held FocusRequester and ignores the
 * scope.
 */
package app.authentication

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

class EnterNameSuspendAction(
    val holder: FocusRequester,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.requestFocus()
    }
}
