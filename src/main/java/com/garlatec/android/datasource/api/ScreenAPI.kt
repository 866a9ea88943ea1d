package com.garlatec.android.datasource.api

import com.garlatec.android.datasource.dao.filter.ResponseScreenFilter
import com.garlatec.android.datasource.dao.section.ResponseComponent
import com.garlatec.android.datasource.dao.section.ResponseComponentList
import com.garlatec.android.datasource.dao.section.ResponseComponentMeta

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Section의 정보를 제공해주는 API
 */
interface ScreenAPI {

    /**
     * 컴포넌트를 동적으로 증식하기위한 API
     *
     * @param screenName 화면이름(섹션이름)
     * @param componentId 해당화면에서 로드/증가시키고 싶은 컴포넌트
     * @param nextToken 페이지네이션을 위한 토큰
     * @param options 각 목록에서 설정해야될 필터(카테고리, 자동화 토큰)
     *
     * @see ResponseComponent
     */
    @GET("screens/{screen_name}/components/{component_id}/")
    fun components(
        @Path("screen_name") screenName: String,
        @Path("component_id") componentId: Long,
        @Query("next_token") nextToken: String?,
        @QueryMap options: Map<String, @JvmSuppressWildcards Any>
    ): Call<ResponseComponent>

    /**
     * 스크린의 메타 정보 조회
     *
     * @param sectionName 화면이름(섹션이름)
     * @param nextToken 페이지네이션을 위한 토큰
     *
     *  @see ResponseComponentMeta
     */
    @GET("screens/{screen_name}/meta/")
    fun screenMeta(
        @Path("screen_name") sectionName: String,
        @Query("next_token") nextToken: String?
    ): Call<ResponseComponentMeta>

    /**
     * 화면에 필요한 컴포넌트 정보를 받아오는 API
     *
     * @param screenName 화면이름(섹션이름)
     * @param nextToken 페이지네이션을 위한 토큰
     * @param options 각 목록에서 사용하는 자동화 토큰
     *
     * @see ResponseComponentList
     */
    @GET("screens/{screen_name}/")
    fun screens(
        @Path("screen_name") screenName: String,
        @Query("next_token") nextToken: String?,
        @QueryMap options: Map<String, @JvmSuppressWildcards Any>
    ): Call<ResponseComponentList>

    /**
     * 필터 기능을 적용하는 API
     *
     * @param filterToken 필터에 따라 다르게 응답하는 토큰
     * @param options 각 목록에서 사용하는 자동화 토큰
     *
     * @see ResponseScreenFilter
     */
    @GET("screens/filter_options/")
    fun screensFilter(
        @Query("filter_token") filterToken: String,
        @QueryMap options: Map<String, @JvmSuppressWildcards Any>
    ): Call<ResponseScreenFilter>
}
