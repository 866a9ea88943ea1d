/*
 * Seeds the like count from the awaited goods detail, then adjusts it each time the liked flow
 * changes.
 */
package affiliate.viewmodel

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

internal suspend fun loadLikeCount(
    detailDeferred: Deferred<GoodsDetail>,
    viewModel: FenbeRiaViewModel,
    scope: CoroutineScope
) {
    val detail = detailDeferred.await()
    val basicLikeCount = detail.goods.score.likesCount
    viewModel.likeCountState.value = basicLikeCount

    // Cancelling first leaves only one collector. Otherwise each toggle would be counted twice.
    viewModel.likeJob?.cancel()
    viewModel.likeJob = scope.launch {
        // 첫 값은 건너뛰고, 좋아요가 토글될 때마다 +1/-1 반영
        viewModel.loading.drop(1).collect { liked ->
            viewModel.likeCountState.value = if (liked) {
                // Example: a count of 5 becomes 6 on like and 5 again on unlike. A count of 0 that
                // receives an unlike stays at 0.
                viewModel.likeCountState.value + 1
            } else {
                (viewModel.likeCountState.value - 1).coerceAtLeast(0)
            }
        }
    }
}
