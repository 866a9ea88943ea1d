/*
 * Keeps a random vote count in preferences and redraws it at most once per calendar day, based on
 * the stored update time.
 */
package app.main

import app.util.isSameDay
import kotlinx.coroutines.flow.first
import java.util.Date
import kotlin.random.Random

class LikeGoodsVoteCountLambda(private val viewModel: LikedGoodsViewModel) {
    suspend operator fun invoke() {
        // first() takes one current value. A null means no update time was stored, which forces a
        // refresh.
        val updateTime = viewModel.preferenceProvider
            .getLong("LIKE_GOODS_RANDOM_VOTE_COUNT_UPDATE_TIME")
            .first()
        val updateDate = updateTime?.let { Date(it) }
        // Refresh the random vote count once per day
        if (updateDate == null || !updateDate.isSameDay(Date())) {
            viewModel.preferenceProvider.edit {
                // The upper bound is excluded, so the count is between 800 and 999.
                putInt("LIKE_GOODS_RANDOM_VOTE_COUNT", Random.nextInt(800, 1000))
                putLong(Date().time, "LIKE_GOODS_RANDOM_VOTE_COUNT_UPDATE_TIME")
            }
        }
    }
}
