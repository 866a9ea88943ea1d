/*
 * Shows an ad creative image that animates in while the tracker's display info is non-null and
 * animates out when it becomes null. The tracker's state flow drives visibility, and the image
 * reports layout appearance, image load success or failure and clicks back to the same tracker, so
 * it both feeds this composable and receives its events.
 */
package app.ui.anchor

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.state.RetainedHolderProvider
import app.compose.state.trackDisplay
import app.ui.clickableThrottle
import app.callbacks2.AsyncImage
import ads.AdDisplayStep
import ads.AdDisplayTracker

@Composable
fun AdBanner(
    state: AdDisplayTracker,
    modifier: Modifier = Modifier,
) {
    // Collected with the lifecycle, so updates pause while the owner is below the started state
    // and the last value is kept.
    val ad by state.displayInfo.collectAsStateWithLifecycle()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AnimatedVisibility(visible = ad != null) {
            // During the exit animation the content can still compose after ad turns null; this
            // check then draws nothing.
            ad?.let { adDisplayInfo ->
                val adImageUrl = adDisplayInfo.creativeMediaLink
                val retainedHolder = RetainedHolderProvider.retainedHolder()
                // LayoutAppear comes from trackDisplay's onDisplay callback, apart from ImageLoad,
                // which fires only when AsyncImage succeeds.
                val trackingModifier = Modifier
                    .trackDisplay(
                        adDisplayInfo,
                        retainedHolder,
                        10L,
                        0.1f,
                        onDisplay = { state.onStep(AdDisplayStep.LayoutAppear) }
                    )
                    .fillMaxHeight(1f)
                    .run {
                        // A ratio of 2.0 makes the full-height image twice as wide as tall; null
                        // leaves the modifier unchanged.
                        when (val it = adDisplayInfo.creativeMediaRatio) {
                            null -> { this }
                            else -> { // 지정되어 있으면 고정 비율로 사용
                                this.aspectRatio(ratio = it.toFloat())
                            }
                        }
                    }

                AsyncImage(
                    model = adImageUrl,
                    modifier = trackingModifier.clickableThrottle(true, onClick = state::onClick),
                    onSuccess = { state.onStep(AdDisplayStep.ImageLoad) },
                    onError = { state.onStep(AdDisplayStep.ImageError) },
                    crossfade = false,
                )
            }
        }
    }
}
