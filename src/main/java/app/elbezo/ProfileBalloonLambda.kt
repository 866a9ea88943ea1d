package app.elbezo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.AppColors
import com.meltatec.feature.ably.domain.dto.garnerix.ElbeZo

/**
 * 스케쥴 방송 영역
 */
internal fun scheduledBroadcastCardContent(
    broadcast: ElbeZo,
    onNotificationClick: () -> Unit,
): @Composable BoxScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.Black.copy(alpha = 0.3f))
            .padding(8.dp),
        contentAlignment = Alignment.Center,
    ) {
        // 스케쥴된 시간 뱃지
        renderScheduleLabel(broadcast, Modifier)
    }

    // 예약 알림 버튼
    renderNotificationButton(
        isChecked = broadcast.isSubscribed,
        onClick = onNotificationClick,
        modifier = Modifier.align(Alignment.BottomCenter),
    )
}
