/*
 * Draws a right-aligned column of live-stream controls: camera-switch and mute buttons, then
 * coupon and product registration rows that each pair a label bubble with a plus button.
 * ControlBar holds no state of its own. Each click goes straight to a caller callback, and the
 * mute text and both badges only change when the caller recomposes with new values.
 * showViewerCount draws the badges and must be called inside a Box, because it aligns itself
 * within that scope.
 */
package app.live.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.shape.BubbleShape
import app.ui2.AppColors
import app.ui2.AppTypography
import app.ui2.LabelText

@Composable
fun ControlBar(
    isMuted: Boolean,
    viewerCount: Int,
    likeCount: Int,
    onSwitchCamera: () -> Unit,
    onToggleMute: () -> Unit,
    onProductRegistration: () -> Unit,
    onCouponRegistration: () -> Unit,
    modifier: Modifier
) {
    // Alignment.End keeps the label rows and the lone buttons flush with the right edge, with 10dp
    // between each child.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.End
    ) {
        // 카메라 전환 + 음소거 버튼
        IconButton(
            onClick = onSwitchCamera,
            modifier = Modifier.size(48.dp).clip(CircleShape)
        ) {
            Text(text = "전환")
        }

        IconButton(
            onClick = onToggleMute,
            modifier = Modifier.size(48.dp).clip(CircleShape)
        ) {
            // The text is driven only by isMuted, so onToggleMute must lead to a new isMuted value
            // or the label never changes.
            Text(text = if (isMuted) "음소거" else "음성")
        }

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            LabelText(
                text = "할인 쿠폰 등록",
                color = AppColors.Black.copy(alpha = 0.8f),
                shape = BubbleShape.Rounded(7)
            )

            // The Box stacks the badge on top of the 48dp button, so the badge can sit in the
            // button's top-right corner.
            Box {
                IconButton(
                    onClick = onCouponRegistration,
                    modifier = Modifier.size(48.dp).clip(CircleShape)
                ) {
                    Icon(imageVector = Icons.Filled.Add, contentDescription = null)
                }
                // The coupon button's badge shows likeCount.
                showViewerCount(count = likeCount)
            }
        }

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            LabelText(
                text = "상품 등록",
                color = AppColors.Black.copy(alpha = 0.8f),
                shape = BubbleShape.Rounded(7)
            )

            Box {
                IconButton(
                    onClick = onProductRegistration,
                    modifier = Modifier.size(48.dp).clip(CircleShape)
                ) {
                    Icon(imageVector = Icons.Filled.Add, contentDescription = null)
                }
                // The product button's badge shows viewerCount, so a count of 0 leaves this button
                // without a badge.
                showViewerCount(count = viewerCount)
            }
        }
    }
}

// 버튼 우측 상단에 표시되는 개수 배지 (0 이하이면 표시하지 않음)
@Composable
fun BoxScope.showViewerCount(
    count: Int
) {
    if (count > 0) {
        // A 16dp black circle inset 4dp from the top and end of the parent Box, with the number
        // centred in it.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 4.dp, end = 4.dp)
                .size(16.dp)
                .background(AppColors.Black, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "$count",
                color = AppColors.White,
                style = AppTypography.body2
            )
        }
    }
}
