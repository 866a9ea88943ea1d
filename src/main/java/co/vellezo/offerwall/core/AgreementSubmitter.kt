/*
 * Sends agreement data to the remote service by turning it into a map, then a JSON request body,
 * and passing that to AdApi.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.data.dto.request.AgreementRequestData

internal class AgreementSubmitter(
    private val logicService: AdApi
) : AgreementRemoteDataSource {
    override suspend fun submitAgreement(agreementData: AgreementRequestData) {
        logicService.submitAgreement(
            JsonRequestBodyFactory.toRequestBody(RequestBodyInitializer(agreementData.toMap()))
        )
    }
}
