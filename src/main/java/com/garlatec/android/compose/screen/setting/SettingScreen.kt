package com.garlatec.android.compose.screen.setting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui2.AppTheme
import app.ui2.AppTopBarScaffold
import app.ui2.BackButton
import com.garlatec.android.R

/**
 * The settings menu: one row per screen it opens (each also tagged with that screen's action), then
 * the app's version. Edit-my-info, personalization, pay and point-of-contact have no screen in the
 * app yet (no activity takes their actions), so they get no row.
 */
@Composable
fun SettingScreen(
    versionName: String,
    onClickEditMyInfo: () -> Unit,
    onClickManageMyAddress: () -> Unit,
    onClickMyPersonalization: () -> Unit,
    onClickPay: () -> Unit,
    onClickRegisterPointOfContact: () -> Unit,
    onClickAlarmControl: () -> Unit,
    onClickLogout: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AppTopBarScaffold(
        modifier = modifier,
        navigationIcon = { BackButton() },
    ) {
        Column(modifier = Modifier.padding(vertical = 8.dp)) {
            SettingRow(action = "ADDRESS_LIST", title = stringResource(R.string.address_list_title), onClick = onClickManageMyAddress)
            SettingRow(action = "ALARM_CONTROL", title = stringResource(R.string.alarm_control_title), onClick = onClickAlarmControl)
            SettingRow(action = "LOGOUT", title = stringResource(R.string.logout), onClick = onClickLogout)
            Text(
                text = versionName,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                color = AppTheme.colors.secondaryText,
                style = AppTheme.typography.body,
            )
        }
    }
}

/** One menu row: the whole row is the click target; [action] names the screen it opens. */
@Composable
private fun SettingRow(
    action: String,
    onClick: () -> Unit,
    title: String,
) {
    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 48.dp)
            .clickable(onClick = onClick)
            .testTag(action)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        style = AppTheme.typography.title,
    )
}
