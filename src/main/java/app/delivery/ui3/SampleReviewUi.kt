/*
 * Renders a product-detail review section: a header with the review count, an optional
 * satisfaction line and a more button, above a horizontally scrolling row of review cards that
 * ends in a view-all button. GoodsDetailSampleReviewLayout is the only public entry point. It
 * decides whether anything is shown and routes each click to the nullable view model. Data flows
 * down as parameters and events flow back up through lambdas, with no state held here.
 */
package app.delivery.ui3

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import goodsdetail.GoodsDetailViewModel
import app.ui.components.ViewAllButton
import app.ui.divider.SectionDivider
import app.ui.suspendClickable
import app.callbacks2.AsyncImage
import app.insets.drawColoredShadow
import app.insets.HtmlSpanConverter.htmlToAnnotatedString as parseStyledText
import app.ui2.AppTheme
import com.meltatec.feature.ably.domain.dto.ReviewEval
import com.meltatec.feature.ably.domain.dto.review.SampleReview
import com.meltatec.feature.ably.domain.dto.GoodsReviewInfo
import com.garlatec.android.R

/**
 * Stacks the title above the card row. It fixes the Boolean argument to true for both the view-all
 * and the review-click callbacks, so callers of this function only ever receive true through those
 * paths. The more click passes through without any flag.
 */
@Composable
private fun GoodsDetailSampleReview(
    goodsReview: GoodsReviewInfo,
    sampleReviews: List<SampleReview>,
    onMoreClick: () -> Unit,
    onViewAllClick: (Boolean) -> Unit,
    onSampleReviewClick: (SampleReview, Boolean) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The count and the positive percentage both come from the same GoodsReviewInfo instance.
        SampleReviewTitle(
            reviewCount = goodsReview.count,
            satisfactionRate = goodsReview.positivePercent,
            onMoreClick = onMoreClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 4.dp)
        )
        // No modifier is passed here, so the row gets the default Modifier and relies on its own
        // content padding for spacing.
        SampleReviewContents(
            sampleReviews = sampleReviews,
            onViewAllClick = { onViewAllClick(true) },
            onReviewClick = { review -> onSampleReviewClick(review, true) },
        )
    }
}

/**
 * Shows the sample review section followed by a divider, only when there is at least one review
 * and the sample review list is not empty.
 */
@Composable
fun GoodsDetailSampleReviewLayout(
    getSampleReviewList: () -> List<SampleReview>,
    goodsReview: GoodsReviewInfo?,
    viewModel: GoodsDetailViewModel?,
    modifier: Modifier = Modifier,
) {
    // The supplier runs on every recomposition of this function. Its result is read once and
    // reused for both the visibility check and the rendering.
    val sampleReviews = getSampleReviewList()
    // A null goodsReview yields a count of 0, which gives false. A count of 3 with an empty list
    // also gives false. A count of 3 with 2 reviews gives true.
    val hasSampleReview = (goodsReview?.count ?: 0) > 0 && sampleReviews.isNotEmpty()
    // The explicit null check lets the compiler smart-cast goodsReview to non-null for the call
    // below, even though hasSampleReview already implies it.
    if (goodsReview != null && hasSampleReview) {
        Column(modifier = modifier) {
            GoodsDetailSampleReview(
                goodsReview = goodsReview,
                sampleReviews = sampleReviews,
                onMoreClick = { viewModel?.onClickSampleReviewMore() },
                onViewAllClick = { fromSampleReview ->
                    viewModel?.onClickAllSampleReview(fromSampleReview)
                },
                onSampleReviewClick = { review, fromSampleReview ->
                    viewModel?.onClickSampleReview(review, fromSampleReview)
                },
            )
            // The divider sits inside the conditional Column, so it is hidden together with the
            // section.
            SectionDivider()
        }
    }
}

