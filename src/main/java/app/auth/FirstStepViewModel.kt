package app.auth

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.account.AccountDataSource
import app.config2.ResourceStrings
import app.faq.link.FaqLinkHandler
import app.coroutine.launchWithHandler
import app.signup2.CompleteEnterNameAction
import app.signup2.EnterNameTimeoutHandler
import com.garlatec.android.R
import auth.AuthContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import screen.ScreenContext
import state2.ProgressTracker
import verification.TextFieldValueState

/**
 * 본인 확인-1 View binding
 *
 * @property scope 코루틴 실행 시점 Handling
 * @property stateFlow input Flow
 * @property state input State Flow
 * @property timeoutMillis API 호출 Timeout
 * @property authContext 본인 확인 관련 Interface
 * @property onComplete 본인 확인-1 성공 Callback
 * @property onTimeout API 호출 Timeout Callback
 * @property goToContactUs 1:1 문의 Callback
 * @property verificationRepository 본인 확인 관련 API Interface
 * @property resourceProvider XML에서 가져온 String, Int 등을 반환한다.
 * @property screenContext 시스템 기능 Interface
 */
class FirstStepViewModel(
    val timeoutMillis: Long,
    val authContext: AuthContext,
    val onComplete: CompleteEnterNameAction,
    val onTimeout: EnterNameTimeoutHandler,
    val goToContactUs: FaqLinkHandler,
    val verificationRepository: AccountDataSource,
    val resourceProvider: ResourceStrings,
    val screenContext: ScreenContext
) : AuthenticationState {

    /**
     * Takes only the four per-screen values; the other constructor arguments are not parameters
     * here.
     */
    fun interface Factory {
        fun create(
            timeoutMillis: Long,
            authContext: AuthContext,
            onComplete: CompleteEnterNameAction,
            onTimeout: EnterNameTimeoutHandler,
        ): FirstStepViewModel
    }

    /**
     * Wraps the step-1 API call through withLoading so loading is tracked while it runs.
     */
    val scope = ProgressTracker()

    val stateFlow = MutableStateFlow(TextFieldValueState())
    /**
     * Read-only view of the text field; the verify step reads its current value at click time.
     */
    val state = stateFlow.asStateFlow()

    /** The typed name; a blank one is invalid (the field shows why once it was edited). */
    fun onNameChanged(name: String) {
        stateFlow.value = TextFieldValueState(
            text = name,
            isChanged = true,
            isValid = name.isNotBlank(),
            errorMessage = if (name.isNotBlank()) "" else resourceProvider.getString(R.string.authentication_invalid_name),
        )
    }

    /** Checks the name against the latest order; a failure shows the error dialog (FirstStepErrorHandler). */
    fun onNext() {
        screenContext.launchWithHandler(block = { FirstStepVerifyCoroutine(this@FirstStepViewModel)() }, onError = FirstStepErrorHandler(this))
    }

    /**
     * Shared by the success and failure paths, which differ only in isSuccess; STEP is fixed at 1
     * for this screen.
     */
    fun logCtaClick(isSuccess: Boolean) {
        screenContext.tracker.trackEventObjectWithDefaults(
            AnalyticsEvent.CLICK_CTA_BUTTON,
            params = mapOf(
                AnalyticsParam.STEP to 1,
                AnalyticsParam.IS_SUCCESS to isSuccess,
            )
        )
    }
}
