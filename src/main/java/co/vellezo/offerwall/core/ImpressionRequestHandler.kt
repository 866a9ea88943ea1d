package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.data.dto.request.ImpressionRequestData

class ImpressionRequestHandler(val logicService: LogicApi) : RequestImpressionHandlerMarker {

    suspend fun requestImpression(data: ImpressionRequestData) {
        // Sends the data's map form as a JSON request body.
        val body = JsonRequestBodyFactory.toRequestBody(JsonPayload(data.toMap()))
        logicService.recordImpression(body)
    }
}
