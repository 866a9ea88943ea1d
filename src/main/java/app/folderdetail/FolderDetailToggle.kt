/*
 * Shows the header row of a folder detail list: a count label on the left and, for some delivery
 * types, an on/off toggle on the right. FilterToggleInFolderDetail collects three flows from
 * FolderDescriptorViewModel and remembers a click handler. It then passes plain values to
 * FilterToggleInFolderDetailContent, which only lays them out.
 */
package app.folderdetail

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.meltatec.feature.ably.domain.dto.DeliveryToggleType
import com.garlatec.android.R
import app.delivery2.FolderDescriptorViewModel
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.filter.ui.DeliveryTypeToggleButton
import androidx.compose.ui.semantics.stateDescription

@Composable
fun FilterToggleInFolderDetail(
    folderDetailToggleState: FolderDescriptorViewModel,
    selected: Boolean,
    modifier: Modifier = Modifier,
) {
    val toggleCount by folderDetailToggleState.toggleCountState.collectAsState()
    // The loading flow supplies the toggle's on state and pagedItems supplies the toggle type.
    // OnClickToggleReference also reads loading to compute the new value.
    val isToggleOn by folderDetailToggleState.loading.collectAsState()
    val toggleType by folderDetailToggleState.pagedItems.collectAsState()
    // Keyed on the view model, so one handler instance is reused across recompositions.
    val onClickToggle = remember(folderDetailToggleState) {
        OnClickToggleReference(folderDetailToggleState)
    }
    FilterToggleInFolderDetailContent(
        toggleCount = toggleCount,
        isToggleOn = isToggleOn,
        isEmptyFolder = selected,
        toggleType = toggleType,
        onClickToggle = onClickToggle,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .height(52.dp),
    )
}

@Composable
fun FilterToggleInFolderDetailContent(
    toggleCount: Int,
    isToggleOn: Boolean,
    isEmptyFolder: Boolean,
    toggleType: DeliveryToggleType?,
    onClickToggle: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the label all the width the toggle leaves over, and maxLines = 1 keeps
        // it to a single line within the row.
        Text(
            text = stringResource(id = R.string.like_count_format, toggleCount),
            color = AppTheme.colors.textSub,
            maxLines = 1,
            style = AppTypography.subtitle2,
            modifier = Modifier
                .weight(1f),
        )

        // No toggle is drawn when the type is null or the folder is flagged empty; the caller
        // passes its selected argument as that flag.
        if (toggleType != null && !isEmptyFolder) {
            when (toggleType) {
                DeliveryToggleType.TODAY,
                DeliveryToggleType.GROUP_FAST,
                DeliveryToggleType.SHAK,
                -> DeliveryTypeToggleButton(
                    isOn = remember(isToggleOn) { { isToggleOn } },
                    color = AppTheme.semanticColor.accent,
                    semanticsProperties = { stateDescription = toggleType.value },
                    modifier = Modifier,
                    spacing = 4.dp,
                    onClickToggle = onClickToggle,
                )

                // For THIRD_PL the row shows only the label.
                DeliveryToggleType.THIRD_PL,
                -> Unit
            }
        }
    }
}
