package app.search.ui2

import androidx.activity.OnBackPressedDispatcherOwner

/**
 * Dispatches a back press to the back-pressed dispatcher of [activity].
 */
class BackDispatchTask(
    private val activity: OnBackPressedDispatcherOwner?
) : suspend () -> Unit {
    override suspend fun invoke() {
        // A null owner or dispatcher makes the back press a no-op.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
