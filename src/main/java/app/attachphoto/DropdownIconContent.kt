/*
 * Shows an expandable chevron button whose label is the current value of selectedState. The caller
 * supplies whether the button is enabled and what a click does.
 */
package app.attachphoto

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.garlatec.android.R
import app.ui.expand.ExpandableButton

@Composable
fun DropdownIconContent(
    isEnabled: () -> Boolean,
    onClick: () -> Unit,
    selectedState: State<String>,
) {
    // The lambda is remembered once, so ExpandableButton gets a stable text provider that reads
    // selectedState only when it is invoked.
    val text = remember { { selectedState.value } }
    ExpandableButton(
        text = text,
        iconRes = R.drawable.icon_feat_photo_chevron_down,
        iconSize = 16.dp,
        isEnabled = isEnabled,
        onClick = onClick,
    )
}
