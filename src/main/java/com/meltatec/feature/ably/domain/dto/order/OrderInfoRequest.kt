/*
 * Builds the parameter map for an order-info request from carts, options, postcode, coupon and
 * gift flag. The constructor is private, so instances come only from Builder.build(). Cart list,
 * options and gift flag are fixed when the Builder is created, while coupon and postcode are set
 * through chained setters. toRequestMap always writes is_gift and adds each other key only when
 * its value is non-null.
 */
package com.meltatec.feature.ably.domain.dto.order

import app.json.JsonUtils
import com.google.gson.reflect.TypeToken

class OrderInfoRequest private constructor(
    val cartSnoArray: List<Long>?,
    val options: String?,
    val postcode: String?,
    val couponSno: Long?,
    val isGift: Boolean
) {

    fun toRequestMap(): Map<String, Any> {
        return buildMap {
            put(IS_GIFT, isGift)
            cartSnoArray?.let {
                put(
                    CARTS,
                    cartSnoArray.map { sno ->
                        mapOf(
                            SNO to sno,
                            CHANNEL to 0L
                        )
                    }
                )
            }
            // The options string is parsed by Gson as a JSON array of objects, and malformed JSON
            // makes fromJson throw.
            options?.let { put(OPTIONS, JsonUtils.getGson().fromJson(options, object : TypeToken<List<Map<String, Any>>>() {}.type)) }
            postcode?.let { put(POSTCODE, it) }
            couponSno?.let { put(COUPON_SNO, it) }
        }
    }

    private companion object {
        const val SNO = "sno"
        const val CARTS = "carts"
        const val CHANNEL = "channel"
        const val IS_GIFT = "is_gift"
        const val COUPON_SNO = "coupon_sno"
        const val OPTIONS = "options"
        const val POSTCODE = "postcode"
    }

    class Builder(
        private var cartSnoArray: List<Long>? = null,
        private var options: String? = null,
        private var isGift: Boolean = false
    ) {
        private var couponSno: Long? = null
        private var postcode : String? = null

        /**
         * Calling this again overwrites the earlier value, and leaving it unset keeps coupon_sno
         * out of the map.
         */
        fun setCouponSno(couponSno: Long): Builder {
            this.couponSno = couponSno
            return this
        }

        fun setPostcode(postcode: String): Builder {
            this.postcode = postcode
            return this
        }

        fun build(): OrderInfoRequest {
            return OrderInfoRequest(
                cartSnoArray = cartSnoArray,
                options = options,
                postcode = postcode,
                couponSno = couponSno,
                isGift = isGift
            )
        }
    }
}
