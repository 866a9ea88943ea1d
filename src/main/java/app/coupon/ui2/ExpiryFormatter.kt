package app.coupon.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * 만료 시각까지 남은 시간을 사람이 읽기 쉬운 형태의 텍스트로 변환합니다.
 *
 * 동작 방식:
 * - 남은 시간이 1일 미만일 때만 텍스트 표시 (other cases return null)
 *
 * @param expiredAt 만료 시각
 * @return 포맷팅된 만료 텍스트 (ex. "5분 남음", "2시간 남음") 또는 null (이미 만료되었거나 1일 이상 남은 경우)
 */
@Composable
fun formatRemainingTime(expiredAt: Date): String? = remember(expiredAt) {
    // remember is keyed only on expiredAt, so the current time is read once per key and the text
    // does not count down while expiredAt stays the same.
    val currentMillis = Date().time
    val expiryMillis = expiredAt.time
    val remainingMillis = expiryMillis - currentMillis

    // 현재 시간보다 만료 시간이 과거인 경우
    if (remainingMillis < 0) return@remember null

    // toDays truncates, so 23h59m left gives 0 days and falls through to "23시간 남음".
    val days = TimeUnit.MILLISECONDS.toDays(remainingMillis).toInt()
    if (days > 0) return@remember null // 1일 이상 남은 경우 텍스트 표시 생략

    val hours = TimeUnit.MILLISECONDS.toHours(remainingMillis).toInt()
    if (hours > 0) return@remember "${hours}시간 남음"

    // Reached only under one hour; 90 minutes left already returned "1시간 남음".
    val minutes = TimeUnit.MILLISECONDS.toMinutes(remainingMillis).toInt()
    if (minutes > 0) return@remember "${minutes}분 남음"

    "1분 남음" // 1분 미만도 1분으로 표시
}
