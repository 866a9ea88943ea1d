package com.garlatec.android.datasource.api

import com.meltatec.feature.ably.data.dao.cart.ResponseCart
import com.meltatec.feature.ably.data.dao.cart.ResponseCartList
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * 장바구니의 모든 API 호출이 명세돼 있습니다.
 */
internal interface CartAPI {
    /**
     * 장바구니와 관련된 서버 정의 객체 요청
     *
     * @return Single<ResponseCartList>.
     *          응답 객체는 [ResponseCartList] 로 subscribe 됩니다.
     */
    @GET("carts/")
    fun getCarts(): Single<ResponseCartList>

    /**
     * 장바구니에 상품 담기 API
     *
     * @param body Request Body
     * @return Single<ResponseCart>.
     *          응답 객체는 [ResponseCart] 로 subscribe 됩니다.
     */
    @POST("carts/")
    fun postCart(@Body body: RequestBody): Single<ResponseCart>

    /**
     * 장바구니 상품의 옵션 변경 관련 API
     *
     * @param cartSno 장바구니 sno
     * @param body Request Body
     * @return Single<ResponseCart>.
     *          응답 객체는 [ResponseCart] 로 subscribe 됩니다.
     */
    @POST("carts/{sno}/change_option/")
    fun updateOption(@Path("sno") cartSno: Int, @Body body: RequestBody): Single<ResponseCart>

    /**
     * 장바구니 상품의 수량 변경 관련 API
     *
     * @param cartSno 장바구니 sno
     * @param body Request Body
     * @return Single<ResponseCart>.
     *          응답 객체는 [ResponseCart] 로 subscribe 됩니다.
     */
    @POST("carts/{sno}/change_ea/")
    fun updateEa(@Path("sno") cartSno: Int, @Body body: RequestBody): Single<ResponseCart>

    /**
     * 장바구니 상품 삭제 관련 API
     *
     * @param body Request Body
     * @return Completable.
     */
    @HTTP(method = "DELETE", path = "carts/delete_in_bulk/", hasBody = true)
    fun deleteCart(@Body body: RequestBody): Completable
}