@Composable
private fun SampleReviewContents(
    sampleReviews: List<SampleReview>,
    onViewAllClick: () -> Unit,
    onReviewClick: (SampleReview) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The 16dp content padding applies on all four sides. The 14dp spacing falls between cards and
    // also before the trailing view-all button.
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(16.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Cards are emitted in list order, one per review.
        items(sampleReviews) { review ->
            SampleReviewLayout(
                review = review,
                onClick = onReviewClick,
                modifier = Modifier,
            )
        }
        // The view-all button is always appended as the last item, after every card.
        item {
            ViewAllButton(onViewAllClick)
        }
    }
}

@SuppressLint("NewApi")
@Composable
private fun SampleReviewLayout(
    review: SampleReview,
    onClick: (SampleReview) -> Unit,
    modifier: Modifier,
) {
    // Modifier order matters here. The shadow and the rounded background are drawn before the
    // clip, and the width is fixed at 276dp. Because padding comes after suspendClickable, the
    // clickable region covers the full card, including its 16dp inset.
    Row(
        modifier = modifier
            .drawColoredShadow(
                color = AppTheme.palette.shadow,
                alpha = 0.12f,
                shadowRadius = 6.dp,
                shadowDy = 2.dp,
            )
            .background(AppTheme.colors.surface, RoundedCornerShape(6.dp))
            .clip(RoundedCornerShape(6.dp))
            .width(276.dp)
            .suspendClickable(true) { onClick(review) }
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Only the first image is shown. When the list is empty, no image slot is reserved and the
        // text column takes the full inner width.
        if (review.images.isNotEmpty()) {
            AsyncImage(
                review.images[0],
                Modifier
                    .size(54.dp)
                    .clip(RoundedCornerShape(4.dp)),
            )
        }
        // The weight takes the width left after padding, image and spacing. For example, 276 - 32
        // - 54 - 12 = 178dp, or 244dp when there is no image.
        Column(modifier = Modifier.weight(1f)) {
            Row(
                modifier = Modifier.padding(bottom = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Any evaluation other than GOOD, not just an explicit bad value, shows the is_bad
                // label.
                Text(
                    text = if (review.reviewEval == ReviewEval.GOOD) {
                        stringResource(R.string.is_good)
                    } else {
                        stringResource(R.string.is_bad)
                    },
                    style = AppTheme.typography.label,
                )
                // The badge is rendered only for reviews flagged as best. Otherwise the row holds
                // just the evaluation label.
                if (review.isBestReview) {
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(2.dp))
                            .background(AppTheme.palette.badgeBackground)
                            .padding(horizontal = 6.dp, vertical = 2.dp)
                    ) {
                        Text(
                            text = stringResource(R.string.best),
                            color = AppTheme.colors.badgeText,
                            style = AppTheme.typography.badge,
                        )
                    }
                }
            }
            // The review text is capped at two lines and ends in an ellipsis when it is longer.
            Text(
                text = review.contents,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.typography.body,
            )
        }
    }
}

/**
 * Lays out a weighted text column beside a trailing more button. The review count is always shown,
 * while the satisfaction line depends on a threshold.
 */
@Composable
private fun SampleReviewTitle(
    reviewCount: Int,
    satisfactionRate: Int,
    onMoreClick: () -> Unit,
    modifier: Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            // The formatted resource string is run through the HTML converter, so any markup it
            // contains renders as styled spans. The test tag lets UI tests locate this text.
            Text(
                text = parseStyledText(stringResource(R.string.review_count_format, reviewCount)),
                modifier = Modifier.testTag("리뷰카운트"),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.title,
            )
            // The cut-off is inclusive: a rate of 70 shows the line, while 69 hides it.
            if (satisfactionRate >= 70) {
                Text(
                    text = parseStyledText(
                        stringResource(R.string.review_satisfaction_format, satisfactionRate)
                    ),
                    color = AppTheme.colors.highlight,
                    style = AppTheme.typography.caption,
                )
            }
        }
        // The text column's weight(1f) pushes this button to the far end of the row.
        ViewAllButton(onMoreClick)
    }
}
