package com.meltatec.feature.ably.domain.dto

import com.google.gson.annotations.SerializedName

/**
 * Detail payload for one market, identified by sno. goodsImages is read from the "goods_images"
 * key, or from "represent_goods_images" when that alternate name is sent instead. Counts and
 * lastRank are non-null, while rank and filteredRank may be absent.
 */
data class MarketDetail(
    val sno: Long,
    //마켓 이름
    val name: String?,
    //마켓 설명
    val subName: String?,
    //마켓 상단 배경이미지
    val banner : String?,
    //마켓 프로필 이미지
    val image: String?,
    //마켓 배지
    val badge: String?,
    //해시태그
    val hashTag: String?,
    //인스타그램
    val instagram : String?,
    //즐겨찾기 정보
    val favorite: Favorite?,
    //마켓 즐겨찾기 수
    val favoritesCount: Int,
    //구매 만족 지수
    val purchasingSatisfactionRatio : Float,
    //마켓 찜하기 수
    val goodsLikesCount: Int,
    //새 상품 수
    val newGoodsCount: Int = 0,
    //추천 연령대
    val ageTags : List<String>?,
    //추천 스타일
    val styleTags : List<String>?,
    //마켓 유형
    val marketType: MarketType?,
    //랭킹에 노출되는 마켓 유형
    val rankingDisplayMarketType : MarketType?,
    //상품 이미지
    @SerializedName(alternate = ["represent_goods_images"], value = "goods_images")
    val goodsImages : List<String>?,
    //딥링크
    val deeplink: String?,
    //순위
    val rank: Int?,
    //지난 순위
    val lastRank : Int,
    //필터 적용 순위
    val filteredRank : Int?,
    //트로피 설명
    val trophyDescription : String?,
    val trophies : List<MarketTrophy>?,
    //사용 가능한 쿠폰 존재 여부
    val isExistUsableCoupon : Boolean?,
    //모델
    val models: List<Model>?,
    //마켓 상세 정보
    val information : List<MarketInformation>?,
    //마켓 후기 수
    val reviewsCount : Int,
    //추천 마켓 리스트 id
    val recommendedMarketListId : String?,
    //추천 마켓 리스트
    val recommendedMarkets : List<Market>?,
    val enableStyleReview: Boolean,
    //마켓 배송 유형
    val approvedDeliveryTypes : List<MarketApprovedDeliveryType>?,
) {
    /**
     * Builds a new Market on every read, and nothing is cached. Only the shared listing fields are
     * copied. rankingDisplayMarketType, coupon, models, information, reviews, recommendations,
     * style-review and delivery-type data are dropped.
     */
    val market: Market
        get() = Market(
            sno = sno,
            name = name,
            subName = subName,
            banner = banner,
            image = image,
            badge = badge,
            hashTag = hashTag,
            instagram = instagram,
            favorite = favorite,
            favoritesCount = favoritesCount,
            purchasingSatisfactionRatio = purchasingSatisfactionRatio,
            goodsLikesCount = goodsLikesCount,
            newGoodsCount = newGoodsCount,
            ageTags = ageTags,
            styleTags = styleTags,
            marketType = marketType,
            goodsImages = goodsImages,
            deeplink = deeplink,
            rank = rank,
            lastRank = lastRank,
            filteredRank = filteredRank,
            trophyDescription = trophyDescription,
            trophies = trophies
        )
}
