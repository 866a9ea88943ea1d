/*
 * Checks whether one goods item can be reported, and files a report with a caller-built body. The
 * report call reads no response body.
 */
package com.meltatec.feature.ably.data.api

import com.meltatec.feature.commerce.domain.dto.report.GoodsReportable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import okhttp3.RequestBody

interface ReportAPI {
    @GET("reports/goods/{goods_sno}/")
    suspend fun getGoodsReportable(
        @Path("goods_sno") goodsSno: Long,
    ): GoodsReportable

    @POST("reports/goods/")
    suspend fun reportGoods(
        @Body body: RequestBody,
    )
}
