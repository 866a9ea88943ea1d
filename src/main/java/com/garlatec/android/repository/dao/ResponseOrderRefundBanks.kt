package com.garlatec.android.repository.dao

import com.meltatec.feature.ably.data.dao.order.ResponseBank

/** The banks a refund can be paid into (orders/refund_banks). */
@com.meltatec.arch.network.RuntimeKeep
data class ResponseOrderRefundBanks(
    val banks: List<ResponseBank>,
)
