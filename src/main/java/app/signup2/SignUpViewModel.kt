/*
 * Backs a sign-up screen whose rules depend on a sign channel read from SavedStateHandle.
 * signUpEnabled combines the email and password states from SignUpInputViewModel, the nickname,
 * the license agreements and an age check derived from the birth date, then reads their current
 * values. validateSignUpInputs checks the same fields in a fixed priority and writes the first
 * failing field's focus state to eventFlow, with a toast for agreement and age failures.
 * handleStepResult maps numeric result keys from other steps onto field errors and then
 * revalidates. showSignUpSuccess and logSignUpComplete report the finished sign-up.
 */
package app.signup2

import activity.ActivityResultHandler
import analytics.AnalyticsParam
import androidx.lifecycle.SavedStateHandle
import app.auth2.HomeLoader
import app.auth2.SignUpUseCase
import com.meltatec.arch.environment.ResourceProvider
import app.navigation.DialogEffect
import app.navigation.EffectBatch
import app.navigation.UiEvent
import app.navigation.ResultEvent
import app.verification.AccountModel
import app.verification.SignUpInputViewModel
import channel.SignChannel
import com.meltatec.arch.user.entity.User
import com.garlatec.android.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import screen.ScreenContext
import screen.ScreenViewModel
import screens.ScreenStateEight
import screens.ScreenStateFive
import screens.ScreenStateFour
import screens.ScreenStateNine
import screens.ScreenStateOne
import screens.ScreenStateSeven
import screens.ScreenStateSix
import screens.ScreenState
import screens.ScreenStateTen
import screens.ScreenStateThree
import screens.ScreenStateTwo
import verification.TextFieldValueState
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class SignUpViewModel(
    handle: SavedStateHandle,
    internal val emailPasswordModel: SignUpInputViewModel,
    private val resourceProvider: ResourceProvider,
    internal val signUpEmailUseCase: SignUpUseCase,
    internal val signInOrUpChannelUseCase: HomeLoader,
    internal val authProvider: ActivityResultHandler,
    licenseAgreementModelFactory: AccountModel.LicenseAgreementModelFactory,
    screenContext: ScreenContext
) : ScreenViewModel(screenContext) {

    @JvmField
    internal val licenseAgreementModel = licenseAgreementModelFactory.create()

    /**
     * Falls back to EMAIL when the handle holds no channel, so the EMAIL branches below apply by
     * default.
     */
    internal val signChannel =
        handle.get<SignChannel>(KEY_SIGN_CHANNEL) ?: SignChannel.EMAIL

    /**
     * When true, isEmailVerificationSatisfied passes for every channel, but the EMAIL branch of
     * validateSignUpInputs still checks the email field.
     */
    internal val skipEmailOnSignChannel =
        handle.get<Boolean>(KEY_SKIP_EMAIL_ON_SIGN_CHANNEL) ?: false

    /**
     * Null means the phone is not checked at all. Only a non-null empty value makes
     * validateSignUpInputs focus ScreenStateEight, and only in the EMAIL channel.
     */
    internal val verifiedPhoneNumber = handle.get<String>(KEY_VERIFIED_PHONE_NUMBER)
    internal val isOccupyingMobile = handle.get<Boolean>(KEY_IS_OCCUPYING_MOBILE) ?: false

    /**
     * Lets non-email channels bypass the license agreement and age checks in both signUpEnabled
     * and validateSignUpInputs; the EMAIL channel never reads it.
     */
    internal val skipOtherInfoOnSignChannel = 
        handle.get<Boolean>(KEY_SKIP_OTHERINFO_ON_SIGN_CHANNEL) ?: false
    
    internal val accessToken = handle.get<String>(KEY_ACCESS_TOKEN) ?: ""
    
    internal val isEmailChannel = signChannel == SignChannel.EMAIL

    /**
     * Null until setBirthDate is called, and a null date counts as old enough. ageSatisfied
     * therefore starts as true and keeps its upstream subscription for 5 seconds after its last
     * collector leaves.
     */
    internal val birthDateState = MutableStateFlow<Date?>(null)

    // Re-evaluates the age requirement whenever the birth date changes
    private val ageSatisfied: StateFlow<Boolean> = birthDateState
        .map { isAtLeastFourteen() }
        .stateIn(screenContext, SharingStarted.WhileSubscribed(5_000), true)

    /**
     * Written by nameChanged, handleStepResult and validateSignUpInputs; outside code sees it only
     * as a read-only StateFlow.
     */
    private val nickNameState = MutableStateFlow(TextFieldValueState())
    private val nickNameStateFlow = nickNameState.asStateFlow()

    /** The nickname field's state. */
    internal val uiStateFlow: StateFlow<TextFieldValueState>
        get() = nickNameStateFlow

    /**
     * Exposes the same flow that signUpEnabled combines, so the UI and the button agree on the age
     * result.
     */
    internal val ageValidState: StateFlow<Boolean>
        get() = ageSatisfied

    /**
     * The lambda ignores the combined array and reads each flow's current value, so the six
     * sources only trigger recomputation. Nothing is emitted until all six have produced a value.
     */
    val signUpEnabled: Flow<Boolean> = combine(
        emailPasswordModel.emailStateFlow,
        emailPasswordModel.passwordStateFlow,
        emailPasswordModel.confirmPasswordStateFlow,
        nickNameStateFlow,
        licenseAgreementModel.licenseAgreementStateFlow,
        ageSatisfied
    ) { _ ->
        when (signChannel) {
            // The EMAIL channel requires every field plus all agreements and age. For example, a
            // valid email and password with an empty nickname gives false.
            SignChannel.EMAIL ->
                isEmailVerificationSatisfied() &&
                    (emailPasswordModel.passwordStateFlow.value.isValid == true) &&
                    (emailPasswordModel.confirmPasswordStateFlow.value.isValid == true) &&
                    (nickNameStateFlow.value.isValid == true) &&
                    licenseAgreementModel.isAllAgreed &&
                    ageSatisfied.value
            else ->
                isEmailVerificationSatisfied() &&
                    (skipOtherInfoOnSignChannel ||
                        (licenseAgreementModel.isAllAgreed && ageSatisfied.value))
        }
    }

    /**
     * Starts as ScreenStateOne and is only ever replaced, never reset, so a passing validation
     * leaves the previous focus in place.
     */
    private val _eventFlow = MutableStateFlow<ScreenState>(ScreenStateOne())
    internal val eventFlow = _eventFlow.asStateFlow()

    fun setBirthDate(date: Date?) {
        birthDateState.value = date
    }

    /**
     * An empty nickname is invalid; isChanged stays true once any input has been seen.
     */
    fun nameChanged(name: String) {
        val errorMessage = if (name.isEmpty()) resourceProvider.getString(R.string.please_input_name) else null
        nickNameState.value = TextFieldValueState(
            text = name,
            isChanged = nickNameState.value.isChanged || name.isNotEmpty(),
            isValid = errorMessage == null,
            errorMessage = errorMessage,
        )
    }

    /**
     * Reads the email flow's current value; an unset isValid (null) counts as not satisfied.
     */
    private fun isEmailVerificationSatisfied(): Boolean {
        if (skipEmailOnSignChannel) return true
        return emailPasswordModel.emailStateFlow.value.isValid == true
    }

    /**
     * Sends two tracker events: the first carries the channel's name as the account type.
     */
    internal fun logSignUpComplete(signChannel: SignChannel, user: User) {
        screenContext.tracker.sendEvent(
            "COMPLETE_SIGN_UP",
            47,
            mapOf(
                AnalyticsParam.ACCOUNT_TYPE to signChannel.name
            )
        )
        // This event passes the SignChannel value itself, plus the user's age as a string, or null
        // when the user has no age.
        screenContext.tracker.sendEvent(
            "airbridge.user.signup",
            64,
            mapOf(
                "airbridge.action" to signChannel,
                "airbridge.label" to user.age?.toString()
            )
        )
    }

    /**
     * Emits the dismiss, the success toast and an empty ResultEvent together as one EffectBatch,
     * in that order.
     */
    internal fun showSignUpSuccess() {
        emit(
            EffectBatch(
                DialogEffect.DismissAction(),
                UiEvent.ToastEffect(messageRes = R.string.success_to_signup),
                ResultEvent(emptyMap())
            )
        )
    }

    fun handleStepResult(
        resultKey: String?,
        error: String?
    ): Boolean {
        // A null resultKey matches no branch and returns false; only the four known codes return
        // true.
        when (resultKey?.toInt()) {
            ACCOUNT_DETAIL_EMAIL -> {
                // With a null error no field is touched and only revalidation runs.
                error?.let { errorMsg ->
                    emailPasswordModel.setEmailError(errorMsg)
                    _eventFlow.value = ScreenStateFour()
                }
                // This runs after the error is applied, so if any field is still invalid, its
                // focus state replaces the ScreenStateFour set just above.
                validateSignUpInputs()
                return true
            }
            ACCOUNT_DETAIL_PASSWORD -> {
                error?.let { errorMsg ->
                    emailPasswordModel.setPasswordError(errorMsg)
                    _eventFlow.value = ScreenStateFour()
                }
                validateSignUpInputs()
                return true
            }
            ACCOUNT_DETAIL_NICKNAME -> {
                error?.let { errorMsg ->
                    nickNameState.value = nickNameState.value.copy(isValid = false, errorMessage = errorMsg)
                    _eventFlow.value = ScreenStateFive()
                }
                validateSignUpInputs()
                return true
            }

            OCCUPYING_MOBILE_ALERT -> {
                emit(DialogEffect.DismissAction())
                // The launched coroutine is not awaited, so validateSignUpInputs below runs before
                // it finishes.
                screenContext.launch { PhoneVerificationTimeoutLambda(this@SignUpViewModel)() }
                validateSignUpInputs()
                return true
            }
        }
        return false
    }

    /**
     * Computes whole years of age from year, month and day fields, without using elapsed
     * milliseconds.
     */
    fun isAtLeastFourteen(): Boolean {
        val birthDate = birthDateState.value ?: return true

        // Both calendars use the Seoul time zone, so the birth instant and "today" fall on the
        // days they have in that zone, whatever the device's zone.
        val tz = TimeZone.getTimeZone("Asia/Seoul")
        val birth = Calendar.getInstance(tz).apply { time = birthDate }
        val today = Calendar.getInstance(tz)

        var age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
        // Subtracts a year when the birthday has not yet come this year. For example, born on the
        // 15th and checked on the 14th of the same month fourteen years later: 14 - 1 = 13, so the
        // result is false.
        if (birth.get(Calendar.MONTH) > today.get(Calendar.MONTH) ||
            (birth.get(Calendar.MONTH) == today.get(Calendar.MONTH) &&
                    birth.get(Calendar.DAY_OF_MONTH) > today.get(Calendar.DAY_OF_MONTH))
        ) {
            age--
        }

        return age >= 14
    }

    /**
     * Returns true only when nothing fails. Otherwise it moves the focus to the highest-priority
     * failure and returns false.
     */
    fun validateSignUpInputs(): Boolean {
        val model = licenseAgreementModel
        val vm = emailPasswordModel
        val focus: ScreenState?

        when (signChannel) {
            SignChannel.EMAIL -> {
                val email = vm.emailState
                val password = vm.passwordState
                val confirmPassword = vm.confirmPasswordStateFlow

                // Each invalid field gets isChanged = false; valid fields keep their flags.
                if (email.value.isValid != true) email.value = email.value.copy(isChanged = false)
                if (password.value.isValid != true) password.value =
                    password.value.copy(isChanged = false)
                // Written through confirmPasswordState, while the value is read through
                // confirmPasswordStateFlow.
                if (confirmPassword.value.isValid != true) vm.confirmPasswordState.value =
                    confirmPassword.value.copy(isChanged = false)
                if (nickNameState.value.isValid != true) nickNameState.value =
                    nickNameState.value.copy(isChanged = false)

                // Priority runs: email, password, confirm password, nickname, phone, terms,
                // privacy, age agreement, then the actual age. Only the first failing branch runs,
                // so at most one toast is emitted.
                focus = when {
                    vm.emailStateFlow.value.isValid != true -> ScreenStateFour()
                    vm.passwordStateFlow.value.isValid != true -> ScreenStateSix()
                    confirmPassword.value.isValid != true -> ScreenStateSeven()
                    nickNameState.value.isValid != true -> ScreenStateFive()
                    verifiedPhoneNumber != null && verifiedPhoneNumber.isEmpty() -> ScreenStateEight()
                    !model.licenseAgreementStateFlow.value.termsAccepted -> {
                        emit(
                            UiEvent.ToastEffect(messageRes = R.string.please_agree_to_the_terms)
                        )
                        ScreenStateTen()
                    }
                    !model.licenseAgreementStateFlow.value.privacyAccepted -> {
                        emit(
                            UiEvent.ToastEffect(messageRes = R.string.please_agree_to_the_privacy)
                        )
                        ScreenStateNine()
                    }
                    !model.licenseAgreementStateFlow.value.ageAccepted -> {
                        emit(
                            UiEvent.ToastEffect(
                                messageRes = R.string.please_agree_to_the_age_agreement
                            )
                        )
                        ScreenStateThree()
                    }
                    // Fails after all three agreements are accepted when the birth date gives
                    // under 14 years; an unset birth date passes.
                    !isAtLeastFourteen() -> {
                        emit(
                            UiEvent.ToastEffect(messageRes = R.string.please_agree_to_the_age)
                        )
                        ScreenStateTwo()
                    }
                    else -> null
                }
            }

            else -> {
                // An empty email and an invalid email both focus ScreenStateFour; both checks are
                // skipped when skipEmailOnSignChannel is set.
                focus = if (!skipEmailOnSignChannel && vm.emailText.length == 0) {
                    ScreenStateFour()
                } else if (!skipEmailOnSignChannel && vm.emailStateFlow.value.isValid != true) {
                    ScreenStateFour()
                } else if (!skipOtherInfoOnSignChannel && !model.licenseAgreementStateFlow.value.termsAccepted) {
                    emit(
                        UiEvent.ToastEffect(messageRes = R.string.please_agree_to_the_terms)
                    )
                    ScreenStateTen()
                } else if (!skipOtherInfoOnSignChannel && !model.licenseAgreementStateFlow.value.privacyAccepted) {
                    emit(
                        UiEvent.ToastEffect(messageRes = R.string.please_agree_to_the_privacy)
                    )
                    ScreenStateNine()
                } else if (!skipOtherInfoOnSignChannel && !model.licenseAgreementStateFlow.value.ageAccepted) {
                    emit(
                        UiEvent.ToastEffect(
                            messageRes = R.string.please_agree_to_the_age_agreement
                        )
                    )
                    ScreenStateThree()
                } else if (!skipOtherInfoOnSignChannel && !isAtLeastFourteen()) {
                    emit(
                        UiEvent.ToastEffect(messageRes = R.string.please_agree_to_the_age)
                    )
                    ScreenStateTwo()
                } else {
                    null
                }
            }
        }

        // On success eventFlow keeps its last value instead of being cleared.
        if (focus != null) {
            _eventFlow.value = focus
        }
        return focus == null
    }

    private companion object {
        /**
         * These keys must match the names the caller writes into the SavedStateHandle; a missing
         * key falls back to the defaults above.
         */
        const val KEY_SIGN_CHANNEL = "signChannel"
        const val KEY_SKIP_EMAIL_ON_SIGN_CHANNEL = "KEY_SKIP_EMAIL_ON_SIGN_CHANNEL"
        const val KEY_VERIFIED_PHONE_NUMBER = "verified_phone_number"
        const val KEY_IS_OCCUPYING_MOBILE = "is_occupying_mobile"
        const val KEY_SKIP_OTHERINFO_ON_SIGN_CHANNEL = "KEY_SKIP_OTHERINFO_ON_SIGN_CHANNEL"
        const val KEY_ACCESS_TOKEN = "accessToken"

        /**
         * Compared against resultKey after it is parsed to an Int in handleStepResult.
         */
        const val ACCOUNT_DETAIL_EMAIL = 1
        const val ACCOUNT_DETAIL_PASSWORD = 2
        const val ACCOUNT_DETAIL_NICKNAME = 3
        const val OCCUPYING_MOBILE_ALERT = 20
    }
}
