/*
 * Draws a pull-to-refresh header: a 72 dp strip that fades from the typo's parsed colour into the
 * theme background, with a looping spinner next to the styled title. RefreshTypoLayout pins this
 * header to the top of its box. It then shifts an opaque background panel and the caller's content
 * down by the same offset, so the header shows through the gap. The offset follows the pull
 * progress, or stays at full height while visible is true.
 */
package app.home.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.meltatec.feature.ably.domain.dto.component.meta.RefreshTypo
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.garlatec.android.R
import app.text.toAnnotatedString
import app.text.toSpanned
import app.ui2.AppTheme
import app.insets.parseColor

/**
 * The 24 dp bottom padding and BottomCenter alignment hold the spinner-and-title row near the
 * strip's lower edge.
 */
@Composable
fun RefreshTypoIndicator(
    visible: Boolean,
    typo: RefreshTypo,
    modifier: Modifier = Modifier,
) {
    // The parsed colour is cached per colour string, so recomposition does not parse it again.
    val borderColor = remember(typo.color) {
        typo.color.parseColor()
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(72.dp)
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        borderColor,
                        AppTheme.colors.background
                    )
                )
            )
            .padding(bottom = 24.dp),
        contentAlignment = Alignment.BottomCenter
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            RefreshTypoSpinner(visible = visible)

            Text(
                text = remember(typo.title) {
                    // The title markup goes to a spanned text and then to an annotated string,
                    // cached per title.
                    typo.title.toSpanned().toAnnotatedString()
                },
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.title
            )
        }
    }
}

/**
 * Needs a BoxScope receiver because its children use align and matchParentSize.
 */
@Composable
fun BoxScope.RefreshTypoLayout(
    visible: Boolean,
    pullProgress: Float,
    refreshTypo: RefreshTypo,
    modifier: Modifier = Modifier,
    content: @Composable (Modifier) -> Unit,
) {

    // Equals the indicator's 72 dp height, so an offset factor of 1 uncovers the whole header.
    val totalHeight = with(LocalDensity.current) { 72.dp.toPx() }

    // Negative progress is clamped to 0, but values above 1 are not capped. Example: progress 0.5
    // at density 3 gives 216 px * 0.5 = 108 px.
    val y = if (visible) 1f else pullProgress.coerceAtLeast(0f)
    val translationY = totalHeight * y

    // With zero offset the header is not composed at all.
    if (y > 0) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter),
        ) {
            RefreshTypoIndicator(
                visible = visible,
                typo = refreshTypo
            )
        }
    }

    val offsetModifier = remember(translationY) {
        Modifier.graphicsLayer {
            this.translationY = translationY
        }
    }

    // This panel is drawn after the header, so it hides the header except for the strip uncovered
    // by the offset.
    Box(
        modifier = Modifier
            .matchParentSize()
            .then(offsetModifier)
            .background(AppTheme.colors.background, RectangleShape)
    )

    val contentModifier = remember(translationY) {
        Modifier.graphicsLayer {
            this.translationY = translationY
        }
    }

    // The caller has to apply this modifier to its content, or the content stays put while the
    // panel moves.
    content(contentModifier)
}

@Composable
fun RefreshTypoSpinner(
    visible: Boolean,
    modifier: Modifier = Modifier
) {
    val composition = rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.refresh_spinner)
    )
    // Repeats effectively without end while visible is true. When it is false, progress stops
    // advancing.
    val progress = animateLottieCompositionAsState(
        composition.value,
        isPlaying = visible,
        iterations = Integer.MAX_VALUE
    )
    LottieAnimation(
        composition = composition.value,
        progress = { progress.value },
        modifier = modifier.size(24.dp)
    )
}
