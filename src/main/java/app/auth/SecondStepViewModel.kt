package app.auth

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.account.AccountDataSource
import app.coroutine.launchWithHandler
import app.faq.link.FaqLinkHandler
import app.navigation.DialogEvent
import app.navigation.ResultEvent
import app.navigation.UiEvent
import app.signup2.SelectAddressCallback
import app.signup2.SelectAddressTimeoutHandler
import auth.AuthContext
import com.garlatec.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import screen.ScreenContext
import state2.ProgressTracker

/**
 * 본인 확인-2 View Binding
 * @property scope 코루틴 실행 시점 및 Flag Manage
 * @property itemsFlow 배송지 목록
 * @property items 배송지 목록 Subscribe
 * @property inputFlow 선택한 배송지 ID Flow
 * @property input 선택한 배송지 ID Subscribe
 * @property authContext 본인 확인 관련 Interface
 * @property timeoutMillis API 호출 Timeout
 * @property onComplete 본인 확인-2 성공 Callback
 * @property onTimeout API 호출 Timeout Callback
 * @property goToContactUs 1:1 문의 Callback
 * @property verificationRepository 본인 확인 관련 API Interface
 * @property screenContext [시스템 기능] Route, Activity 등
 */
class SecondStepViewModel(
    val authContext: AuthContext,
    val timeoutMillis: Long,
    val onComplete: SelectAddressCallback,
    val onTimeout: SelectAddressTimeoutHandler,
    val goToContactUs: FaqLinkHandler,
    val verificationRepository: AccountDataSource,
    val screenContext: ScreenContext
) : AuthenticationState {

    fun interface Factory {
        fun create(
            authContext: AuthContext,
            timeoutMillis: Long,
            onComplete: SelectAddressCallback,
            onTimeout: SelectAddressTimeoutHandler,
        ): SecondStepViewModel
    }

    /**
     * Wraps the step-2 update call through withLoading.
     */
    val scope = ProgressTracker()

    // 배송지 목록
    private val itemsFlow = MutableStateFlow(emptyList<String>())
    /**
     * Starts empty until the init load finishes.
     */
    val items = itemsFlow.asStateFlow()

    // 유저가 선택한 배송지 ID
    internal val inputFlow = MutableStateFlow<String?>(null)
    /**
     * Null until an address is picked; the verify step turns null into an empty ID.
     */
    val input = inputFlow.asStateFlow()

    init {
        // Loads the address list as soon as the view model is built.
        screenContext.launchWithHandler(
            onError = { error ->
                // 예기치 않은 예외 Occurs이 있음... alert시키고 끝내버리기!
                screenContext.emit(
                    UiEvent.ErrorDialogEvent(
                        throwable = error,
                        onResult = AuthRequestHandler(this@SecondStepViewModel),
                        titleRes = R.string.error_title
                    )
                )
                screenContext.emit(ResultEvent(null))
            },
            block = {
                // The list returned by deleteAddress becomes the address list.
                itemsFlow.value = verificationRepository.deleteAddress(
                    authContext = authContext,
                    orderSno = timeoutMillis
                )
            }
        )
    }

    /** The address the member picked, written as given. */
    fun onSelectAddress(address: String) {
        inputFlow.value = address
    }

    /** Checks the picked address against the latest order; a failure shows the error dialog (SecondStepRetryHandler). */
    fun onNext() {
        screenContext.launchWithHandler(block = { SecondStepVerifyCoroutine(this@SecondStepViewModel)() }, onError = SecondStepRetryHandler(this))
    }

    /**
     * 사전 정의된 Error Case이면? ...True
     */
    fun handleErrorCode(errorCode: String?, errorMessage: String?): Boolean = when(errorCode?.toInt()) {
        // onTimeout Callback 호출
        20 -> {
            // Codes are parsed with toInt, so a null code returns false and a non-numeric code
            // throws. For code 20, onTimeout runs only when a message is present, but true is
            // returned either way.
            errorMessage?.also(onTimeout::invoke)
            true
        }
        // 1:1 문의 유도 Dialog
        23 -> screenContext.launch {
            // launch returns at once, so the function returns true before the user answers.
            val result = screenContext.runEffect<DialogEvent.DialogParams, Boolean>(
                DialogEvent.DialogParams(
                    message = errorMessage,
                    positiveTextRes = R.string.sign_verification_contact_us,
                    negativeTextRes = R.string.cancel
                )
            )
            if (result) {
                goToContactUs.openLink(
                    link = "help/faq/5?title=FAQ&inquiry=true",
                    logging = mapOf(AnalyticsParam.POSITION.withValue("DIALOG"))
                )
            }
            // Emitted after either choice, as in ContactUsDialogCoroutine.
            screenContext.emit(ResultEvent(null))
        }.let { true }
        // 확인 버튼만 있는 안내 Dialog
        22 -> {
            // Only emitted, not awaited, so nothing follows the user's tap.
            screenContext.emit(
                DialogEvent.AlertDialogEvent(
                    message = errorMessage,
                    positiveTextRes = R.string.ok
                )
            )
            true
        }
        else -> false
    }

    /**
     * Same event as step 1, with STEP set to 2.
     */
    fun logCtaClick(isSuccess: Boolean) {
        screenContext.tracker.trackEventObjectWithDefaults(
            AnalyticsEvent.CLICK_CTA_BUTTON,
            params = mapOf(
                AnalyticsParam.STEP to 2,
                AnalyticsParam.IS_SUCCESS to isSuccess,
            )
        )
    }
}
