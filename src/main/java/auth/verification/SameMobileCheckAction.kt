/*
 * Suspend action that shows a one-button same-mobile message dialog and waits for the answer; only
 * a confirmed dialog ends the screen, with an empty result map.
 */
package auth.verification

import app.navigation.DialogEvent
import app.navigation.ResultEvent
import com.garlatec.android.R
import kotlinx.coroutines.CoroutineScope

internal class SameMobileCheckAction(
    val viewModel: MobileRegistrationViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val confirmed = viewModel.screenContext.runEffect(
            DialogEvent.DialogParams(
                messageRes = R.string.register_mobile_current_user_same_mobile,
                positiveTextRes = R.string.ok
            )
        )
        // When not confirmed, the screen stays open.
        if (confirmed) {
            viewModel.emit(ResultEvent(emptyMap()))
        }
    }
}
