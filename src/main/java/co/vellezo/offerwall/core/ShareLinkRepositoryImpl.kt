package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.data.dto.request.ShareLinkRequestData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class ShareLinkRepositoryImpl(
    private val logicService: AdApi
) : CoreRepository {

    /**
     * This is a cold flow. The request is sent only when the flow is collected, and it completes
     * without emitting.
     */
    fun shareLink(data: ShareLinkRequestData, landingUrl: String): Flow<Unit> = flow<Unit> {
        val requestBody = RequestJson(data.toMap()).toRequestBody()
        logicService.shareLink(landingUrl, requestBody)
    }
}
