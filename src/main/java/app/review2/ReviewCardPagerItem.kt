/*
 * Draws one pager page as a review information card for the item at that page index. Taps on the
 * card go to onCardClick, and taps on the image go to onDetailClick. A display-tracking modifier,
 * tagged for Sentry, calls onImpression with the item.
 */
package app.review2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.state.RetainedHolderProvider
import app.compose.state.trackDisplayDefaults
import androidx.compose.foundation.pager.PagerScope
import com.meltatec.feature.commerce.domain.entity.goods.ReviewCardItem
import io.sentry.compose.SentryModifier
import io.sentry.compose.SentryModifier.sentryTag

class ReviewCardPagerItem(
    private val items: List<ReviewCardItem>,
    private val onCardClick: (ReviewCardItem) -> Unit,
    private val onDetailClick: (ReviewCardItem) -> Unit,
    private val onImpression: (ReviewCardItem) -> Unit
) {
    @Composable
    operator fun invoke(
        pagerScope: PagerScope,
        page: Int
    ) {
        // page must be a valid index into items; an out-of-range page throws here.
        val item = items[page]
        // The lambdas capture this page's item, so each callback receives the card that was
        // actually tapped or shown.
        ReviewInformationCardLayout(
            imageUrl = item.image?.url,
            title = item.title,
            isBest = item.isBest,
            subtitle = item.description,
            onClick = { onCardClick(item) },
            onImageClick = { onDetailClick(item) },
            modifier = Modifier.sentryTag("ReviewCardListPager").then(
                Modifier.trackDisplayDefaults(item, RetainedHolderProvider.retainedHolder()) {
                    onImpression(item)
                }
            )
        )
    }
}
