/*
 * Drives a screen for an already registered member, using navigation params read from the screen's
 * saved handle. It holds the member's email in a state flow as a maskable email. It maps the
 * member's channels to sign channels, lazily, for the account type analytics parameter. Click
 * handlers either build reference objects and invoke them, or launch the account info dialog in
 * the screen's coroutine scope.
 */
package app.signup2

import app.account.AccountDataSource
import analytics.AnalyticsParam
import com.meltatec.feature.ably.viewmodel.usecase.ContactUsVerificationHandler
import com.garlatec.android.R
import app.faq.link.FaqLinkHandler
import app.verification.SignUpInputViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.ErrorLogger
import app.navigation.ResultEvent
import app.navigation.UiEvent
import app.config2.ResourceStrings
import screen.ScreenContext
import screen.ScreenViewModel
import verification.MaskableEmail
import analytics.AnalyticsEvent
import app.auth.ui.SendCodeReference
import app.auth.ui.SubmitMemberReference
import channel.SignChannel
import kotlinx.coroutines.launch

class RegisterPasswordViewModel(
    val goToSignAuthentication: ContactUsVerificationHandler,
    val goToContactUs: FaqLinkHandler,
    val emailPasswordModel: SignUpInputViewModel,
    val verificationRepository: AccountDataSource,
    val resourceProvider: ResourceStrings,
    screenContext: ScreenContext,
) : ScreenViewModel(screenContext) {
    /**
     * This is null when the screen opened without params under this key. A value of any other type
     * makes the cast throw.
     */
    val registeredMemberParams: RegisterPasswordNavigationParams? =
        screenContext.handle.get("REGISTER_PASSWORD_PARAMS") as RegisterPasswordNavigationParams?
    val mutableEmail =
        MutableStateFlow(MaskableEmail(registeredMemberParams?.registeredMember?.email ?: ""))

    /**
     * A read-only view of mutableEmail. It starts from the member's email, or is empty when there
     * are no params.
     */
    val email = mutableEmail.asStateFlow()
    val accountTypes =
        lazy {
            // Missing params or missing channels give an empty list, which leaves the account type
            // parameter empty.
            registeredMemberParams?.registeredMember?.channels.orEmpty().map(SignChannel::toSignChannel)
        }

    init {
        // Without navigation params the screen cannot work: report it and close.
        if (registeredMemberParams == null) {
            ErrorLogger.d("registeredMember is null")
            emit(
                UiEvent.ToastEffect(R.string.invalid_access),
            )
            emit(ResultEvent(null))
        }
    }

    /** Saves the email and password for the member the phone verification found. */
    fun onClickChange() = SendCodeReference(this)()

    /** Reveals the member's full email after authentication. */
    fun onClickFindFullId() = SubmitMemberReference(this)()

    /** Tracked before the dialog; sign-in opens only when the member confirms. */
    fun onClickLogin() {
        screenContext.tracker.track(AnalyticsEvent.CLICK_EXISTED_ACCOUNT, params = buildAccountTypeParams())
        // The dialog suspends while it waits for an answer, so it runs in a coroutine launched on
        // the screen context.
        screenContext.launch { AccountInfoDialogLambda(this@RegisterPasswordViewModel).invoke() }
    }

    /** The sign-in trouble FAQ, opened from the screen. */
    fun onClickFAQ() {
        // The position parameter marks the screen as the source of this FAQ link.
        goToContactUs.openLink("help/faq/5?title=FAQ&inquiry=true", mapOf(AnalyticsParam.POSITION.withValue("SCREEN")))
    }

    fun buildAccountTypeParams(): Map<String, String> {
        // For example, channels that map to A and B produce the single value "A,B" under the
        // account type key.
        return mapOf(
            AnalyticsParam.ACCOUNT_TYPE.withValue(
                accountTypes.value.joinToString(separator = ","),
            ),
        )
    }
}
