/*
 * Produces item content for a row of recent search keywords. Each keyword is drawn as a 36dp-high
 * BorderedButton that gets false as its first argument and colors only for its disabled content,
 * border and background.
 */
package app.search.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.BorderedButton
import app.ui2.ThemeColors
import com.meltatec.feature.ably.domain.dto.SearchKeyword

internal fun RecentKeywordItem(
    keywords: List<SearchKeyword.Recent>,
    onClick: (SearchKeyword.Recent) -> Unit
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val item = keywords[index]
    BorderedButton(
        false,
        modifier = Modifier
            .height(36.dp)
            .clickableThrottle(true) {
                // The click reports only the keyword, not its index, unlike the beauty keyword
                // items. It goes through clickableThrottle on the modifier rather than through the
                // button itself.
                onClick(item)
            },
        text = item.keyword,
        colors = ThemeColors.colorsOf(
            disabledContent = AppTheme.getSemanticColor().textPrimary,
            disabledBorder = AppTheme.getSemanticColor().textSecondary,
            disabledBackground = AppColors.White
        )
    )
}
