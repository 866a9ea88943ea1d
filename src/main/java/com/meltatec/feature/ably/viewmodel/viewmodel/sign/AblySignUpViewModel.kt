/*
 * Runs the sign-up screen for plain email sign-up and for KAKAO, FACEBOOK, NAVER and APPLE channel
 * sign-up. Launch arguments read from the SavedStateHandle choose the channel and which checks are
 * skipped. The email and password fields, the nickname, the birth date and the agreements feed
 * StateFlows that combine into canSubmitFlow. On submit, validateInput finds the first failing
 * field and posts an error state, sometimes with a toast; only if every check passes does a use
 * case run under a UI lock. Success logs analytics, unlocks, shows a toast and pops the screen;
 * failure unlocks and passes server error codes to setErrorCodeListener, which marks the matching
 * field and validates again.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.sign

import android.app.Activity
import android.view.View
import androidx.lifecycle.SavedStateHandle
import co.ab180.airbridge.event.StandardEventCategory
import com.meltatec.arch.environment.ResourceProvider
import com.meltatec.arch.palette.util.findActivity
import com.meltatec.arch.presentation.effect.global.BackEffect
import com.meltatec.arch.presentation.effect.global.CompositeEffect
import com.meltatec.arch.presentation.effect.global.DialogEffect
import com.meltatec.arch.presentation.effect.global.LockUiEffect
import com.meltatec.arch.presentation.effect.global.MessageEffect
import com.meltatec.arch.presentation.effect.global.NavigationActionData
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.presentation.viewmodel.util.runAction
import com.meltatec.arch.user.entity.User
import com.meltatec.feature.ably.domain.usecase.SignInOrUpChannelUseCase
import com.meltatec.feature.ably.domain.usecase.SignUpEmailUseCase
import com.meltatec.feature.ably.viewmodel.MessageIds
import analytics.AnalyticsParam
import com.meltatec.feature.ably.viewmodel.viewmodel.uistate.AgeAgreementErrorState
import com.meltatec.feature.ably.viewmodel.viewmodel.uistate.BirthDateErrorState
import com.meltatec.feature.ably.viewmodel.viewmodel.uistate.EmailErrorState
import com.meltatec.feature.ably.viewmodel.viewmodel.uistate.NicknameErrorState
import com.meltatec.feature.ably.viewmodel.viewmodel.uistate.PasswordConfirmErrorState
import com.meltatec.feature.ably.viewmodel.viewmodel.uistate.PasswordErrorState
import com.meltatec.feature.ably.viewmodel.viewmodel.uistate.PhoneVerificationErrorState
import com.meltatec.feature.ably.viewmodel.viewmodel.uistate.PrivacyAgreementErrorState
import com.meltatec.feature.ably.viewmodel.viewmodel.uistate.ServiceAgreementErrorState
import com.meltatec.feature.ably.viewmodel.viewmodel.uistate.SignUpIdleState
import com.meltatec.feature.ably.viewmodel.viewmodel.uistate.SignUpUiState
import channel.SignChannel as ChannelType
import com.meltatec.feature.auth.domain.provider.AuthProvider
import com.meltatec.feature.auth.uistate.TextFieldUiState
import com.meltatec.feature.auth.viewmodel.item.EmailPasswordModel
import com.meltatec.feature.auth.viewmodel.item.LicenseAgreementModel
import com.meltatec.util.kotlin.extension.formatBirthDate
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * This class only reads the state of the two public models and calls their validate and show-error
 * methods; it never replaces them.
 */
