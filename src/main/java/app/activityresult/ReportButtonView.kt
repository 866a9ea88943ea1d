package app.activityresult

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui2.AppTheme

/**
 * The "report the price" link of the option sheet, at [alignment] in a full-width row; drawn only
 * while [state] is reportable, and a tap goes to [ReportButton.onClick].
 */
@Composable
fun ReportButton(state: ReportButton, modifier: Modifier, alignment: Alignment) {
    val reportable by state.reportable.collectAsState()
    if (!reportable) return
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = alignment) {
        Text(
            text = "이상 판매가 제보하기",
            modifier = Modifier.clickable(onClick = state::onClick),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.caption1,
        )
    }
}
