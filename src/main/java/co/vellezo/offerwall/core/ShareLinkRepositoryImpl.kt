package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.data.dto.ShareLinkData

import co.vellezo.offerwall.core.data.dto.request.ShareLinkRequestData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class ShareLinkRepositoryImpl(
    private val logicService: AdApi
) : ShareLinkRemoteDataSource {

    /**
     * This is a cold flow. The request is sent only when the flow is collected, and it emits the
     * link the server made.
     */
    override fun generateShareLink(target: String, data: ShareLinkRequestData): Flow<ShareLinkData> = flow {
        val requestBody = JsonRequestBodyFactory.toRequestBody(RequestBodyInitializer(data.toMap()))
        emit(logicService.generateShortLink(target, requestBody).shareLink)
    }
}
