/*
 * Sends an impression: turns the request data into a map, wraps it as a JSON body and posts it
 * through AdApi.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.data.dto.request.ImpressionRequestData

internal class ImpressionRequestHandler(val logicService: AdApi) : ImpressionRemoteDataSource {

    override suspend fun requestImpression(data: ImpressionRequestData) {
        val body = JsonRequestBodyFactory.toRequestBody(RequestBodyInitializer(data.toMap()))
        logicService.addImpression(body)
    }
}
