/*
 * Implements TrackingRepository over ReportAPI: saveTracking posts a report for a goods item, and
 * loadTracking fetches its GoodsReportable.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.api.ReportAPI
import network.ApiProvider
import com.meltatec.feature.commerce.domain.dto.report.GoodsReportable
import app.repository.TrackingRepository

class ReportApiClient(
    private val apiProvider: ApiProvider
) : TrackingRepository, ApiProvider by apiProvider {
    val reportApi = apiProvider.create(ReportAPI::class.java)

    override suspend fun saveTracking(goodsSno: Long, comments: String) {
        // The body holds goods_sno and comments converted by toRequestBody, and nothing from the
        // reply is returned.
        reportApi.reportGoods(
            mapOf(
                "goods_sno" to goodsSno,
                "comments" to comments
            ).toRequestBody()
        )
    }

    override suspend fun loadTracking(goodsSno: Long): GoodsReportable {
        // Returned exactly as the API gives it, with no mapping.
        return reportApi.getGoodsReportable(goodsSno)
    }
}
