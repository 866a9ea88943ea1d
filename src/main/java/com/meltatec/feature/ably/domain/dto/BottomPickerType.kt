/*
 * Sealed set of picker kinds, each carrying an optional starting value typed to what the picker
 * chooses.
 */
package com.meltatec.feature.ably.domain.dto

sealed class BottomPickerType<T>(
    val defaultValue: T?
) {

    class Height(height: Int?) : BottomPickerType<Int>(height)

    class Weight(weight: Int?) : BottomPickerType<Int>(weight)

    /**
     * TopSize is the only kind whose value is a BodySize rather than an Int.
     */
    class TopSize(topSize: BodySize?) : BottomPickerType<BodySize>(topSize)

    class BottomSize(bottomSize: Int?) : BottomPickerType<Int>(bottomSize)

    class ShoesSize(shoesSize: Int?) : BottomPickerType<Int>(shoesSize)
}
