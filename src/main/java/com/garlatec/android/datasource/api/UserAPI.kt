package com.garlatec.android.datasource.api

import com.garlatec.android.domain.dto.User
import com.garlatec.android.domain.dto.user.SubmitUser

import retrofit2.Call
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import okhttp3.RequestBody

/**
 * updateUser and updateBirthOnly both PUT to members/me/. Because updateUser stores null for any
 * field left null, a partial SubmitUser clears the other fields, so current values must be sent
 * back. updateBirthOnly sends only the birthday key. The server strips spaces and dashes from the
 * mobile number, so the stored value is known only after calling getUser again. The agreement
 * calls carry no body: POST opts in and DELETE opts out.
 */
interface UserAPI {

    /**
     * 회원 본인의 정보를 반환합니다.
     *
     * 회원 정보가 변경되었을 경우 해당 엔드포인트에서 불러오시면 됩니다.
     *
     * @see User
     */
    @GET("members/me/")
    fun getUser(): Call<User>

    /**
     * 회원의 정보를 업데이트 합니다.
     *
     * 업데이트 할수 있는 정보는 nickname, mobile, anniversary, profileImage 4개입니다.
     * 모든 항목 변경 가능하고 null값으로 변경하는 경우 해당 항목은 값이 null로 저장될 예정입니다.
     *
     * @param request update 필드를 가지고 있는 엔티티
     *
     * @see SubmitUser
     */
    @PUT("members/me/")
    fun updateUser(
        @Body request: SubmitUser,
    ): Completable

    /**
     * 회원의 생년월일 정보를 업데이트 합니다.
     *
     * 업데이트 할수 있는 생년월일 정보는 birthdayWithType 근거로 업데이트합니다.
     * birthday 정보는 입력하지 않습니다.
     * birthdayWithType은 6자리="년,월,일" 8자리="양력,음력 자리"
     *
     * @param body key는 birthday, value는 생년월일 값
     *
     * @see SubmitUser
     */
    @PUT("members/me/")
    fun updateBirthOnly(
        @Body body: RequestBody,
    ): Completable

    /**
     * 회원의 휴대폰 번호를 업데이트 합니다.
     *
     * requestPart에는 휴대폰번호를 담은'mobile' 필드를 보내면 됩니다.
     * 이 후 휴대폰 번호는 공백, - 를 자동화 하여 보정하기 때문에, 정보를 변경하여 내 정보를응답을 반환받지 않으면, 새로 변경된것을 알 수 없습니다.
     *
     * @param body key는 mobile, value는 변경할 휴대폰번호 값
     *
     * @see User
     *
     */
    @PATCH("members/me/mobile/")
    fun updateMobile(
        @Body body: RequestBody,
    ): Completable

    /**
     * 푸시 수신 동의 업데이트를 등록해요.
     *
     * 사용자가 앱의 알림 수신 여부를 등록해요.
     *
     * @return nothing
     */
    @POST("members/me/push_agreement/")
    fun pushAgreement(): Completable

    /**
     * 푸시 수신 동의 업데이트를 삭제해요.
     *
     * 사용자가 앱의 알림 수신 여부를 삭제해요
     *
     * @return nothing
     */
    @DELETE("members/me/push_agreement/")
    fun pushAgreementDelete(): Completable

    /**
     * sms 수신 동의 업데이트를 등록해요.
     *
     * 사용자가 앱의 sms 수신 여부를 등록해요.
     *
     * @return nothing
     */
    @POST("members/me/sms_agreement/")
    fun smsAgreement(): Completable

    /**
     * sms 수신 동의 업데이트를 삭제해요.
     *
     * 사용자가 앱의 sms 수신 여부를 삭제해요.
     *
     * @return nothing
     */
    @DELETE("members/me/sms_agreement/")
    fun smsAgreementDelete(): Completable
}
