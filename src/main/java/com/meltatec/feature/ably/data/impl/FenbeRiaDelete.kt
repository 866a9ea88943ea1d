/*
 * Deletes a like on the goods, sending the referrer id and params, and returns the response after
 * passing any like it carries to updateLike with false.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.domain.dto.FenbeRiaDetail

suspend fun FenbeRiaRepository.FenbeRiaDelete(goodsId: Long, listIdReferrer: String?, listParamsReferrer: String?): FenbeRiaDetail {
    return fenbeRiaApi.deleteLike(
        goodsId,
        mapOf(
            "list_id_referrer" to listIdReferrer,
            "list_params_referrer" to listParamsReferrer
        ).asRequestBody()
    ).apply {
        like?.also { updateLike(it, false) }
    }
}
