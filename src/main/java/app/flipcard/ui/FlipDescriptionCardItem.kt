/*
 * Shows a card whose content swaps to a new item through a Y-axis flip. When nextLoggableCard
 * changes, the effect waits flipDelayMillis, animates from 0 to 180 degrees and swaps the shown
 * item at the halfway point. animateFlipped holds the item on screen and feeds both the content
 * and the click callback. A click handler is attached only while isFlipping is false.
 */
package app.flipcard.ui

import androidx.compose.animation.core.animate
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.ui.suspendClickable
import com.meltatec.feature.ably.domain.dto.component.item.FlipDescriptionCard
import com.meltatec.util.entity.logging.LoggableItem
import kotlinx.coroutines.delay

/**
 * 뒤집기 애니메이션을 통해 설명 카드를 전환해 보여주는 카드입니다.
 */
@Composable
fun FlipDescriptionCardItem(
    discountVisible: Boolean,
    nextLoggableCard: LoggableItem<FlipDescriptionCard>,
    flipDelayMillis: Int,
    onClick: (LoggableItem<FlipDescriptionCard>) -> Unit,
    modifier: Modifier = Modifier,
) {
    val isFlipping = remember { mutableStateOf(false) }
    // Keyed on the card and discountVisible, so a change to either resets the rotation to 0
    // degrees.
    val animRotateCard = remember(nextLoggableCard, discountVisible) { mutableFloatStateOf(0f) }
    val animateFlipped = remember { mutableStateOf(nextLoggableCard) }
    val enable = remember { mutableStateOf(true) }

    // 새 카드가 들어오면 회전하면서 표시 중인 카드를 교체한다
    LaunchedEffect(nextLoggableCard) {
        // Skips the flip when the incoming card already equals the shown one, as on first
        // composition.
        if (animateFlipped.value == nextLoggableCard) return@LaunchedEffect
        enable.value = false
        isFlipping.value = true
        delay(flipDelayMillis.toLong())
        animate(initialValue = 0f, targetValue = 180f) { value, _ ->
            animRotateCard.floatValue = if (value >= 90f) value - 180f else value
            if (value >= 90f && animateFlipped.value != nextLoggableCard) {
                animateFlipped.value = nextLoggableCard
            }
        }
        isFlipping.value = false
        enable.value = true
    }

    LaunchedEffect(Unit) {
        enable.value = true
    }

    val flipDescriptionCard = remember {
        derivedStateOf { animateFlipped.value.item as FlipDescriptionCard }
    }

    val shape = RoundedCornerShape(4.dp)
    var cardModifier = modifier.fillMaxWidth().padding(4.dp)
    // 회전 중에는 클릭을 받지 않는다
    if (!isFlipping.value) {
        cardModifier = cardModifier.suspendClickable(true) { onClick(animateFlipped.value) }
    }

    Card(
        modifier = cardModifier.graphicsLayer { rotationY = animRotateCard.floatValue },
        shape = shape,
        elevation = 3.dp,
    ) {
        // Passes the state holders instead of plain values, so the content reads the latest shown
        // card and discount flag.
        FlipDescriptionCardContent(
            itemState = animateFlipped,
            discountVisible = rememberUpdatedState(discountVisible),
        )()
    }
}
