/*
 * Renders one related search query as a bordered button that is always selected, with a
 * transparent background. A click reports the query and its list position to onQueryClick.
 */
package app.filter.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.BorderedButton
import app.ui2.ThemeColors
import com.meltatec.feature.ably.domain.dto.SearchKeyword

@Composable
fun RelatedQueryItem(
    index: Int,
    item: SearchKeyword.RelatedQuery,
    onQueryClick: (Int, SearchKeyword.RelatedQuery) -> Unit,
) {
    val query = item.query

    // Only the enabled slots are set here, whereas CheckboxFilterItem also fills the disabled
    // ones.
    val colors = ThemeColors.colorsOf(enabledContent = AppTheme.semanticColor.textDefault, enabledBackground = Color.Transparent, enabledBorder = AppTheme.semanticColor.borderDefault)
    val padding = PaddingValues(horizontal = 10.dp, vertical = 6.dp)
    // index is not used for drawing; it is only passed on when the button is clicked.
    val modifier = Modifier.clickableThrottle(enabled = true, onClick = { onQueryClick(index, item) })

    BorderedButton(
        selected = true,
        modifier = modifier,
        text = query,
        padding = padding,
        colors = colors,
    )
}
