package app.delivery.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.meltatec.feature.ably.domain.dto.review.SampleReview

import io.sentry.compose.SentryModifier
import io.sentry.compose.SentryModifier.sentryTag

// Item content for a lazy list of reviews, looked up by index.
fun ReviewItemLambda(
    reviews: List<SampleReview>,
    onClick: (SampleReview) -> Unit,
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val review = reviews[index]
    val tag = "리뷰리스트/$index"
    val modifier = Modifier.sentryTag("<anonymous>").then(
        Modifier.testTag(tag),
    )
    SampleReviewItem(
        review = review,
        onClick = onClick,
        modifier = modifier,
    )
}
