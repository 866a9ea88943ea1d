package app.ui2

import f3.d0_2
import kotlinx.coroutines.CoroutineScope

internal class ClearTextAction(private val onText: (String) -> Unit, private val textState: d0_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The callback receives the empty text before textState goes to d0_2.b.
        onText("")
        d0_2.b(textState)
    }
}
