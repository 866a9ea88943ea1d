/*
 * Carries the ResponseStackableCouponPromotion type to Gson as a named TypeToken subclass.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.dao.coupon.ResponseStackableCouponPromotion
import com.google.gson.reflect.TypeToken

class StackableCouponPromotionTypeToken :
    TypeToken<ResponseStackableCouponPromotion>()
