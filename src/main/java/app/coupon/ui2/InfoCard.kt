package app.coupon.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottleLegacy
import app.ui.components.TextRow
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.garlatec.android.R

/**
 * InfoCard
 *
 * 제목과 아이콘 버튼이 위치하는 카드 섹션입니다.
 *
 * 구성 요소:
 * - 제목 텍스트
 * - 물음표 버튼: 제목 뒤쪽 (description이 있을 때만 표시)
 *
 * @param modifier 외부 modifier
 * @param title 표시할 제목 문자열
 * @param description null이 아니면 물음표 버튼을 표시
 * @param onClick 물음표 버튼 클릭 시 실행될 콜백
 */
@Composable
fun InfoCard(
    modifier: Modifier = Modifier,
    title: String,
    description: String?,
    onClick: () -> Unit
) {
    // The padding follows the caller's modifier, so caller modifiers apply outside the 20/16dp
    // insets.
    TextRow(
        title = title,
        modifier = modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 16.dp),
        style = AppTypography.subtitle3.copy(color = AppTheme.colors.textPrimary),
        content = {
            description?.let {
                // Only whether description is null matters; its text is never shown here. Clip
                // comes before clickable so the touch feedback follows the clipped shape. Padding
                // after clickable keeps the full 32dp touch target while the icon draws in 32 −
                // 2×6 = 20dp.
                Image(
                    painter = painterResource(R.drawable.icon_tooltip),
                    contentDescription = "도움말 버튼",
                    modifier = Modifier
                        .size(32.dp)
                        .clip(androidx.compose.foundation.shape.CircleShape)
                        .clickableThrottleLegacy(
                            true,
                            onClick = onClick
                        )
                        .padding(6.dp)
                )
            }
        }
    )
}
