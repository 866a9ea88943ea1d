/*
 * Pairs a body part with its signed rounded distance and that distance's magnitude.
 */
package fit

import com.meltatec.feature.ably.domain.dto.goods.fit.GoodsMeasureBodyPart

data class DistanceResult(
    val part: GoodsMeasureBodyPart,
    val distance: Int,
    val absDistance: Int,
)
