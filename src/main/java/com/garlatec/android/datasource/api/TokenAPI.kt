package com.garlatec.android.datasource.api

import com.garlatec.android.datasource.dao.token.RequestSignChannel
import com.garlatec.android.datasource.dao.token.RequestSignIn
import com.garlatec.android.datasource.dao.token.RequestSignUp
import com.garlatec.android.datasource.dao.token.ResponseSign
import com.garlatec.android.datasource.dao.token.ResponseToken

import retrofit2.Call
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import okhttp3.RequestBody

/**
 * needApplyCoupon is an Int with no default here, so every sign-up call must pass it and encode
 * the documented true/false as a number. signInOrUpChannel returns ResponseSign rather than
 * ResponseToken. The token returned by sign-up, sign-in or the anonymous call is set as a header
 * on later requests. unregister is declared through HTTP with hasBody = true so that a DELETE can
 * carry its request body.
 */
interface TokenAPI {

    /**
     * 회원가입
     *
     * 회원가입에 필요한 데이터를 전달하여 회원가입을 요청합니다.
     * return으로 만들어언 회원의 AppToken을 발급 받습니다.
     * 발급 받은 값을 이 후 헤더로 설정하여 로그인 후 요청을 진행합니다.
     *
     * @param request request
     *
     * @param needApplyCoupon
     * true: 회원가입 완료시 프로모션 쿠폰 스트링이 없으면 전략 코드에 따라 할인 쿠폰 발급
     * false: 할인 쿠폰 발급 x
     * default: true
     *
     * @return 회원의 APP 토큰여부를 반환
     *
     **/
    @POST("register/")
    fun signUp(
        @Body request: RequestSignUp,
        @Query("need_apply_coupon") needApplyCoupon: Int,
    ): Call<ResponseToken>

    /**
     * 로그인
     *
     * 로그인에 필요한 데이터를 전달하여 로그인을 요청합니다.
     * return으로 존재하는 회원의 App토큰을 발급 받습니다.
     *
     * @param request request
     * @return 회원의 APP 토큰여부를 반환
     *
     **/
    @POST("login/")
    fun signIn(
        @Body request: RequestSignIn,
    ): Call<ResponseToken>

    /**
     * sns 로그인
     *
     * @param channel 구글, 카카오, 네이버 중 하나
     * @param request request
     * @param needApplyCoupon
     * true: 회원가입 완료시 프로모션 쿠폰 스트링이 없으면 전략 코드에 따라 할인 쿠폰 발급
     * false: 할인 쿠폰 발급 x
     * default: true
     * @return 회원의 APP 토큰여부를 반환
     */
    @POST("login/{channel}/")
    fun signInOrUpChannel(
        @Path("channel") channel: String,
        @Body request: RequestSignChannel,
        @Query("need_apply_coupon") needApplyCoupon: Int,
    ): Call<ResponseSign>

    /**
     * 로그아웃
     *
     * 로그아웃을 요청합니다.
     *
     **/
    @GET("logout/")
    fun logOut(): Completable

    /**
     * 탈퇴(회원 삭제)
     *
     * 보유한 회원을 삭제를 요청합니다(탈퇴).
     *
     * @param body body
     * @return nothing
     *
     **/
    @HTTP(method = "DELETE", path = "leave/", hasBody = true)
    fun unregister(@Body body: RequestBody): Completable

    /**
     * 익명토큰 회원으로 로그인
     *
     * 익명 토큰 회원 생성 요청.
     *
     * @return 회원의 APP 토큰여부를 반환
     *
     **/
    @GET("anonymous/token/")
    fun getAnonymousToken(): Call<ResponseToken>
}