class AblySignUpViewModel(
    handle: SavedStateHandle,
    val emailPasswordModel: EmailPasswordModel,
    val licenseAgreementModel: LicenseAgreementModel,
    private val resourceProvider: ResourceProvider,
    private val signUpEmailUseCase: SignUpEmailUseCase,
    private val signInOrUpChannelUseCase: SignInOrUpChannelUseCase,
    private val authProvider: AuthProvider,
    screenContext: ScreenContext,
) : BaseViewModel(screenContext) {
    /**
     * With no channel argument this falls back to EMAIL, so a bare launch takes the email path
     * with its password and nickname checks.
     */
    val signChannel = handle.get<ChannelType>(KEY_SIGN_CHANNEL) ?: ChannelType.EMAIL

    /**
     * When true, channel sign-up skips every email check, ignores the email in isEmailCheckedState
     * and sends null as the email.
     */
    val skipEmailOnSignChannel = handle.get<Boolean>(KEY_SKIP_EMAIL_ON_SIGN_CHANNEL) ?: false

    val isDefaultEnabled = true

    /**
     * May be null, and null passes validation. Email sign-up then sends "", while channel sign-up
     * sends null as it stands.
     */
    private val verifiedPhoneNumber = handle.get<String>(KEY_VERIFIED_PHONE_NUMBER)

    /**
     * Passed unchanged as the verified flag to both sign-up use cases.
     */
    private val isOccupyingMobile = handle.get<Boolean>(KEY_IS_OCCUPYING_MOBILE) ?: false

    /**
     * When true, channel validation skips the agreement and age checks; canSubmitFlow does not
     * read this flag and still requires isAllAgree.
     */
    val skipOtherInfoOnSignChannel = handle.get<Boolean>(KEY_SKIP_OTHERINFO_ON_SIGN_CHANNEL) ?: false

    /**
     * An empty value means no token came with the launch; registerChannel then gets one from
     * authProvider.connectKeyStore.
     */
    private val accessToken = handle.get<String>(KEY_ACCESS_TOKEN_ON_SIGN_IN_CHANNEL) ?: ""

    /**
     * Decides which register path onSubmitClick takes and whether backPressed asks for
     * confirmation first.
     */
    val isEmailChannel = signChannel == ChannelType.EMAIL

    /**
     * Null until setBirthDate is called; a null date counts as old enough in isOver14.
     */
    private val birthDate = MutableStateFlow<Date?>(null)
    /**
     * False only while a set birth date gives an age under 14. It starts as true so submit is not
     * blocked before the first emission, and the upstream stays active for 5 seconds after the
     * last collector leaves.
     */
    val submitEnabled: StateFlow<Boolean> = birthDate
        .map { isOver14() }
        .stateIn(screenContext, SharingStarted.WhileSubscribed(5000L), true)

    /**
     * State of the nickname field, written by onTextChanged, validateInput and error code 3.
     */
    private val authUiState = MutableStateFlow(TextFieldUiState())
    val authUiStateFlow: StateFlow<TextFieldUiState> = authUiState.asStateFlow()

    // The emitted values are only triggers; the current states are read directly.
    val canSubmitFlow: Flow<Boolean> = combine(
        emailPasswordModel.emailStateFlow,
        emailPasswordModel.passwordStateFlow,
        emailPasswordModel.passwordConfirmFlow,
        authUiStateFlow,
        licenseAgreementModel.flow,
        submitEnabled,
    ) { _ ->
        when (signChannel) {
            // Email sign-up needs a valid email, password, password confirmation and nickname,
            // plus all agreements and the age check. A null isValid, meaning not yet checked,
            // counts as false.
            ChannelType.EMAIL -> {
                isEmailCheckedState()
                    && emailPasswordModel.passwordStateFlow.value.isValid == true
                    && emailPasswordModel.passwordConfirmFlow.value.isValid == true
                    && authUiStateFlow.value.isValid == true
                    && licenseAgreementModel.isAllAgree()
                    && submitEnabled.value
            }

            else -> {
                // Channel sign-up ignores the password and nickname fields entirely.
                isEmailCheckedState() && licenseAgreementModel.isAllAgree() && submitEnabled.value
            }
        }
    }

    /**
     * Holds the result of the last failed check. It starts as SignUpIdleState, and only failures
     * write to it, so a later passing validation leaves the previous error state in place.
     */
    private val uiState = MutableStateFlow<SignUpUiState>(SignUpIdleState())
    val uiStateFlow: StateFlow<SignUpUiState> = uiState.asStateFlow()

    init {
        // Agreement controls are switched on as soon as the view model is built.
        licenseAgreementModel.setEnabled(true)
    }

    /**
     * A blank text, including whitespace only, gets the empty-nickname message and isValid false.
     * isTouched stays true once set, so clearing the field later still counts as touched. For
     * example, typing "  " gives isTouched true, isValid false and the error message.
     */
    fun onTextChanged(text: String) {
        val nickNameErrorMessage = when {
            text.isBlank() -> resourceProvider.getString(MessageIds.NICKNAME_EMPTY_MESSAGE)
            else -> null
        }

        authUiState.update {
            TextFieldUiState(
                text = text,
                isTouched = it.isTouched || text.isNotEmpty(),
                isValid = nickNameErrorMessage.isNullOrEmpty(),
                errorMessage = nickNameErrorMessage,
            )
        }
    }

    /**
     * The view is used only to find the hosting Activity that the channel login needs.
     */
    fun onSubmitClick(view: View) {
        if (!validateInput()) {
            return
        }
        if (isEmailChannel) {
            registerEmail()
        } else {
            // findActivity can return null, and registerChannel accepts a nullable activity.
            registerChannel(activity = view.findActivity())
        }
    }

    /**
     * Each agreement link sends the same web intent action, with a relative agreement path under
     * the "url" key.
     */
    fun onTermsClick() {
        invoke(
            NavigationActionData(
                intentAction = WEB_ACTION,
                pathParams = mapOf("url" to TERMS_URL),
            ),
        )
    }

    fun onPrivacyAgreementClick() {
        invoke(
            NavigationActionData(
                intentAction = WEB_ACTION,
                pathParams = mapOf("url" to PRIVACY_URL),
            ),
        )
    }

    fun onUserAgeAgreementClick() {
        invoke(
            NavigationActionData(
                intentAction = WEB_ACTION,
                pathParams = mapOf("url" to AGE_URL),
            ),
        )
    }

    /**
     * The when is used as an expression with no else branch, so a new ChannelType value will not
     * compile until it has a branch here.
     */
    private fun validateInput(): Boolean {
        return when (signChannel) {
            ChannelType.EMAIL -> {
                emailPasswordModel.run {
                    // All three field validations run before any result is read, so each field can
                    // show its own error and not just the first one.
                    validateEmail()
                    validatePassword()
                    validatePasswordConfirm()
                }
                // An invalid nickname is marked touched here so that its error can show even if
                // the user never typed in it.
                if (authUiState.value.isValid != true) {
                    authUiState.update { it.copy(isTouched = true) }
                }
                validateEmailInput()
            }

            ChannelType.KAKAO, ChannelType.FACEBOOK, ChannelType.NAVER, ChannelType.APPLE -> {
                validateChannelInput()
            }
        }
    }

    /**
     * The checks run in a fixed order, and the first failure wins. For example, an invalid
     * password together with a missing age agreement gives PasswordErrorState and no toast,
     * because the agreement branch is never reached.
     */
    private fun validateEmailInput(): Boolean {
        val uiState = when {
            emailPasswordModel.emailStateFlow.value.isValid != true -> EmailErrorState()
            emailPasswordModel.passwordStateFlow.value.isValid != true -> PasswordErrorState()
            emailPasswordModel.passwordConfirmFlow.value.isValid != true -> PasswordConfirmErrorState()
            authUiState.value.isValid != true -> NicknameErrorState()
            // A missing number passes; only an empty one is rejected.
            verifiedPhoneNumber?.isEmpty() == true -> PhoneVerificationErrorState()
            licenseAgreementModel.flow.value.isAgeAgreed != true -> {
                invoke(MessageEffect.Toast(MessageIds.LICENSE_AGE_ERROR_MESSAGE))
                AgeAgreementErrorState()
            }

            licenseAgreementModel.flow.value.isPrivacyAgreed != true -> {
                invoke(MessageEffect.Toast(MessageIds.LICENSE_PRIVACY_ERROR_MESSAGE))
                PrivacyAgreementErrorState()
            }

            licenseAgreementModel.flow.value.isServiceAgreed != true -> {
                invoke(MessageEffect.Toast(MessageIds.LICENSE_SERVICE_ERROR_MESSAGE))
                ServiceAgreementErrorState()
            }

            !isOver14() -> {
                invoke(MessageEffect.Toast(MessageIds.BIRTH_DATE_ERROR_MESSAGE))
                BirthDateErrorState()
            }

            else -> null
        }
        // Only a failure replaces uiState; this is the outer field, not the local value of the
        // same name.
        uiState?.run { this@AblySignUpViewModel.uiState.update { this } }
        return uiState == null
    }

    private fun validateChannelInput(): Boolean {
        val uiState = when {
            // An empty email is checked on its own before the general validity check, and both
            // lead to EmailErrorState.
            !skipEmailOnSignChannel && emailPasswordModel.email.isEmpty() -> {
                EmailErrorState()
            }

            !skipEmailOnSignChannel && emailPasswordModel.emailStateFlow.value.isValid != true -> {
                EmailErrorState()
            }

            !skipOtherInfoOnSignChannel && licenseAgreementModel.flow.value.isAgeAgreed != true -> {
                invoke(MessageEffect.Toast(MessageIds.LICENSE_AGE_ERROR_MESSAGE))
                AgeAgreementErrorState()
            }

            !skipOtherInfoOnSignChannel && licenseAgreementModel.flow.value.isPrivacyAgreed != true -> {
                invoke(MessageEffect.Toast(MessageIds.LICENSE_PRIVACY_ERROR_MESSAGE))
                PrivacyAgreementErrorState()
            }

            !skipOtherInfoOnSignChannel && licenseAgreementModel.flow.value.isServiceAgreed != true -> {
                invoke(MessageEffect.Toast(MessageIds.LICENSE_SERVICE_ERROR_MESSAGE))
                ServiceAgreementErrorState()
            }

            // The age check is skipped together with the agreements when
            // skipOtherInfoOnSignChannel is set.
            !skipOtherInfoOnSignChannel && !isOver14() -> {
                invoke(MessageEffect.Toast(MessageIds.BIRTH_DATE_ERROR_MESSAGE))
                BirthDateErrorState()
            }

            else -> null
        }
        uiState?.run { this@AblySignUpViewModel.uiState.update { this } }
        return uiState == null
    }

    /**
     * A null isValid, for an email not yet validated, is treated as not checked.
     */
    private fun isEmailCheckedState(): Boolean {
        return if (!skipEmailOnSignChannel) {
            emailPasswordModel.emailStateFlow.value.isValid ?: false
        } else {
            true
        }
    }

    fun setBirthDate(date: Date?) {
        birthDate.value = date
    }

    /**
     * The lock goes up before the network call, and every exit removes it: showSignUpSuccess on
     * success, the CompositeEffect on error. The nickname comes from the text field, and the
     * birthday is null when no date was chosen.
     */
    private fun registerEmail() {
        scope.runAction(
            block = {
                invoke(LockUiEffect.Lock(messageId = MessageIds.PLEASE_WAIT_MESSAGE))
                val user = signUpEmailUseCase.invoke(
                    email = emailPasswordModel.email,
                    password = emailPasswordModel.password,
                    nickname = authUiStateFlow.value.text,
                    phoneNumber = verifiedPhoneNumber ?: "",
                    birthday = birthDate.value?.formatBirthDate(),
                    isAllAgreed = licenseAgreementModel.isAllAgree(),
                    verified = isOccupyingMobile,
                )
                analytics.setUser(user = user)
                finishSignUp(channelType = ChannelType.EMAIL, user = user)
                showSignUpSuccess()
            },
            onError = { throwable ->
                invoke(
                    CompositeEffect(
                        LockUiEffect.Unlock(),
                        MessageEffect.Error(
                            throwable,
                            MessageIds.REGISTER_ERROR_MESSAGE,
                            ::setErrorCodeListener,
                        ),
                    ),
                )
            },
        )
    }

    /**
     * Returns true only for codes 1, 2, 3 and 20; a null code matches no branch and returns false.
     * For codes 1 to 3, fields change only when errorMessage is non-null, but the code still
     * counts as handled.
     */
    private fun setErrorCodeListener(errorCode: String?, errorMessage: String?): Boolean {
        var isError = false
        when (errorCode?.toInt()) {
            1 -> {
                isError = true
                errorMessage?.let {
                    emailPasswordModel.showEmailError(it)
                    uiState.update { EmailErrorState() }
                }
            }

            2 -> {
                isError = true
                errorMessage?.let {
                    emailPasswordModel.showPasswordError(it)
                    uiState.update { EmailErrorState() }
                }
            }

            3 -> {
                isError = true
                errorMessage?.let {
                    authUiState.update { state -> state.copy(errorMessage = it) }
                    uiState.update { EmailErrorState() }
                }
            }
            20 -> {
                isError = true
                handlePhoneVerificationTimeout()
            }
        }
        // A handled code runs validateInput again, which can replace the uiState set above with
        // the first failing local check.
        if (isError) {
            validateInput()
        }
        return isError
    }

    /**
     * Logs two completion events: one with the channel name as the account type, and one in the
     * Airbridge standard sign-up category with the channel and the user's age. The age label is
     * null when the user has no age.
     */
    private fun finishSignUp(channelType: ChannelType, user: User) {
        analytics.logEvent(
            "COMPLETE_SIGN_UP",
            31,
            mapOf(AnalyticsParam.ACCOUNT_TYPE.toPair(channelType.name)),
        )
        analytics.logEvent(
            StandardEventCategory.SIGN_UP.category,
            32,
            mapOf(
                "airbridge.action" to channelType,
                "airbridge.label" to user.age?.toString(),
            ),
        )
    }

    /**
     * Unlocks, shows the success toast and finishes the screen in one composite effect, so all
     * three happen together.
     */
    private fun showSignUpSuccess() {
        invoke(
            CompositeEffect(
                LockUiEffect.Unlock(),
                MessageEffect.Toast(MessageIds.SIGN_UP_SUCCESS_MESSAGE),
                BackEffect.Pop(shouldFinish = true),
            ),
        )
    }

    private fun registerChannel(activity: Activity?) {
        // The channel is copied into a local before the coroutine runs, and that copy is used for
        // the login and the use case.
        val signChannel = this.signChannel
        scope.runAction(
            block = {
                invoke(LockUiEffect.Lock(messageId = MessageIds.CONNECT_ACCOUNT_MESSAGE))
                var accessToken = this@AblySignUpViewModel.accessToken
                if (accessToken.isEmpty()) {
                    Timber.Forest.d("token is empty")
                    // Only when no token came with the launch does this start an interactive
                    // login, which needs the Activity passed from onSubmitClick.
                    accessToken = authProvider.connectKeyStore(
                        signChannel,
                        activity,
                    )
                }
                val user = signInOrUpChannelUseCase.invoke(
                    channel = signChannel,
                    accessToken = accessToken,
                    email = if (skipEmailOnSignChannel) {
                        null
                    } else {
                        emailPasswordModel.email
                    },
                    phoneNumber = verifiedPhoneNumber,
                    isLicenseSending = (signChannel == ChannelType.APPLE),
                    birthDate = birthDate.value?.formatBirthDate(),
                    verified = isOccupyingMobile,
                )
                analytics.setUser(user = user)
                finishSignUp(channelType = this@AblySignUpViewModel.signChannel, user = user)
                showSignUpSuccess()
            },
            onError = { throwable ->
                invoke(
                    CompositeEffect(
                        LockUiEffect.Unlock(),
                        MessageEffect.Error(
                            throwable,
                            MessageIds.REGISTER_ERROR_MESSAGE,
                            ::setErrorCodeListener,
                        ),
                    ),
                )
            },
        )
    }

    /**
     * Email sign-up leaves at once. Channel sign-up first asks for confirmation and disconnects
     * the channel account before running the action. Declining keeps the user on the screen with
     * the account still connected.
     */
    fun backPressed(action: () -> Unit) {
        if (isEmailChannel) {
            action()
            return
        }
        scope.launch {
            val isConfirmed = awaitDialog(
                event = DialogEffect.Alert(
                    titleMessageId = MessageIds.CANCEL_DIALOG_TITLE,
                    bodyMessageId = MessageIds.CANCEL_DIALOG_BODY,
                    confirmMessageId = MessageIds.CANCEL_DIALOG_CONFIRM_TEXT,
                ),
            )
            if (isConfirmed) {
                authProvider.disconnectAccount(signChannel)
                action()
            }
        }
    }

    /**
     * Recomputed from the current birthDate on each call, so validation and submitEnabled always
     * read the latest date.
     */
    private fun isOver14() = birthDate.value?.let {
        val age = calculateAge(it)
        age >= 14
    } ?: true // 생년월일 입력을 안 한 경우

    // Age in full years, counted in the Korean time zone.
    private fun calculateAge(date: Date): Int {
        // Both calendars use the same zone, so the month and day of a date near midnight are read
        // the same way for birth and today.
        val timeZone = TimeZone.getTimeZone("Asia/Seoul")
        val birthCalendar = Calendar.getInstance(timeZone)
        val todayCalendar = Calendar.getInstance(timeZone)
        birthCalendar.time = date
        val age = todayCalendar.get(Calendar.YEAR) - birthCalendar.get(Calendar.YEAR)
        return if (birthCalendar.get(Calendar.MONTH) > todayCalendar.get(Calendar.MONTH) ||
            birthCalendar.get(Calendar.MONTH) == todayCalendar.get(Calendar.MONTH) &&
            birthCalendar.get(Calendar.DAY_OF_MONTH) > todayCalendar.get(Calendar.DAY_OF_MONTH)
        ) {
            age - 1
        } else {
            age
        }
    }

    /**
     * Unlocks first so the alert is not covered by the waiting lock. Confirming finishes the
     * screen; declining keeps it open with the entered data.
     */
    private fun handlePhoneVerificationTimeout() {
        invoke(LockUiEffect.Unlock())
        scope.launch {
            val isConfirmed = awaitDialog(
                event = DialogEffect.Alert(
                    titleMessageId = MessageIds.VERIFICATION_CODE_DIALOG_TITLE,
                    bodyMessageId = MessageIds.VERIFICATION_CODE_DIALOG_BODY,
                ),
            )
            if (isConfirmed) {
                invoke(BackEffect.Pop(shouldFinish = true))
            }
        }
    }

    /**
     * These keys must match the ones used by whoever fills the SavedStateHandle; a mismatch
     * silently gives the defaults above.
     */
    companion object {
        private const val KEY_SIGN_CHANNEL = "signChannel"

        private const val KEY_SKIP_EMAIL_ON_SIGN_CHANNEL = "KEY_SKIP_EMAIL_ON_SIGN_CHANNEL"

        private const val KEY_VERIFIED_PHONE_NUMBER = "verified_phone_number"

        private const val KEY_IS_OCCUPYING_MOBILE = "is_occupying_mobile"

        private const val KEY_SKIP_OTHERINFO_ON_SIGN_CHANNEL = "KEY_SKIP_OTHERINFO_ON_SIGN_CHANNEL"

        private const val KEY_ACCESS_TOKEN_ON_SIGN_IN_CHANNEL = "accessToken"

        private const val WEB_ACTION = "com.meltatec.intent.action.WEB"

        /**
         * The three agreement paths are relative, and the screen that handles WEB_ACTION resolves
         * them.
         */
        private const val AGE_URL = "agreement/user-age-agreement"

        private const val PRIVACY_URL = "agreement/privacy-use-agreement"

        private const val TERMS_URL = "agreement/terms-of-use"
    }
}
