/*
 * Wraps any content in a top-start box and, while a message is present, draws a speech-bubble
 * label that lifts itself above that content through PopupOffsetLayout. Tapping the bubble only
 * calls onCloseTooltip, so the bubble stays until the caller passes a null message.
 */
package story.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.dp
import app.shape.BubbleShape
import app.ui2.AppColors
import app.ui2.LabelText

/**
 * 스토리 뷰어의 툴팁.
 * tooltipMsg가 있으면 콘텐츠 위에 툴팁을 띄운다.
 */
@Composable
fun StoryTooltip(
    tooltipMsg: String?,
    onCloseTooltip: () -> Unit,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Content is emitted first, so the bubble, declared later in the same Box, draws on top of
        // it.
        content()
        // 툴팁 높이와 간격만큼 위로 올려 콘텐츠 위에 렌더.
        if (tooltipMsg != null) {
            TooltipBubble(
                text = tooltipMsg,
                onCloseTooltip = onCloseTooltip,
                modifier = Modifier.layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    // The bubble reports its own measured size, so the Box still sizes around it,
                    // while placement shifts it up by its height plus 8 dp.
                    layout(
                        placeable.width,
                        placeable.height,
                        placementBlock = PopupOffsetLayout(placeable, this, 8.dp),
                    )
                },
            )
        }
    }
}

@Composable
fun TooltipBubble(
    text: String,
    onCloseTooltip: () -> Unit,
    modifier: Modifier,
) {
    // The label's click is routed to onCloseTooltip and drawn in a yellow arrow-bubble shape.
    LabelText(
        text = text,
        modifier = modifier,
        color = AppColors.YELLOW_100,
        onClick = onCloseTooltip,
        shape = BubbleShape.Arrow(18),
    )
}
