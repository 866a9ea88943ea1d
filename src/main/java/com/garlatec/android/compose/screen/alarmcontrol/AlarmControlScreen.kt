/*
 * Lays out the notification settings from the state and flags it is given, and forwards every tap
 * to a callback; it changes no setting itself. The sections run in order: the caller's info
 * content, the system notice when notifications are blocked, the three account-wide switches, then
 * the agreement groups. A switch moves only when the caller passes a new AlarmControlState.
 */
package com.garlatec.android.compose.screen.alarmcontrol

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.ToggleRow
import app.ui2.AppTheme
import app.ui2.AppTopBarScaffold
import app.ui2.BackButton
import com.garlatec.android.R
import com.meltatec.feature.alarm.domain.entity.AlarmAgreement
import com.meltatec.feature.alarm.viewmodel.AlarmControlState

/**
 * The notification settings: while the system blocks the app's notifications ([allowPush] false) a
 * notice that opens the system setting, then the member's push, night push and text message
 * switches, then each group of per-activity push agreements. [info] is drawn above the switches.
 */
@Composable
fun AlarmControlScreen(
    info: @Composable () -> Unit,
    allowPush: Boolean,
    openSystemAlertSetting: () -> Unit,
    alarmUiState: AlarmControlState,
    onClickSmsAllow: () -> Unit,
    onClickBeldeFen: () -> Unit,
    onClickNightBeldeFen: () -> Unit,
    onClickPush: (AlarmAgreement) -> Unit,
    modifier: Modifier = Modifier,
) {
    // BackButton is used with no arguments, so the navigation icon is defined entirely by that
    // component.
    AppTopBarScaffold(
        modifier = modifier,
        title = stringResource(R.string.alarm_control_title),
        navigationIcon = { BackButton() },
    ) {
        // The whole column scrolls, info content included, because the agreement groups can make
        // it taller than the screen.
        Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(vertical = 8.dp)) {
            info()
            // The notice is shown only while allowPush is false, and a tap on it calls
            // openSystemAlertSetting.
            if (!allowPush) {
                Text(
                    text = stringResource(R.string.alarm_control_system_off),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = openSystemAlertSetting)
                        .testTag("SYSTEM_NOTIFICATION_SETTING")
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    color = AppTheme.colors.secondaryText,
                    style = AppTheme.typography.body,
                )
            }
            // Each switch passes its current value and two nulls; the click lambda ignores any
            // value ToggleRow hands it and calls the matching callback, so the state decides what
            // the switch shows.
            ToggleRow(stringResource(R.string.alarm_control_push), alarmUiState.pushAllowed, null, null, { onClickBeldeFen() })
            // The night push switch takes its label from the night push dialog's title string.
            ToggleRow(stringResource(R.string.night_push_alert_service_dialog_title), alarmUiState.nightPushAllowed, null, null, { onClickNightBeldeFen() })
            ToggleRow(stringResource(R.string.alarm_control_sms), alarmUiState.smsAllowed, null, null, { onClickSmsAllow() })
            // Each group draws its title, then its description, then a switch per agreement; an
            // empty agreements list leaves only the three switches.
            alarmUiState.agreements.forEach { group ->
                Text(
                    text = group.title,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
                    style = AppTheme.typography.title,
                )
                Text(
                    text = group.description,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = AppTheme.colors.secondaryText,
                    style = AppTheme.typography.body,
                )
                // The agreement itself goes to onClickPush, so the caller knows which switch was
                // tapped.
                group.alarmList.forEach { agreement ->
                    ToggleRow(agreement.title, agreement.isOn, null, null, { onClickPush(agreement) })
                }
            }
        }
    }
}
