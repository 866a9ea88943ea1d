package com.garlatec.android.datasource.api

import com.garlatec.android.datasource.dao.review.RequestReviewFilterQueryMap
import com.garlatec.android.datasource.dao.review.ResponseReview
import com.garlatec.android.datasource.dao.review.ResponseReviewLike
import com.garlatec.android.datasource.dao.review.ResponseReviewList
import com.garlatec.android.datasource.dao.review.ResponseReviewPictureUpload
import com.garlatec.android.domain.dto.MyReviewSummary
import com.garlatec.android.domain.dto.ResponseUserStyle
import com.garlatec.android.domain.dto.ReviewOrderDetail
import com.garlatec.android.domain.dto.ReviewSummary
import com.garlatec.android.domain.dto.StyleFeed
import com.garlatec.android.domain.dto.UserStyleCategory
import com.garlatec.android.domain.dto.review.FormSubmitReview
import com.garlatec.android.domain.dto.review.ResponseReviewFilterTypes
import com.garlatec.android.domain.dto.review.ReviewImageList

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Query
import okhttp3.MultipartBody

interface ReviewAPI {

    /**
     * 상품의 리뷰리스트를 불러옵니다.
     *
     * 최초에 호출하시는 경우, cursor 값은 Null로 전달하시면 됩니다.
     * 응답 받으신 리뷰 중 가장 고유번호가 가장 작은 값이 cursor(lastSno)입니다.
     * 해당 값을 다음 호출에서 cursor로 전달하시면 다음 리뷰 내역을 받아올 수 있습니다.
     *
     * @param goodsId 상품ID
     * @param filter 리뷰 조회 조건
     *
     * @see ResponseReviewList
     */
    @GET("goods/{goods_sno}/reviews/")
    suspend fun get(
        @Path("goods_sno") goodsId: Long,
        @QueryMap filter: RequestReviewFilterQueryMap,
    ): ResponseReviewList

    /**
     * 상품의 필터링타입 리스트를 불러옵니다.
     *
     * @param goodsId 상품ID
     *
     * @see ResponseReviewFilterTypes
     */
    @GET("goods/{goods_sno}/reviews/filter/")
    fun getReviewFilterTypes(
        @Path("goods_sno") goodsId: Long,
    ): Call<ResponseReviewFilterTypes>

    /**
     * 상품의 리뷰 요약을 불러옵니다.
     *
     * 상품의 총 리뷰 개수, 사진 리뷰 개수, 평균 키, 평균 몸무게, 구매했던 평균 사이즈를 알려주고,
     * 상품만족도 구성별(사이즈, 재질, 디자인)로 평가자들의 피드백 퍼센테이지를 제공합니다.
     *
     * @param goodsId 상품ID
     *
     * @see ReviewSummary
     */
    @GET("goods/{goods_sno}/reviews/summary/")
    suspend fun getSummary(
        @Path("goods_sno") goodsId: Long,
    ): ReviewSummary

    /**
     * 상품의 리뷰의 사진만 불러옵니다.
     *
     * 파라미터 last_sno로 받아온 리뷰사진의 가장 낮은 sno(고유번호)를 전달합니다.
     * 최초 호출의 경우 Null을 전달하며,
     * 다음 호출부터는 응답 받은 리뷰사진 중 가장 고유번호가 낮은 값을 전달합니다.
     *
     * @param goodsId 상품ID
     * @param lastSno [이전 호출에서 응답 받은 리뷰이미지 중 가장 고유번호가 작은 값]
     *
     * @see ReviewImageList
     */
    @GET("goods/{goods_sno}/reviews/photo/")
    fun getPhotoReviews(
        @Path("goods_sno") goodsId: Long,
        @Query("last_sno") lastSno: Long?,
    ): Call<ReviewImageList>

    /**
     * 상품 리뷰를 작성합니다.
     *
     * 리뷰 작성 폼의 내용과 미리 업로드된 이미지의 고유번호들로 상품의 리뷰를 작성합니다.
     * 반드시 상품을 구매한 회원이 해당 상품의 리뷰를 작성해야하며,
     * returnd 값은 리뷰를 작성한 리뷰의 엔티티들의 정보들을 반환합니다.
     *
     * @param goodsId     상품ID
     * @param form_review 리뷰를 작성할 form
     *
     * @see FormSubmitReview
     * @see ResponseReview
     */

