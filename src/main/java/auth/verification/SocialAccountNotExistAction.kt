/*
 * Suspend action that shows a one-button dialog with the not-exist social account message and
 * waits for the answer; a confirmation ends the screen with a null result, and anything else
 * leaves it open.
 */
package auth.verification

import app.navigation.DialogEvent
import app.navigation.ResultEvent
import com.garlatec.android.R
import kotlinx.coroutines.CoroutineScope

internal class SocialAccountNotExistAction(
    val viewModel: AccountViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val confirmed = viewModel.screenContext.runEffect(
            DialogEvent.DialogParams(
                messageRes = R.string.sign_in_verification_not_exist_social_account,
                positiveTextRes = R.string.ok
            )
        )
        if (confirmed) {
            viewModel.emit(ResultEvent(null))
        }
    }
}
