/*
 * Assembles an immutable order info request through Builder, which is the only way to create one
 * because the constructor is private; cart snos and options are given when the builder is made,
 * and coupon and postcode through chained setters.
 */
package com.garlatec.android.domain.dto.order

class OrderInfoRequest private constructor(
    val cartSnoArray: List<Long>?,
    val options: String?,
    val postcode: String?,
    val couponSno: Long?
) {

    class Builder(
        private var cartSnoArray: List<Long>? = null,
        private var options: String? = null
    ) {
        /**
         * These stay null unless their setters run, and build passes that null through.
         */
        private var couponSno: Long? = null
        private var postcode: String? = null

        fun build(): OrderInfoRequest =
            OrderInfoRequest(
                cartSnoArray = cartSnoArray,
                options = options,
                postcode = postcode,
                couponSno = couponSno
            )

        fun setCouponSno(couponSno: Long): Builder {
            this.couponSno = couponSno
            return this
        }

        fun setPostcode(postcode: String): Builder {
            this.postcode = postcode
            return this
        }
    }
}
