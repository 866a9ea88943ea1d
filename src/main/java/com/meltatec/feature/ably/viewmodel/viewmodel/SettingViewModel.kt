/*
 * Backs the settings screen. Each click handler turns a tap into one effect, or a
 * ViewEffectWrapper bundling several, and passes it to sendAction so the view carries out
 * navigation, toasts, dialogs and loading. Login state is read from the user repository on each
 * profile tap, and the profile or sign-in screen reports back through onSignInResult. Logout runs
 * in coroutineScope and shows a loading effect first. It pairs the removal of that effect with the
 * next effect whether sign-out succeeds or fails. A summary text is derived from the repository's
 * user stream for display.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel

import android.app.Activity
import androidx.activity.result.ActivityResult
import co.ab180.airbridge.event.StandardEventCategory
import com.meltatec.arch.analytics.track
import com.meltatec.arch.analytics.trackCategory
import com.meltatec.arch.presentation.effect.global.GlobalEffect
import com.meltatec.arch.presentation.effect.global.LoadingEffect
import com.meltatec.arch.presentation.effect.global.PhotoPickerEffect
import com.meltatec.arch.presentation.effect.global.UserMessageEffect.ErrorDialogEffect
import com.meltatec.arch.presentation.effect.global.UserMessageEffect.ToastEffect
import com.meltatec.arch.presentation.effect.global.ViewEffectWrapper
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.presentation.viewmodel.util.launch
import com.meltatec.arch.user.entity.User
import com.meltatec.arch.user.repository.UserRepository
import com.meltatec.feature.ably.domain.usecase.SignOutUseCase
import com.meltatec.feature.ably.viewmodel.MessageIds
import analytics.AnalyticsEvent
import app.config2.DeviceInfo
import com.meltatec.feature.ably.viewmodel.viewmodel.navigation.NavigationTarget
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class SettingViewModel(
    private val signOutUseCase: SignOutUseCase,
    private val userRepository: UserRepository,
    deviceInfo: DeviceInfo,
    screenContext: ScreenContext,
) : BaseViewModel(screenContext) {

    /** The installed app's version name, shown by the settings menu. */
    val versionName: StateFlow<String> = MutableStateFlow(deviceInfo.getVersionName())

    /**
     * A getter rather than a stored value, so each call asks the repository again and a profile
     * tap reflects a sign-in completed since the screen opened.
     */
    private val isLoggedIn: Boolean
        get() = userRepository.isLoggedIn()

    /**
     * Starts as an empty string, and because the stop timeout is zero it stops collecting the user
     * stream as soon as the last collector leaves.
     */
    val summaryFlow =
        userRepository.observeUser()
            .toUserSummary()
            .stateIn(screenContext, SharingStarted.WhileSubscribed(stopTimeoutMillis = 0), "")

    /**
     * Called back with the result from the profile or sign-in screen; a null result or any code
     * other than RESULT_OK sends nothing.
     */
    private fun onSignInResult(result: ActivityResult?) {
        if (result?.resultCode == Activity.RESULT_OK) {
            sendAction(PhotoPickerEffect.Pick())
        }
    }

    fun onClickAlarmControl() {
        sendAction(
            GlobalEffect(
                action = "com.meltatec.intent.action.ALARM_CONTROL",
            ),
        )
    }

    fun onClickProfile() {
        sendAction(
            if (isLoggedIn) {
                GlobalEffect(
                    action = "com.meltatec.intent.action.WEB",
                    extras = mapOf("url" to "mypage/profile"),
                    resultHandler = ::onSignInResult,
                )
            } else {
                ViewEffectWrapper(
                    ToastEffect(MessageIds.loginRequiredMessage),
                    GlobalEffect(
                        action = "com.meltatec.intent.action.SIGN",
                        resultHandler = ::onSignInResult,
                    ),
                )
            },
        )
    }

    fun onClickLogout() {
        coroutineScope.launch(
            doOnFailure = {
                sendAction(
                    ViewEffectWrapper(
                        LoadingEffect.Hide(),
                        ErrorDialogEffect(it, MessageIds.logoutFailedMessage),
                    ),
                )
            },
        ) {
            // Loading is shown before any work so it covers the whole sign-out; both later paths
            // send LoadingEffect.Hide, so it is taken down whether sign-out succeeds or fails.
            sendAction(LoadingEffect.Show(messageResId = MessageIds.loggingOutMessage))

            // The click is tracked before sign-out runs, so it is recorded even if execute fails,
            // while the sign-out category below is tracked only after success.
            analytics.track(AnalyticsEvent.CLICK_LOGOUT)
            signOutUseCase.execute()
            analytics.trackCategory(category = StandardEventCategory.SIGN_OUT.category, 32)
            sendAction(
                ViewEffectWrapper(
                    LoadingEffect.Hide(),
                    PhotoPickerEffect.Pick(),
                ),
            )
        }
    }

    fun onClickChangeShippingAddress() {
        analytics.track(AnalyticsEvent.CLICK_CHANGE_SHIPPING_ADDRESS)
        sendAction(
            GlobalEffect(
                action = "com.meltatec.intent.action.ADDRESS_LIST",
            ),
        )
    }

    fun onClickEditMyInfo() {
        sendAction(
            GlobalEffect(
                action = "com.meltatec.intent.action.MY_INFORMATION",
            ),
        )
    }

    /**
     * Delegates rather than sending its own effect, so this entry also logs
     * CLICK_CHANGE_SHIPPING_ADDRESS.
     */
    fun onClickManageMyAddress() = onClickChangeShippingAddress()

    fun onClickMyPersonalization() {
        sendAction(
            GlobalEffect(
                action = "com.meltatec.intent.action.MY_PERSONALIZATION",
            ),
        )
    }

    /** Nothing in the app names the screen behind the pay row (no action, link or config key): the click does nothing. */
    fun onClickPay() = Unit

    /**
     * Opens the same contact list screen as onClickContactList.
     */
    fun onClickRegisterPointOfContact() = onClickContactList()

    fun onNavigateToSetting() {
        sendAction(
            PhotoPickerEffect.Navigate(
                NavigationTarget.Setting("SETTING"),
            ),
        )
    }

    fun onClickContactList() {
        sendAction(
            GlobalEffect(
                action = "com.meltatec.intent.action.POINT_OF_CONTACT_LIST",
            ),
        )
    }
}

private fun Flow<User>.toUserSummary():
    Flow<String> =
    map {
        // Absent fields are dropped before joining, e.g. height 170, weight null and a skin tone
        // give "170cm, " followed by the tone's name; a user with none of the four gives an empty
        // string.
        listOfNotNull(
            it.height?.let { height -> "${height}cm" },
            it.weight?.let { weight -> "${weight}kg" },
            it.skinTone?.name,
            it.skinType?.name,
        ).joinToString(", ")
    }
