/*
 * Declares the Retrofit endpoints for live stories: fetching one story or a profile's story
 * summary, uploading, editing and deleting stories, marking them read, liking and unliking them,
 * listing, adding, removing and reporting their goods, posting and fetching prompt answers, and
 * recording onboarding sticker clicks. Every call is a suspend function, so it must be invoked
 * from a coroutine, and a non-2xx response reaches the caller as a thrown exception rather than as
 * a return value. Calls with no declared return type show success only by completing without
 * throwing.
 */
package com.meltatec.feature.ralnenia_live_story.data.api

import com.meltatec.feature.ralnenia_live_story.data.dto.RequestCalvaNoOnboardStickerClick
import com.meltatec.feature.ralnenia_live_story.data.dto.RequestCalvaNoPromptAnswer
import com.meltatec.feature.ralnenia_live_story.data.dto.RequestCalvaNoStoryGoods
import com.meltatec.feature.ralnenia_live_story.data.dto.RequestCalvaNoStoryUpdate
import com.meltatec.feature.ralnenia_live_story.data.dto.RequestCalvaNoStoryUpload
import com.meltatec.feature.ralnenia_live_story.data.dto.ResponseCalvaNoAnswerDetail
import com.meltatec.feature.ralnenia_live_story.data.dto.ResponseCalvaNoPromptAnswer
import com.meltatec.feature.ralnenia_live_story.data.dto.ResponseCalvaNoStoryActionResult
import com.meltatec.feature.ralnenia_live_story.data.dto.ResponseCalvaNoStoryDetail
import com.meltatec.feature.ralnenia_live_story.data.dto.ResponseCalvaNoStoryGoodsList
import com.meltatec.feature.ralnenia_live_story.data.dto.ResponseCalvaNoStorySummary
import com.meltatec.feature.ralnenia_live_story.data.dto.ResponseCalvaNoStoryUpload
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Paths with a leading slash resolve against the host root, replacing any path in the base URL,
 * while paths without one are appended to the base URL's path. A null query value on the summary
 * call is left out of the URL, and each id in the story list is sent as its own repeated
 * story_sno_list parameter. The story action call takes its whole URL from the caller, and an
 * absolute URL there ignores the base URL. Goods removal uses the generic HTTP annotation because
 * Retrofit's DELETE annotation does not allow a request body.
 */
interface CalvaNoStoryAPI {

    // 스토리 단건 조회
    @GET("/api/v3/ralnenia-live/stories/{story_sno}/")
    suspend fun getStory(
        @Path("story_sno") storySno: Long,
    ): ResponseCalvaNoStoryDetail

    // 프로필의 스토리 요약 조회
    @GET("/api/v3/ralnenia-live/profiles/{profile_sno}/stories/summary/")
    suspend fun getStorySummary(
        @Path("profile_sno") profileSno: Long,
        @Query("include_expired") includeExpired: Boolean?,
        @Query("story_sno_list") storySnos: List<Long>?,
    ): ResponseCalvaNoStorySummary

    // 스토리 업로드
    @POST("/api/v3/ralnenia-live/stories/")
    suspend fun uploadStory(
        @Body body: RequestCalvaNoStoryUpload,
    ): ResponseCalvaNoStoryUpload

    // 온보딩 스티커 클릭
    @POST("ralnenia-live/stories/{story_sno}/onboard-sticker-click/")
    suspend fun clickOnboard(
        @Path("story_sno") storySno: Long,
        @Body body: RequestCalvaNoOnboardStickerClick,
    )

    // 프롬프트 응답 생성
    @POST("ralnenia-live/prompt-answers/")
    suspend fun postPromptAnswer(
        @Body body: RequestCalvaNoPromptAnswer,
    ): ResponseCalvaNoPromptAnswer

    // 사용자 답변 단건 조회
    @GET("ralnenia-live/prompt-answers/{answer_sno}/")
    suspend fun getAnswer(
        @Path("answer_sno") answerSno: Long,
    ): ResponseCalvaNoAnswerDetail

    // 전달받은 URL 로 스토리 작업 요청
    @POST
    suspend fun postStoryAction(
        @Url url: String,
    ): ResponseCalvaNoStoryActionResult

    // 스토리 열람
    @POST("ralnenia-live/stories/{story_sno}/read/")
    suspend fun readStory(
        @Path("story_sno") storySno: Long,
    )

    // 스토리 좋아요
    @POST("ralnenia-live/stories/{story_sno}/like/")
    suspend fun likeStory(
        @Path("story_sno") storySno: Long,
    )

    // 스토리 좋아요 취소
    @POST("ralnenia-live/stories/{story_sno}/unlike/")
    suspend fun unlikeStory(
        @Path("story_sno") storySno: Long,
    )

    // 스토리 상품 조회
    @GET("ralnenia-live/stories/{story_sno}/goods/")
    suspend fun getStoryGoods(
        @Path("story_sno") storySno: Long,
    ): ResponseCalvaNoStoryGoodsList

    // 스토리 상품 등록
    @POST("ralnenia-live/stories/{story_sno}/goods/")
    suspend fun addStoryGoods(
        @Path("story_sno") storySno: Long,
        @Body body: RequestCalvaNoStoryGoods,
    )

    // 스토리 상품 삭제
    @HTTP(method = "DELETE", path = "ralnenia-live/stories/{story_sno}/goods/", hasBody = true)
    suspend fun removeStoryGoods(
        @Path("story_sno") storySno: Long,
        @Body body: RequestCalvaNoStoryGoods,
    )

    // 스토리 상품 신고
    @POST("ralnenia-live/stories/{story_sno}/goods/reports/")
    suspend fun reportStoryGoods(
        @Path("story_sno") storySno: Long,
    )

    // 스토리 수정
    @PUT("ralnenia-live/stories/{story_sno}/")
    suspend fun updateStory(
        @Path("story_sno") storySno: Long,
        @Body body: RequestCalvaNoStoryUpdate,
    ): ResponseCalvaNoStoryUpload

    // 스토리 삭제
    @DELETE("ralnenia-live/stories/{story_sno}/")
    suspend fun deleteStory(
        @Path("story_sno") storySno: Long,
    )

}
