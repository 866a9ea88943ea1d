/*
 * Derives a distance for each body part as a fixed fraction of a given height.
 */
package fit

import com.meltatec.feature.ably.domain.dto.goods.fit.GoodsMeasureBodyPart

data class BodyPartDistanceModel(val height: Int) {

    /**
     * For height 164, WAIST is 103.32, while INSTEP stays 5.0 at any height.
     */
    val distances = mapOf(
        GoodsMeasureBodyPart.WAIST to height * 0.63,
        GoodsMeasureBodyPart.HIP to height * 0.55,
        GoodsMeasureBodyPart.KNEE to height * 0.30,
        GoodsMeasureBodyPart.ANKLE to height * 0.09,
        GoodsMeasureBodyPart.INSTEP to 5.0,
    )
}
