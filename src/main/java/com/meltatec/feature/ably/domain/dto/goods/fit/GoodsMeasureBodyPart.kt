/*
 * Lists body parts for length fits, each with a Korean label in krName.
 */
package com.meltatec.feature.ably.domain.dto.goods.fit

enum class GoodsMeasureBodyPart(val krName: String) {
    WAIST("배꼽"),
    HIP("엉덩이"),
    KNEE("무릎"),
    ANKLE("발목"),
    INSTEP("발등");
}
