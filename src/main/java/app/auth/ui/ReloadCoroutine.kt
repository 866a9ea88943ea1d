/*
 * Suspending block for a coroutine launch that only asks the held focus requester for focus; its
 * scope argument is not used.
 */
package app.auth.ui

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

class ReloadCoroutine(
    val viewModel: FocusRequester,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.requestFocus()
    }
}