    @POST("goods/{goods_sno}/reviews/")
    fun submitReview(
        @Path("goods_sno") goodsId: Long,
        @Body form_review: FormSubmitReview,
    ): Call<ResponseReview>

    /**
     * 변경된 리뷰를 수정합니다.
     *
     * 리뷰 작성 폼의 내용과 미리 업로드된 이미지의 고유번호들로 상품의 리뷰를 수정합니다.
     * 반드시 상품을 구매한 회원이 해당 상품의 리뷰를 작성해야하며,
     * returnd 값은 수정한 리뷰의 엔티티들의 정보들을 반환합니다.
     *
     * @param reviewId 리뷰ID
     * @param form_modify_review 수정한 리뷰 엔티티들의 내용
     *
     * @see FormSubmitReview
     * @see ResponseReview
     */

    @PUT("reviews/{review_sno}/")
    fun submitModifiedReview(
        @Path("review_sno") reviewId: Long,
        @Body form_modify_review: FormSubmitReview,
    ): Call<ResponseReview>

    /**
     * 리뷰를 삭제합니다.
     *
     * 반드시 리뷰를 작성한 회원만 해당 리뷰를 삭제할 수 있습니다.
     * 200 응답은 성공적으로 삭제한것을 의미합니다.
     *
     * @param reviewId 리뷰ID
     */

    @DELETE("reviews/{review_sno}/")
    suspend fun delete(
        @Path("review_sno") reviewId: Long,
    )

    /**
     * 리뷰의 상세정보를 불러옵니다.
     *
     * 리뷰의 상세정보를 불러옵니다. 불러오는 경우는 대체로 리뷰를 수정할 수 있는 폼의 정보로 사용합니다.
     * 리뷰의 사진 정보들과 글, 평가 정보들을 알려줍니다.
     * 리뷰는 작성한 회원만 볼 수 있기 때문에 해당 회원이 아닌 경우 403 응답을 받습니다.
     *
     * @param reviewId 리뷰ID
     *
     * @see ResponseReview
     */

    @GET("reviews/{review_sno}/")
    fun getReviewDetail(
        @Path("review_sno") reviewId: Long,
    ): @JvmSuppressWildcards Call<ResponseReview>

    /**
     * 리뷰 작성가능 주문 정보를 불러옵니다.
     *
     * 작성가능한 후기작성 주문이 없는 경우 400을 반환합니다.
     * 후기작성 가능 목록은 최소 1개 이상이며, 최대 1개의 후기작성 주문 정보를 반환합니다.
     * top_sno 파라미터에 가장 상단의 최초 조회의 경우 0을 전달하고,
     * 이후로 다음 후기작성 목록을 더 부를경우 서버로부터 응답 받은 첫번째 아이템의 sno를 전달해야 정상적으로 다음 목록의 후기작성 주문을 불러올 수 있습니다.
     * (내림차순으로 내려가는 작동은 아직 구현되지 않았습니다, 단 한개의 후기작성 주문 만 불러와 이 후 이벤트시 활용할 수 있습니다.)
     *
     * @param top_sno 후기작성 가능 리스트의 가장 상단에 위치한 것!!! 최초 조회의 경우 0을 전달
     */
    @GET("members/me/unreviewed_orders/")
    fun getUnReviewedOrders(
        @Query("last_sno") top_sno: Long?,
    ): Call<List<ReviewOrderDetail>>

    /**
     * 내 리뷰목록을 불러옵니다.
     *
     * 내 리뷰를 모두 불러옵니다.
     *
     * @param last_sno 내 이전에 작성된 게시물의 sno를 의미함!!! 최초 조회의 경우 null 전달
     */
    @GET("members/me/reviews/")
    fun getMyReviews(
        @Query("last_sno") last_sno: Long?,
    ): Call<ResponseReviewList>

