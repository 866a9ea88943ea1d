/*
 * Renders one ReviewState as a column: the review's first image on top, then the writer, the
 * joined options and the text in a padded block beneath. Each part is drawn only when its field is
 * present. A review with no images starts with the text block.
 */
package com.garlatec.android.compose.widget.userstyle

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.ui2.AppColors
import app.ui2.AppTypography
import coil3.compose.AsyncImage
import com.meltatec.feature.ably.viewmodel.state.review.ReviewState

/**
 * One review of the style feed: its first photo (at the review's aspect ratio), the writer, the
 * option bought and the review's text.
 */
@Composable
fun StyleReviewItem(state: ReviewState) {
    val review = state.review
    Column(modifier = Modifier.fillMaxWidth().background(AppColors.white).padding(bottom = 20.dp)) {
        // Null images and an empty list both give null here, which skips the image.
        val image = review.images?.firstOrNull()
        if (image != null) {
            // aspectRatio requires a positive ratio, so a missing or non-positive one falls back
            // to square. A ratio of 0.75 on a 360dp width gives a 480dp tall image, cropped to
            // fill.
            AsyncImage(
                model = image,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(review.representativeImageAspectRatio?.takeIf { it > 0f } ?: 1f)
                    .background(AppColors.Grey100),
            )
        }
        Column(modifier = Modifier.padding(horizontal = 15.dp)) {
            Spacer(modifier = Modifier.height(12.dp))
            review.writer?.let { Text(text = it, style = AppTypography.subtitle3, color = AppColors.Grey800) }
            // Options ["Black", "M"] show as "Black / M"; an empty list draws nothing.
            review.goodsOption?.takeIf { it.isNotEmpty() }?.let {
                Text(text = it.joinToString(" / "), style = AppTypography.caption1, color = AppColors.Grey600)
            }
            review.contents?.let {
                // The spacer sits inside let, so the gap appears only when there is text.
                Spacer(modifier = Modifier.height(8.dp))
                Text(text = it, style = AppTypography.body2, color = AppColors.Grey700)
            }
        }
    }
}
