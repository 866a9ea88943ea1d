/*
 * On a failed password registration, logs the register click as unsuccessful, then shows an error
 * dialog whose result goes to RegisterResultHandler.
 */
package app.signup2

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.garlatec.android.R
import app.navigation.UiEvent

internal class RegisterPasswordErrorHandler(
    private val viewModel: RegisterPasswordViewModel
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // IS_SUCCESS false is added to the account-type params; on a key clash the right-hand map
        // wins.
        viewModel.screenContext.retainedState.trackEventObjectWithDefaults(
            AnalyticsEvent.CLICK_REGISTER_PASSWORD,
            params = viewModel.buildAccountTypeParams() + mapOf(
                AnalyticsParam.IS_SUCCESS.withValue(false)
            )
        )
        viewModel.emit(
            UiEvent.ErrorDialogEvent(
                throwable = it,
                titleRes = R.string.error_title,
                onResult = RegisterResultHandler(viewModel)
            )
        )
    }
}
