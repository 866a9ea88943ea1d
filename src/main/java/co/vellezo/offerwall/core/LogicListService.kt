package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.data.dto.AdsData
import co.vellezo.offerwall.core.data.dto.BannersData
import co.vellezo.offerwall.core.data.dto.ConfigsData
import co.vellezo.offerwall.core.data.dto.PlacementsData
import co.vellezo.offerwall.core.data.dto.PopupsData
import co.vellezo.offerwall.core.data.dto.TagsData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 광고 API 호출을 위한 SDK 레벨의 추상 인터페이스입니다.
 */
internal interface LogicListService {
    /**
     * 광고 목록을 불러옵니다.
     *
     * @param from 광고 요청 호출 주체
     * @return 광고 데이터를 포함한 Response
     */
    @GET("api/ads")
    suspend fun getAds(
        @Query("from") from: String
    ): Response<AdsData>

    /**
     * 배치 배열를 가져옵니다.
     *
     * @return 배치 데이터
     */
    @GET("api/placements")
    suspend fun getPlacements(): PlacementsData

    /**
     * 앱 애플리케이션 설정을 가져옵니다.
     *
     * @return 앱 애플리케이션 설정 데이터
     */
    @GET("api/pub_app_configs")
    suspend fun getConfigs(): ConfigsData

    /**
     * 팝업를 가져옵니다.
     *
     * @return 팝업 데이터
     */
    @GET("api/popups")
    suspend fun getPopups(): PopupsData

    /**
     * 배너 배열를 가져옵니다.
     *
     * @return 배너 데이터
     */
    @GET("api/banners")
    suspend fun getBanners(): BannersData

    /**
     * 태그를 가져옵니다.
     *
     * @return 태그 데이터
     */
    @GET("api/tags")
    suspend fun fetchTags(): TagsData
}
