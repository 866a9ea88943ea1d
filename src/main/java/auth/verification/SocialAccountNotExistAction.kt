package auth.verification

import app.navigation.DialogEffect
import app.navigation.ResultEvent
import com.garlatec.android.R
import kotlinx.coroutines.CoroutineScope

internal class SocialAccountNotExistAction(
    val viewModel: AccountViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val confirmed = viewModel.screenContext.runEffect(
            DialogEffect.DialogParams(
                message = R.string.sign_in_verification_not_exist_social_account,
                positiveText = R.string.ok
            )
        )
        if (confirmed) {
            viewModel.emit(ResultEvent(null))
        }
    }
}
