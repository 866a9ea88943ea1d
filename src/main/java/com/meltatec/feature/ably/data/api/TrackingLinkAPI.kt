package com.meltatec.feature.ably.data.api

import com.meltatec.feature.ably.data.dao.trackinglink.RequestCreateTrackingLink
import com.meltatec.feature.ably.data.dao.trackinglink.ResponseCreateTrackingLink
import com.meltatec.feature.ably.data.dao.trackinglink.ResponseTrackingLinkContent
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface TrackingLinkAPI {

    /**
     * # 트래킹 링크 생성
     *
     * UTM 캠페인에서 사용하실 단축 Tracking URL을 생성하고, 추적 가능한 ID를 부여합니다.
     */
    @POST("tracking-links/")
    suspend fun createTrackingLink(
        @Body body: RequestCreateTrackingLink
    ): ResponseCreateTrackingLink

    /**
     * # 트래킹 링크 컨텐츠 조회(= UTM에 따른 랜딩 설정 값)
     *
     * 트래킹 링크의 화면 구성 설정을 리턴합니다.
     */
    @GET("tracking-links/{content_key}/")
    suspend fun getTrackingLinkContent(
        @Path("content_key") key: String
    ): ResponseTrackingLinkContent

    @POST("tracking-links/access-logs/")
    suspend fun postAccessLogs(
        @Body body: RequestBody
    )
}
