/*
 * Runs ClearTextAction on the main dispatcher, so both the empty-text callback and the focus
 * request run there before the caller resumes.
 */
package app.ui2

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ClearTextCoroutine(private val onText: (String) -> Unit, private val textState: FocusRequester) : suspend () -> Unit {
    override suspend fun invoke() {
        withContext(Dispatchers.Main, ClearTextAction(onText, textState))
    }
}
