package com.garlatec.android.datasource.api

import com.garlatec.android.datasource.dao.verification.RequestGetCode
import com.garlatec.android.datasource.dao.verification.RequestVerifyCode
import com.garlatec.android.domain.dto.VerificationCode
import com.garlatec.android.domain.dto.VerificationConfirm

import pn.ApiResult

import retrofit2.http.Body
import retrofit2.http.POST
import okhttp3.RequestBody

/**
 * Issue runs before verify. A 400 from either verify call means a mismatch, and its msg is the
 * text to show. A 400 from issue means the number already belongs to a member.
 */
interface VerificationAPI {
    // 1. 요청
    // * 입력한 휴대폰번호의 사용자가 우리 서비스 사용자일 경우, 400 에러가 발생
    //     * 예외처리 : 회원가입 페이지로 왔을 경우만 확인 발송을 진행한다 로 하면 될 것 같아요.
    // * 예외 : 장기 미사용자의 status = 0으로 인해 200으로 응답하는 것으로 인식될 수 있습니다.
    @POST("verification_code/issue/")
    suspend fun getAuthenticationCode(@Body request: RequestGetCode): ApiResult<VerificationCode?>

    // 2. 인증번호 확인
    // * 400에러의 경우, 전송된 인증번호와 일치하지 않으면 발행됨 (msg 은 안내해야 하는 문구)
    @POST("verification_code/verify/")
    suspend fun verifyAuthenticationCode(@Body request: RequestVerifyCode): VerificationConfirm

    // 3. 초대코드 확인
    // * 400에러의 경우, 전송된 초대 코드와 일치하지 않으면 발행됨 (msg 은 안내해야 하는 문구)
    @POST("invitation_code/verify/")
    suspend fun verifyInvitationCode(@Body body: RequestBody)
}
