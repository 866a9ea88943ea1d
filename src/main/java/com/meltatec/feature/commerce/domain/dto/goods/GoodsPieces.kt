/*
 * Nests measurement data: a Measurement holds two lists of Size, sizes and extractedSizes, and
 * each Size is a list of MeasureValue.
 */
package com.meltatec.feature.commerce.domain.dto.goods

data class GoodsPieces(
    val measurement: Measurement,
) {
    data class Measurement(
        val sizes: List<Size>,
        val extractedSizes: List<Size>,
    )

    data class Size(
        val measureValues: List<MeasureValue>,
    )

    /**
     * Ties a value to a named Spot; because value is nullable, a spot can carry no number.
     */
    data class MeasureValue(
        val value: Double?,
        val spot: Spot,
    )

    data class Spot(
        val name: String,
    )
}
