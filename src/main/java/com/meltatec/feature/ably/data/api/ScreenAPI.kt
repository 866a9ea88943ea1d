package com.meltatec.feature.ably.data.api

import com.meltatec.feature.ably.data.dao.filter.ResponseScreenFilter
import com.meltatec.feature.ably.data.dao.section.ResponseComponent
import com.meltatec.feature.ably.data.dao.section.ResponseComponentActionResult
import com.meltatec.feature.ably.data.dao.section.ResponseComponentMeta
import com.meltatec.feature.ably.domain.dto.component.meta.NavigationBarItem
import com.google.gson.JsonObject
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

@JvmSuppressWildcards
interface ScreenAPI {
    /**
     * ## Screen Component API
     *
     * 해당 스크린에 종속된 컴포넌트만 반환합니다.
     */
    @GET("screens/{screen_name}/components/{component_id}/")
    suspend fun component(
        @Path("screen_name") name: String,
        @Path("component_id") componentId: Long,
        @Query("next_token") nextToken: String?,
        @QueryMap queryMap: Map<String, Any?>
    ): ResponseComponent

    @GET
    suspend fun componentActionResult(
        @Url url: String
    ): Response<ResponseComponentActionResult>

    /**
     * ## Screen API
     *
     * 해당 스크린의 저장된 모든 정보를 반환합니다.
     */
    @GET("screens/{screen_name}/")
    suspend fun screens(
        @Path("screen_name") name: String,
        @Query("next_token") nextToken: String?,
        @QueryMap filterQueryMap: Map<String, Any?>
    ): ResponseBody


    /**
     * ## Screen Filter API
     *
     * 해당 스크린에 대한 필터 정보를 반환합니다.
     */
    @GET("screens/filter_options/")
    suspend fun screensFilter(
        @Query("filter_token") filterToken: String?,
        @QueryMap filterQueryMap: Map<String, Any?>
    ): ResponseScreenFilter

    /**
     * # Screen META API
     *
     * 컴포넌트 유닛을 제외한 모든 메타 정보를 반환합니다.
     */
    @GET("screens/{screen_name}/meta/")
    suspend fun screenMeta(
        @Path("screen_name") name: String,
        @Query("next_token") nextToken: String?,
        @QueryMap queryMap: Map<String, Any?>
    ): ResponseComponentMeta

    /**
     * ## 아이템 그리드 컴포넌트 리스트 조회 API
     *
     * 아이템 그리드 컴포넌트 리스트를 반환합니다.
     */
    @GET
    suspend fun fetchItemList(
        @Url url: String
    ): Response<JsonObject>

    /**
     * # Fetch Text Icon Menu
     *
     * 텍스트 아이콘 컴포넌트의 Next API를 조회하여 객체를 반환합니다.
     */
    @GET
    suspend fun fetchTextIconMenu(
        @Url url: String,
    ): Response<NavigationBarItem.RefetchData>
}
