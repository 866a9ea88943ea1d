/*
 * Draws the fixed caption telling the user they earn money when a friend buys through this link,
 * in the tertiary color with a 2.dp gap above.
 */
package app.share

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.AppTheme
import app.ui2.AppTypography

@Composable
fun RewardShareSubtitle(
    modifier: Modifier = Modifier,
) {
    Text(
        text = "이 링크로 친구가 구매하면 수익을 얻어요",
        modifier = modifier.padding(top = 2.dp),
        color = AppTheme.semanticColor.textTertiary,
        style = AppTypography.caption1
    )
}
