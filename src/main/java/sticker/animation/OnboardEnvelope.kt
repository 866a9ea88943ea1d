/*
 * Draws an onboarding sticker card tucked into an envelope, with the card moving up and down
 * without end and a caption below. A single infinite transition produces a vertical offset in dp,
 * and only the card reads it, through a graphics layer, so the envelope images and the layout stay
 * still. Inside the Box the card is drawn after the back image and before the front image, so the
 * front image covers the card's lower part.
 */
package sticker.animation

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent
import com.garlatec.android.R
import app.ui2.AppTheme

/**
 * The modifier parameter applies only to the outer Column. The images and the card inside it are
 * built from fresh Modifier chains.
 */
@Composable
fun OnboardEnvelope(
    sticker: StickerContent.Onboard,
    modifier: Modifier = Modifier,
) {
    // The transition is remembered across recompositions, so the loop keeps its phase instead of
    // restarting.
    val infiniteTransition = rememberInfiniteTransition(label = "onboardEnvelopeBounce")
    // The offset goes from -75 to -5 over 2000 ms and then reverses, so a full up-and-down cycle
    // takes 4000 ms. Negative values lift the card, so at -75 it sits 75 dp above its
    // bottom-aligned spot. The delegated value is read inside the graphicsLayer lambda, so each
    // frame updates only the layer.
    val bounceOffset by infiniteTransition.animateFloat(
        initialValue = -75f,
        targetValue = -5f,
        animationSpec =
            infiniteRepeatable(
                tween(
                    durationMillis = 2000,
                    easing = OnboardAnimationConstants.easing,
                ),
                repeatMode = RepeatMode.Reverse,
            ),
        label = "onboardEnvelopeBounceY",
    )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 75 dp top padding reserves space above the tallest child. That matches the size of
        // the card's highest lift.
        Box(
            modifier = Modifier.padding(top = 75.dp),
        ) {
            // This is the back layer: 278 dp wide and 278 / 0.8769716 ≈ 317 dp tall. FillBounds
            // stretches the drawable to exactly that box.
            Image(
                painter = painterResource(R.drawable.icVerifyBalanceMiddleSunglow),
                contentDescription = null,
                modifier =
                    Modifier
                        .align(Alignment.BottomCenter)
                        .width(278.dp)
                        .aspectRatio(0.8769716f),
                contentScale = ContentScale.FillBounds,
            )
            // The card sits between the envelope's back and front layers and bounces vertically.
            StickerCard(
                sticker,
                Modifier
                    .align(Alignment.BottomCenter)
                    .graphicsLayer { translationY = bounceOffset.dp.toPx() },
            )
            // This is the front layer: same width, but 278 / 1.2034632 ≈ 231 dp tall. Because it
            // is shorter than the back and aligned to the bottom, it covers only the lower part of
            // the card.
            Image(
                painter = painterResource(R.drawable.icVerifyBalanceMiddleFront),
                contentDescription = null,
                modifier =
                    Modifier
                        .align(Alignment.BottomCenter)
                        .width(278.dp)
                        .aspectRatio(1.2034632f),
                contentScale = ContentScale.FillBounds,
            )
        }
        // A fixed caption, not taken from the sticker. The Column's spacing places it 24 dp below
        // the Box.
        Text(
            text = "카드를 눌러 열어보세요",
            color = AppTheme.colors.buttonPrimaryContent,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.caption1Bold,
        )
    }
}
