/*
 * Shows two experiment switches bound to the laboratory view model. Its goodsLiked and gifEnabled
 * flows give each switch its state, and a tap calls the matching toggle method. The switches hold
 * no state of their own. What they show changes only when the view model's flows emit a new value.
 */
package com.garlatec.android.compose.screen.laboratory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui2.AppTheme
import app.ui2.AppTopBarScaffold
import app.ui2.BackButton
import com.garlatec.android.R
import com.meltatec.feature.ably.viewmodel.viewmodel.LaboratoryViewModel

/**
 * The laboratory: the experimental features a member can switch on or off (folders on every like,
 * animated goods images). Each switch shows the stored setting and flips it through the view model.
 */
@Composable
fun LaboratoryScreen(
    viewModel: LaboratoryViewModel,
    modifier: Modifier = Modifier,
) {
    // Collected only while the lifecycle is at least started; otherwise the last value stays
    // shown.
    val goodsLiked by viewModel.goodsLiked.collectAsStateWithLifecycle()
    val gifEnabled by viewModel.gifEnabled.collectAsStateWithLifecycle()
    AppTopBarScaffold(
        modifier = modifier,
        title = stringResource(R.string.laboratory_title),
        navigationIcon = { BackButton() },
    ) {
        Column(modifier = Modifier.padding(vertical = 8.dp)) {
            // This row shows goodsLiked and toggles through toggleFenbeRia; the next row pairs
            // gifEnabled with toggleGif.
            ExperimentRow(
                title = stringResource(R.string.laboratory_like_folder_title),
                description = stringResource(R.string.laboratory_like_folder_description),
                checked = goodsLiked,
                onToggle = viewModel::toggleFenbeRia,
            )
            ExperimentRow(
                title = stringResource(R.string.laboratory_gif_image_title),
                description = stringResource(R.string.laboratory_gif_image_description),
                checked = gifEnabled,
                onToggle = viewModel::toggleGif,
            )
        }
    }
}

/** One experiment: its name and what it does, and a switch that only forwards the toggle. */
@Composable
private fun ExperimentRow(
    title: String,
    description: String,
    checked: Boolean,
    onToggle: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the texts all the width the switch leaves, so a long description wraps
        // instead of pushing the switch off the row. The end padding keeps a gap before the
        // switch.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(text = title, style = AppTheme.typography.title)
            Text(text = description, color = AppTheme.colors.secondaryText, style = AppTheme.typography.body)
        }
        // The new checked value is dropped and onToggle is called with no argument. The switch
        // therefore flips on screen only once checked comes back changed from the caller.
        Switch(
            checked = checked,
            onCheckedChange = { onToggle() },
            colors = SwitchDefaults.colors(checkedThumbColor = AppTheme.colors.accent),
        )
    }
}
