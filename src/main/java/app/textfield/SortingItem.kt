/*
 * Draws one row of a sort option list, and the whole padded row is tappable through the throttled
 * click modifier. The selected flag decides the text style and colour, and whether a red check
 * icon appears at the end.
 */
package app.textfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garlatec.android.R
import app.ui.clickableThrottleLegacy
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTypography

@Composable
internal fun SortingItem(text: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // clickableThrottleLegacy comes before padding(16.dp), so the padding is part of the tap
        // target.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clickableThrottleLegacy(true) { onClick() }
                    .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the text take the remaining width, so the check icon, when shown,
            // sits at the right edge.
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                style = if (selected) AppTypography.subtitle1 else AppTypography.body3,
                color =
                    if (selected) {
                        // Selected rows pair subtitle1 with selectedTextColor, while other rows
                        // use body3 with textColor.
                        AppTheme.semanticColor.selectedTextColor
                    } else {
                        AppTheme.semanticColor.textColor
                    },
            )
            // Unselected rows add no icon, so their text fills the full width.
            if (selected) {
                Icon(
                    painter = painterResource(R.drawable.icon_check),
                    contentDescription = "체크 아이콘",
                    modifier = Modifier.size(20.dp),
                    tint = AppColors.Red300,
                )
            }
        }
    }
}
