/*
 * Issues points for a target through PointAPI and ignores the response.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.api.PointAPI
import network.ApiProvider
import app.repository.ProductRepository as PointRepository

/**
 * 포인트 관련 repository impl
 */
class PointRepositoryImpl(
    apiProvider: ApiProvider
) : PointRepository, ApiProvider by apiProvider {

    /**
     * Built once through the delegated ApiProvider's createApi.
     */
    private val pointApi = createApi(PointAPI::class.java)

    override suspend fun registerPoint(target: Long) {
        pointApi.issuePoint(target)
    }
}
