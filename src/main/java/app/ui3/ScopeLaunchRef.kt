/*
 * Each invocation launches FeedbackGuideLauncher on the GoodsFeedbackViewModel's coroutine scope.
 */
package app.ui3

import kotlinx.coroutines.launch
import app.main.FeedbackGuideLauncher
import app.main.GoodsFeedbackViewModel

internal class ScopeLaunchRef(private val receiver: GoodsFeedbackViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.coroutineScope.launch(block = FeedbackGuideLauncher(receiver))
    }
}
