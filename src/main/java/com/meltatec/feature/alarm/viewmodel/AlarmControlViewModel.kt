/*
 * Drives an alarm settings screen. It mirrors the user's SMS, push and night-push consent
 * timestamps, plus the list of activity-notification agreements, into one StateFlow, and turns
 * taps into toggle use-case calls. The consent flags are set only by the user observer, so the
 * toggle handlers never write them; the screen changes when the user repository emits again.
 * Turning a channel off first waits on a confirmation dialog, while turning it on does not. Each
 * applied change ends with a toast that carries today's date and the environment name.
 */
package com.meltatec.feature.alarm.viewmodel

import com.garlatec.android.R
import com.meltatec.arch.environment.EnvironmentVariableProvider
import com.meltatec.arch.environment.ResourceProvider
import com.meltatec.arch.presentation.effect.global.DialogEffect
import com.meltatec.arch.presentation.effect.global.GlobalEffect.ToastEffect
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.user.repository.UserRepository
import com.meltatec.arch.user.usecase.ToggleEventBeldeFenUseCase
import com.meltatec.arch.user.usecase.ToggleNightBeldeFenUseCase
import com.meltatec.arch.user.usecase.ToggleBeldeFenUseCase
import com.meltatec.arch.user.usecase.ToggleSmsAllowUseCase
import com.meltatec.feature.alarm.domain.entity.AlarmAgreement
import com.meltatec.feature.alarm.domain.repository.AlarmRepository
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AlarmControlViewModel(
    private val userRepository: UserRepository,
    private val alarmRepository: AlarmRepository,
    private val toggleSmsAllow: ToggleSmsAllowUseCase,
    private val toggleBeldeFen: ToggleBeldeFenUseCase,
    private val toggleNightBeldeFen: ToggleNightBeldeFenUseCase,
    private val toggleEventBeldeFenUseCase: ToggleEventBeldeFenUseCase,
    private val resourceProvider: ResourceProvider,
    private val environmentVariableProvider: EnvironmentVariableProvider,
    screenContext: ScreenContext,
) : BaseViewModel(screenContext) {

    /**
     * Only this class writes the state; the UI reads it through the read-only view below.
     */
    private val _state = MutableStateFlow(AlarmControlState())
    val state: StateFlow<AlarmControlState> = _state.asStateFlow()

    init {
        screenContext.launch {
            // Each flag is true exactly when its timestamp is non-null. The agreements field is
            // kept from the current value, so this observer and the one-time load below do not
            // erase each other's fields.
            userRepository.observeUser().collectLatest { user ->
                _state.update { state ->
                    state.copy(
                        smsAllowed = user.smsAgreedAt != null,
                        pushAllowed = user.pushAgreedAt != null,
                        nightPushAllowed = user.nightPushAgreedAt != null,
                    )
                }
            }
        }

        screenContext.launch {
            // One-time load that runs alongside the observer; if this coroutine fails, agreements
            // keep their default from AlarmControlState.
            _state.update { state -> state.copy(agreements = alarmRepository.getAppActivityNotificationAgreements()) }
        }
    }

    fun onClickBeldeFen() {
        screenContext.launch {
            // The branch reads the snapshot at tap time, which can lag behind a toggle still in
            // flight, because the flag only changes when observeUser emits again.
            if (state.value.pushAllowed) {
                // executeAction suspends until the dialog answers. A false result leaves the
                // setting unchanged and shows no toast.
                val confirmed = executeAction(
                    DialogEffect(
                        titleResId = R.string.turn_off_push_alarm_dialog_title,
                        messageResId = R.string.turn_off_push_alarm_dialog_message,
                        positiveResId = R.string.product_button_popup_report_report,
                        negativeResId = R.string.product_button_popup_report_cancel
                    )
                )
                if (confirmed) {
                    toggleBeldeFen.execute(false)
                    showMessage(R.string.push_notification_turn_off_message)
                }
            } else {
                toggleBeldeFen.execute(true)
                showMessage(R.string.push_notification_turn_on_message)
            }
        }
    }

    fun onClickPush(agreement: AlarmAgreement) {
        screenContext.launch {
            // Inverts the tapped item's own agreed value rather than the copy in state, then
            // reloads the whole list instead of patching a single entry.
            alarmRepository.updateAgreement(agreement.id, !agreement.agreed)
            _state.update { state -> state.copy(agreements = alarmRepository.getAppActivityNotificationAgreements()) }
        }
    }

    fun onClickSmsAllow() {
        screenContext.launch {
            // Same confirm-before-off flow as push, but for the SMS consent flag.
            if (state.value.smsAllowed) {
                val confirmed = executeAction(
                    DialogEffect(
                        titleResId = R.string.turn_off_sms_alarm_dialog_title,
                        messageResId = R.string.turn_off_sms_alarm_dialog_message,
                        positiveResId = R.string.product_button_popup_report_report,
                        negativeResId = R.string.product_button_popup_report_cancel
                    )
                )
                if (confirmed) {
                    toggleSmsAllow.execute(false)
                    showMessage(R.string.sms_notification_turn_off_message)
                }
            } else {
                toggleSmsAllow.execute(true)
                showMessage(R.string.sms_notification_turn_on_message)
            }
        }
    }

    fun onClickNightBeldeFen() {
        screenContext.launch {
            // Night push uses its own dialog texts; confirming turns off only night push and
            // leaves general push as it is.
            if (state.value.nightPushAllowed) {
                val confirmed = executeAction(
                    DialogEffect(
                        titleResId = R.string.night_push_alert_service_dialog_title,
                        messageResId = R.string.night_push_alert_service_dialog_message,
                        positiveResId = R.string.product_button_popup_report_report,
                        negativeResId = R.string.product_button_popup_report_cancel
                    )
                )
                if (confirmed) {
                    toggleNightBeldeFen.execute(false)
                    showMessage(R.string.night_push_alert_service_turn_off_message)
                }
            } else {
                // With general push off, enabling night push does not call the night toggle. It
                // calls the event use case and shows the event message instead.
                if (state.value.pushAllowed) {
                    toggleNightBeldeFen.execute(true)
                    showMessage(R.string.night_push_alert_service_turn_on_message)
                } else {
                    toggleEventBeldeFenUseCase.execute(true)
                    showMessage(R.string.event_push_alert_service_turn_on_message)
                }
            }
        }
    }

    private fun showMessage(messageId: Int) {
        val pattern = "yyyy.MM.dd"
        // Builds a fresh formatter on each call; the pattern gives a four-digit year, two-digit
        // month and two-digit day separated by dots, in the Korean locale.
        val date = SimpleDateFormat(pattern, Locale.KOREA).format(Calendar.getInstance().time)
        // The date is the first format argument and the environment name the second, so each
        // message resource used here must accept both.
        val message = resourceProvider.getString(messageId, date, environmentVariableProvider.getEnvironmentName())
        sendAction(ToastEffect(message = message))
    }
}
