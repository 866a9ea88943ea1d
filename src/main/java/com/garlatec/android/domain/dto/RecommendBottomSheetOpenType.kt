/*
 * Defines two open types, and fromValue returns CART only for 0 and LIKE for every other value, so
 * 1 and 5 both give LIKE.
 */
package com.garlatec.android.domain.dto

enum class RecommendBottomSheetOpenType(val value: Int) {
  CART(0),
  LIKE(1);

  companion object {
    fun fromValue(value: Int): RecommendBottomSheetOpenType {
      return if (value == 0) {
        CART
      } else {
        LIKE
      }
    }
  }
}
