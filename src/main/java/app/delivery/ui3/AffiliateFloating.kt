/*
 * Shows a pill-shaped floating button with a small icon and an HTML-formatted label, where the
 * share icon keeps blinking into a money icon. A looping coroutine flips a boolean. An animated
 * alpha follows that boolean over 200 ms. The two stacked icons use that alpha and its complement,
 * so at rest only one of them is visible.
 */
package app.delivery.ui3

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.suspendClickable
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.insets.drawColoredShadow
import app.insets.htmlToAnnotatedString
import com.garlatec.android.R
import kotlinx.coroutines.delay

@Composable
fun AffiliateFloating(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Blink target, remembered so the loop's writes survive recomposition.
    val moneyState = remember { mutableStateOf(false) }
    // Each flip animates over 200 ms, the same as the holds below, so a blink reaches full opacity
    // just as it turns back.
    val moneyAlpha by animateFloatAsState(
        targetValue = if (moneyState.value) 1f else 0f,
        animationSpec = tween(200),
        label = "moneyAlpha"
    )

    // Keyed on Unit, the loop starts once when the button enters composition and is cancelled when
    // it leaves.
    LaunchedEffect(Unit) {
        while (true) {
            // One cycle is 1500 + 200 + 400 + 200 = 2300 ms: a pause, then two quick blinks of the
            // money icon.
            delay(1_500)
            moneyState.value = true
            delay(200)
            moneyState.value = false
            delay(400)
            moneyState.value = true
            delay(200)
            moneyState.value = false
        }
    }

    // The shadow is drawn before the clip so the circle doesn't cut it off, and padding comes last
    // so it sits inside the background.
    Row(
        modifier = modifier
            .drawColoredShadow(AppColors.shadow, cornerRadius = 0.dp, shadowRadius = 12.dp, shadowDy = 4.dp)
            .clip(CircleShape)
            .suspendClickable(true, onClick)
            .background(AppTheme.getSemanticColor().floatingBackground)
            .padding(horizontal = 14.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The money icon fades in over the share icon while the other fades out
        Box {
            Image(
                painter = painterResource(R.drawable.icon_goods_share_money),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .alpha(moneyAlpha)
            )
            Icon(
                painter = painterResource(R.drawable.icon_share),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .alpha(1f - moneyAlpha),
                tint = AppTheme.getSemanticColor().floatingContent
            )
        }
        // The label is converted from HTML into an annotated string before display.
        Text(
            text = text.htmlToAnnotatedString(),
            color = AppTheme.getSemanticColor().floatingContent,
            style = AppTypography.body1,
        )
    }
}
