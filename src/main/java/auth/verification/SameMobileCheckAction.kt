package auth.verification

import app.navigation.DialogEffect
import app.navigation.ResultEvent
import com.garlatec.android.R
import kotlinx.coroutines.CoroutineScope

internal class SameMobileCheckAction(
    val viewModel: MobileRegistrationViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val confirmed = viewModel.screenContext.runEffect(
            DialogEffect.DialogParams(
                message = R.string.register_mobile_current_user_same_mobile,
                positiveText = R.string.ok
            )
        )
        if (confirmed) {
            viewModel.emit(ResultEvent(emptyMap()))
        }
    }
}
