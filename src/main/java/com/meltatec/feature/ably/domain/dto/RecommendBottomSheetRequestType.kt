/*
 * A closed set of two request kinds, so when expressions can cover both.
 */
package com.meltatec.feature.ably.domain.dto

sealed interface RecommendBottomSheetRequestType {
    data object LikeGoods : RecommendBottomSheetRequestType
    data object AddToCart : RecommendBottomSheetRequestType
}
