/*
 * Full-width tappable option with centred text in subtitle3, framed by a grey 1dp BubbleShape
 * border whose bottom corners round only when selected.
 */
@file:JvmName("SelectableOptionLayoutKt")

package app.selectableoption

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import app.ui2.AppColors
import app.ui2.AppTypography

@Composable
fun SelectableOptionLayout(
    modifier: Modifier = Modifier,
    option: String,
    onClick: () -> Unit,
    selected: Boolean
) {
    // Selection changes only the border outline; the text style and border colour stay the same
    // either way. The clickable area includes the 16dp padding.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, AppColors.Grey300, BubbleShape(selected))
            .clickableThrottle(true, onClick)
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(text = option, style = AppTypography.subtitle3)
    }
}
