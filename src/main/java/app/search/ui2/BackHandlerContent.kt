package app.search.ui2

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui2.BackButton
/**
 * Renders a back button that dispatches a back press to [activity].
 */
class BackHandlerContent(
    private val activity: OnBackPressedDispatcherOwner?
) {
    @Composable
    operator fun invoke() {
        // Keyed on activity, BackButton gets the same callback instance across recompositions.
        val dispatch = remember(activity) { BackDispatchTask(activity) }
        BackButton(dispatch)
    }
}
