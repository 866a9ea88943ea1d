/*
 * Builds a lazy-list block that emits one bordered button per recommended keyword, each reporting
 * its keyword through `onClick` on a throttled tap.
 */
package app.search.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import app.ui2.AppColors
import app.ui2.BorderedButton
import app.ui2.ThemeColors
import com.meltatec.feature.ably.domain.dto.SearchKeyword

/**
 * Returns a lambda instead of emitting items, so nothing is composed until the caller invokes it
 * inside a lazy list's content. The keyword text also serves as the button's accessibility
 * description.
 */
fun recommendedKeywordItems(
    recommends: List<SearchKeyword.Recommend>,
    onClick: (SearchKeyword.Recommend) -> Unit
): LazyListScope.() -> Unit = {
    items(recommends) { recommend ->
        BorderedButton(
            false,
            text = recommend.keyword,
            padding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
            colors = ThemeColors.colorsOf(
                enabledBackground = AppColors.Blue700,
                enabledContent = AppColors.Slate900,
                disabledBackground = AppColors.Slate900
            ),
            modifier = Modifier.semantics { contentDescription = recommend.keyword }
                .clickableThrottle(true) { onClick(recommend) }
        )
    }
}
