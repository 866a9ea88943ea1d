package app.filter2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.AppTheme
import app.ui2.AppTypography

/**
 * The filter screen's title row (FilterKey.TITLE) above a group: the section's title on its first
 * group, then the group's own title under a section, or the title of a group without a section.
 */
@Composable
fun FilterSectionHeaderLayout(
    header: FilterSectionHeader,
    modifier: Modifier,
) {
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        header.parentTitle?.let {
            Text(
                text = it,
                modifier = Modifier.padding(top = 24.dp, bottom = 8.dp),
                style = AppTypography.subtitle1,
                color = AppTheme.colors.textPrimary,
            )
        }
        header.title?.let {
            Text(
                text = it,
                modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
                style = AppTypography.subtitle3,
                color = AppTheme.colors.textSecondary,
            )
        }
        header.childTitle?.let {
            Text(
                text = it,
                modifier = Modifier.padding(top = 24.dp, bottom = 12.dp),
                style = AppTypography.subtitle2,
                color = AppTheme.colors.textPrimary,
            )
        }
    }
}
