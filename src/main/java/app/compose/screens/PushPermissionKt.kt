/*
 * Renders a bordered row with a title and description column beside a switch, prompting the user
 * to allow push notifications. The switch is fully controlled: it shows the caller's checked value
 * and reports toggles only through onClick, so the caller must update checked for the switch to
 * move.
 */
@file:JvmName("PushPermissionKt")

package app.compose.screens

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garlatec.android.R
import app.ui2.AppTheme

@Composable
fun PushPermissionDialog(
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Padding order matters here. The 16dp horizontal and 6dp bottom padding sit outside the
    // border, while the last 16dp padding falls inside it and spaces the content from the rounded
    // outline.
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 6.dp)
            .fillMaxWidth()
            .border(1.dp, AppTheme.colors.border, RoundedCornerShape(8.dp))
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                text = stringResource(R.string.push_allow_title),
                style = AppTheme.typography.title
            )
            Text(
                text = stringResource(R.string.push_allow_content),
                color = AppTheme.colors.secondaryText,
                style = AppTheme.typography.body
            )
        }
        // The switch state is owned by the caller; any toggle just forwards the click.
        val onCheckedChange = remember(onClick) { { _: Boolean -> onClick() } }
        // SpaceBetween pushes this switch to the row's end. Only the checked thumb colour is
        // overridden; the other colours keep their defaults.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(checkedThumbColor = AppTheme.colors.accent)
        )
    }
}
