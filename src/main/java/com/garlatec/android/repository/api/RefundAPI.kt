/*
 * Retrofit endpoint that returns the refund bank list as a single response.
 */
package com.garlatec.android.repository.api

import com.garlatec.android.repository.dao.ResponseOrderRefundBanks
import io.reactivex.Single
import retrofit2.http.GET

interface RefundAPI {

    @GET("orders/refund_banks/")                   // 은행 정보 가져오기 (환불요청시 필요)
    fun getBanks(): Single<ResponseOrderRefundBanks>

}
