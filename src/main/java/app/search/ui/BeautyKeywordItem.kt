/*
 * Turns a keyword list into item content for a lazy row. Each index picks its keyword and shows it
 * as a badge icon, which reports the index and keyword on click.
 */
package app.search.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.iconlist.SearchBadgeShortIcon
import com.meltatec.feature.ably.domain.entity.search.SearchBeautyKeyword

/**
 * The returned lambda indexes keywords directly, so the item count passed to items must not exceed
 * keywords.size.
 */
internal fun BeautyKeywordItem(
    keywords: List<SearchBeautyKeyword>,
    onClick: (Int, SearchBeautyKeyword) -> Unit
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val item = keywords[index]
    SearchBadgeShortIcon(
        image = item.badge,
        name = item.name,
        caption = item.couponDiscount,
        badge = item.nudgingText,
        onClickIcon = { onClick(index, item) }
    )
}