    /**
     * 내가 작성한 리뷰 요약을 불러옵니다.
     *
     * 내가 작성한 리뷰 개수 및 포인트 요약합계 입니다.
     */
    @GET("members/me/reviews_summary/")
    fun getReviewCountAndPoint(): Call<MyReviewSummary>

    /**
     * 마켓의 사용자 스타일을 불어옵니다.
     *
     * 특정 마켓의 스타일 피드(사용자 스타일 피드)를 조회합니다.
     *
     * @param market_sno 마켓의 고유번호
     * @param cursor 이전에 조회한 리스트의 마지막 고유번호 (최초의 경우 null)
     * @param categorySno 사용자 스타일 카테고리의 고유번호 (default all = 0)
     */
    @GET("markets/{market_sno}/style-feed/")
    fun getMarketStyleFeed(
        @Path("market_sno") market_sno: Long,
        @Query("category_sno") categorySno: Long?,
        @Query("cursor") cursor: Long?,
        @Query("order") order: String,
    ): Call<StyleFeed>

    /**
     * 마켓의 사용자 스타일 카테고리 목록을 불러옵니다.
     *
     * 해당 마켓 내부 각 섹션에 참조된 사용자 스타일 카테고리 목록입니다.
     *
     * @param marketSno 마켓의 고유번호
     */
    @GET("markets/{market_sno}/style-feed/categories/")
    suspend fun getMarketUserStyleCategory(
        @Path("market_sno") marketSno: Long,
    ): List<UserStyleCategory>

    /**
     * 마켓의 상단 스타일 리스트를 불러옵니다.
     *
     * 각 마켓 내에 스타일 피드 리스트를 호출하기위함입니다.
     *
     * @param marketSno 마켓의 고유번호
     */
    @GET("markets/{market_sno}/user-styles")
    fun getMarketUserStyle(
        @Path("market_sno") marketSno: Long,
    ): Call<ResponseUserStyle>

    /**
     * 리뷰에 대한 좋아요를 요청합니다.
     *
     * 01. 새로운 좋아요를 요청합니다.
     * 02. 로그인 사용자들에 대해서 요청을 보낼경우 로그인 사용자가 좋아요를 하지 않은 경우에만 좋아요를 저장합니다. 이미 했다면 새로 생성하지 않습니다.
     * 03. 특정 리뷰에 대한 좋아요 누른 사용자들의 정보를 가져옵니다. 로그인 사용자가 포함될 시, likedByMe 필드가 true 입니다.
     * 04. 추후 기획에 따라서 리뷰에 대한 좋아요 누를 사용자 정보는 상태를 저장해야할 수 있습니다. (예를 들어 차단, 퇴사, 비회원 등등)
     *
     * @param reviewSno 리뷰에 대한 고유번호
     */
    @POST("reviews/{review_sno}/like/")
    fun postLike(@Path("review_sno") reviewSno: Long): Call<ResponseReviewLike>

    /**
     * 리뷰에 대한 좋아요를 취소합니다.
     *
     * 01. 생성한 좋아요를 해제합니다.
     * 02. 로그인 사용자들에 대해서 요청을 보낼경우 좋아요 내역이 있는 경우 해당 좋아요를 취소합니다. (없는경우 그냥 놔둠.)
     * 03. 특정 리뷰에 대한 좋아요 누른 사용자들의 정보를 가져옵니다. 로그인 사용자가 포함될 시, likedByMe 필드가 true 입니다.
     * 04. 추후 기획에 따라서 리뷰에 대한 좋아요 누를 사용자 정보는 상태를 저장해야할 수 있습니다. (예를 들어 차단, 퇴사, 비회원 등등)
     *
     * @param reviewSno 리뷰에 대한 고유번호
     */
    @DELETE("reviews/{review_sno}/like/")
    fun deleteLike(@Path("review_sno") reviewSno: Long): Call<ResponseReviewLike>

    /**
     * 리뷰 이미지를 1개 또는 여러장을 업로드합니다.
     *
     * @param images 이미지 파일입니다.
     */
    @Multipart
    @POST("reviews/images/")
    fun uploadReviewImages(
        @Part images: List<MultipartBody.Part>,
    ): Call<ResponseReviewPictureUpload>
}
