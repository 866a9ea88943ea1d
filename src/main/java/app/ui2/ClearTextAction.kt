package app.ui2

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

internal class ClearTextAction(private val onText: (String) -> Unit, private val textState: FocusRequester) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The callback receives the empty text before textState goes to FocusRequester.b.
        onText("")
        textState.requestFocus()
    }
}
