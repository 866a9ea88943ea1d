/*
 * Renders a number that rolls from a previous string to a new one. An Animatable keyed on both
 * strings starts at 0 when they differ and runs to 1 over 500 ms. While it runs, each character
 * pair is drawn by RollingChar; afterwards, plain Text is shown. RollingChar moves the old
 * character up and out of a clipped box while the new one rises into place.
 */
package app.coupon.progress

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextStyle

// =============================================================================
// RollingNumberText
// =============================================================================

/**
 * 숫자 텍스트가 변경될 때 롤링 액션을 적용하는 컴포넌트.
 *
 * @param text 표시할 텍스트
 * @param rollingText 이전 텍스트. [text] 와 다르면 이 값에서 [text] 로 롤링한다.
 */
@Composable
fun RollingNumberText(
    text: String,
    rollingText: String?,
    style: TextStyle,
    modifier: Modifier = Modifier,
) {
    // Keying on both strings creates a fresh Animatable on any change. A null or equal rollingText
    // starts at 1, so no roll happens.
    val animationProgress = remember(text, rollingText) {
        Animatable(if (rollingText != null && rollingText != text) 0f else 1f)
    }
    val ready = remember(animationProgress) {
        // derivedStateOf recomposes only when this flips, not on every animation frame.
        derivedStateOf { animationProgress.value < 1f }
    }

    // A new Animatable relaunches this effect, which cancels the earlier animation.
    LaunchedEffect(animationProgress) {
        animationProgress.animateTo(1f, tween(durationMillis = 500, easing = CouponProgressEasing))
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        if (ready.value && rollingText != null) {
            // Both strings are left-padded with spaces so digits align from the right. For
            // example, "99" to "100" pairs " 99" with "100".
            val len = maxOf(text.length, rollingText.length)
            val leftChars = text.padStart(len)
            val rightChars = rollingText.padStart(len)
            leftChars.forEachIndexed { i, l ->
                val r = rightChars[i]
                // Passing the fraction as a lambda defers reading it to the graphicsLayer block,
                // avoiding recomposition each frame.
                RollingChar(leftChar = l, rightChar = r, fraction = { animationProgress.value }, style = style)
            }
        } else {
            Text(text = text, maxLines = 1, style = style)
        }
    }
}

@Composable
fun RollingChar(
    leftChar: Char,
    rightChar: Char,
    fraction: () -> Float,
    style: TextStyle,
) {
    // Unchanged characters are drawn static.
    if (leftChar == rightChar) {
        Text(text = leftChar.toString(), style = style)
        return
    }

    Box(
        modifier = Modifier.clipToBounds(),
        contentAlignment = Alignment.TopStart,
    ) {
        // 이전 문자
        Text(
            text = rightChar.toString(),
            modifier = Modifier.graphicsLayer {
                // At fraction 0 the old character is in place. At 1 it has moved up by its full
                // height, out of the clipped box.
                translationY = -fraction() * size.height
            },
            style = style,
        )

        // 새 문자: 아래에서 올라와 제자리에 멈춘다.
        Text(
            text = leftChar.toString(),
            modifier = Modifier.graphicsLayer {
                // At fraction 0.5 the new character sits half its height below its final spot.
                translationY = (1f - fraction()) * size.height
            },
            style = style,
        )
    }
}
