package com.meltatec.feature.ably.viewmodel.viewmodel.uistate.coupon

/**
 * The cart coupon screen's tabs, in order: the member's coupons for the chosen cart lines (tab 0), then the
 * coupons those lines can still download.
 */
data class CouponPagerInfo(val pages: List<CouponPage>) {

    companion object {
        fun forCart(cartSnos: List<Long>) = CouponPagerInfo(
            listOf(CouponPage(CouponPage.Type.MY_COUPON, cartSnos), CouponPage(CouponPage.Type.DOWNLOAD_COUPON, cartSnos)),
        )
    }
}

/** One tab of the cart coupon screen: its kind and the cart lines whose coupons it loads. */
data class CouponPage(val type: Type, val cartSnos: List<Long>) {
    enum class Type { MY_COUPON, DOWNLOAD_COUPON }
}
