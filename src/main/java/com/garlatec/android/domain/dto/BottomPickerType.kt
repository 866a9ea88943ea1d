/*
 * Describes what a bottom picker edits, with each subclass carrying its starting value in
 * defaultValue; only CartItemCount is non-null, and it also carries availableStock.
 */
package com.garlatec.android.domain.dto

sealed class BottomPickerType<T>(val defaultValue: T) {
    class Height(integer: Int?) : BottomPickerType<Int?>(integer)
    class Weight(integer: Int?) : BottomPickerType<Int?>(integer)
    class TopSize(size: BodySize?) : BottomPickerType<BodySize?>(size)
    class BottomSize(integer: Int?) : BottomPickerType<Int?>(integer)
    class ShoesSize(integer: Int?) : BottomPickerType<Int?>(integer)
    class CartItemCount(cartCount: Int, val availableStock: Int) : BottomPickerType<Int>(cartCount)
}
