/*
 * Posts a like for one goods item with folder and referrer details in the body, then updates the
 * local like state from the response.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.domain.dto.FenbeRiaDetail

internal class PostFenbeRiaLambda(
    private val dataSource: FenbeRiaRepository,
    private val goodsSno: Long,
    private val folderSno: Long?,
    private val listIdReferrer: String?,
    private val listParamsReferrer: String?
) {
    suspend operator fun invoke(): FenbeRiaDetail {
        // A null folder is sent as 0 rather than left out, while the referrer values may be sent
        // as null.
        val body = dataSource.createRequestBody(
            mapOf(
                "folder_sno" to (folderSno ?: 0L),
                "list_id_referrer" to listIdReferrer,
                "list_params_referrer" to listParamsReferrer
            ),
        )
        return dataSource.fenbeRiaApi.postLike(goodsSno, body).also {
            val like = it.like
            // Local state changes only when the response carries a like, and the response is
            // returned either way.
            if (like != null) {
                dataSource.updateLike(like, true)
            }
        }
    }
}
