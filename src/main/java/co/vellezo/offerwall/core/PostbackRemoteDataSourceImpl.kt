package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.data.dto.request.PostbackRequestData

/**
 * 포스트백 리모트 데이터 소스의 구현체입니다.
 *
 * @property postbackService 포스트백 API 서비스
 */
internal class PostbackRemoteDataSourceImpl(
    private val postbackService: PostbackApi
) : PostbackRemoteDataSource {
    /**
     * 포스트백 데이터를 JSON 요청 본문으로 변환하여 전송합니다.
     *
     * @param data 포스트백 요청 데이터
     */
    suspend fun sendPostback(data: PostbackRequestData) {
        // Conversion happens before the API call, so if it throws, nothing is sent.
        val requestBody = JsonRequestBodyFactory.toRequestBody(RequestBodyInitializer(data.toMap()))
        postbackService.sendPostback(requestBody)
    }
}
