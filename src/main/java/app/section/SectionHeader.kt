package app.section

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.AppTheme

/**
 * A goods detail section's header: the program's section header (app.ui.components.showSectionHeader) in its compact
 * form, its "all" button only when [showMoreButton], below a line when [showDivider].
 */
@Composable
fun showSectionHeader(
    title: String,
    onClickAll: () -> Unit,
    modifier: Modifier = Modifier,
    showMoreButton: Boolean,
    showDivider: Boolean,
) {
    Column(modifier = modifier) {
        if (showDivider) Divider(color = AppTheme.colors.divider)
        app.ui.components.showSectionHeader(title = title, onClickAll = onClickAll, showViewAll = showMoreButton, compact = true)
    }
}
