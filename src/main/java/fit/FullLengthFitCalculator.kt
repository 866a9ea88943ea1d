/*
 * Builds a full-length fit for a goods item from the user's height and a per-goods level and score
 * held in the category repository. It returns null when the goods has no category or no score;
 * otherwise it picks the body part nearest the target of height times score minus level.
 */
package fit

import app.repository.CategoryRepository
import com.meltatec.feature.ably.domain.dto.goods.fit.GoodsFullLengthFit
import kotlin.math.abs
import kotlin.math.roundToInt
import user.UserSession

class FullLengthFitCalculator(
    val userRepository: UserSession,
    val goodsFullLengthFitRepository: CategoryRepository,
) {

    suspend fun createFit(goodsId: Long, level: Int?, keep: Boolean): GoodsFullLengthFit? {
        if (!goodsFullLengthFitRepository.hasCategory(goodsId)) return null

        if (keep && level != null) {
            goodsFullLengthFitRepository.setCategoryLevel(level, goodsId)
        }

        val user = userRepository.getCurrentUser()
        val userHeight = user?.height
        // 164 is the fallback height. isUserHeightDefaultValue records that it was used.
        val height = userHeight ?: 164
        // The level comes from the argument, else loadCategory, else categoryLevel; only the first
        // two decide isFullLengthDefaultValue.
        val selectedLevel = level ?: goodsFullLengthFitRepository.loadCategory(goodsId)
        val fitLevel = selectedLevel ?: goodsFullLengthFitRepository.categoryLevel(goodsId)
        val fitScore = goodsFullLengthFitRepository.categoryScore(goodsId)

        // A missing score returns null even after a kept level was stored above.
        if (fitScore == null) return null

        val result =
            if (fitLevel != null) {
                BodyPartDistanceModel(height).distances
                    .map { (part, rawDistance) ->
                        val distance = (rawDistance - (height * fitScore - fitLevel)).roundToInt()

                        DistanceResult(
                            part = part,
                            distance = distance,
                            absDistance = abs(distance)
                        )
                    }
                    .minBy { it.absDistance }
            } else {
                null
            }

        val recommendedCategory = goodsFullLengthFitRepository.findCategory(goodsId)

        return GoodsFullLengthFit(
            height = height,
            fullLength = fitLevel,
            nearBodyPart = result?.part,
            distanceFromBodyPart = result?.distance,
            isUserHeightDefaultValue = userHeight == null,
            isFullLengthDefaultValue = selectedLevel == null,
            standardCategoryName = recommendedCategory?.name ?: "",
        )
    }
}
