/*
 * Groups hot deals with a title, status and start and end dates; unlike the goods DTOs, no field
 * has a default.
 */
package com.garlatec.android.domain.dto.hotdeal

import com.garlatec.android.domain.dto.Hotdeal
import java.util.Date

/**
 * fastestCouponHour, listId and listParams are the only nullable fields.
 */
data class HotDealPremiums(val title: String, val status: Int, val hotdeals: List<Hotdeal>,
    val startedAt: Date, val endedAt: Date, val hasTomorrowHotdeals: Boolean,
    val fastestCouponHour: Int?, val listId: String?, val listParams: String?)
