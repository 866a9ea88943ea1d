package com.garlatec.android.compose.screen.setting

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.AppTopBarScaffold
import app.ui2.BackButton
import com.garlatec.android.R

/**
 * The settings menu of my page: each row only forwards its click to the view model, which opens
 * the screen behind it (or signs the member out). [profileSummary] is the member's body and skin
 * profile in one line ("" when none is set), shown under its row.
 */
@Composable
fun SettingScreen(
    profileSummary: String,
    onClickProfile: () -> Unit,
    onClickManageMyAddress: () -> Unit,
    onClickRegisterPointOfContact: () -> Unit,
    onClickAlarmControl: () -> Unit,
    onClickLogout: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AppTopBarScaffold(
        modifier = modifier,
        title = stringResource(R.string.setting_title),
        navigationIcon = { BackButton() },
    ) {
        Column(modifier = Modifier.padding(vertical = 8.dp)) {
            SettingRow(stringResource(R.string.setting_profile), profileSummary, onClickProfile)
            SettingRow(stringResource(R.string.setting_manage_address), "", onClickManageMyAddress)
            SettingRow(stringResource(R.string.setting_point_of_contact), "", onClickRegisterPointOfContact)
            SettingRow(stringResource(R.string.setting_alarm_control), "", onClickAlarmControl)
            SettingRow(stringResource(R.string.logout), "", onClickLogout)
        }
    }
}

/** One menu row: its title, a second line when [description] is not empty, the whole row clickable. */
@Composable
private fun SettingRow(
    title: String,
    description: String,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickableThrottle { onClick() }
            .padding(horizontal = 16.dp, vertical = 14.dp),
    ) {
        Text(text = title, style = AppTheme.typography.title)
        if (description.isNotEmpty()) {
            Text(text = description, color = AppTheme.colors.secondaryText, style = AppTheme.typography.body)
        }
    }
}
