/*
 * Answers optional queries by fetching a representative-images redirect path from AiStudioAPI and
 * converting the response with toEntity.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.api.AiStudioAPI
import network.ApiProvider
import app.repository.OptionalQueryApi

class AiStudioDeeplinkRepository(
    apiProvider: ApiProvider,
) : OptionalQueryApi {
    val api: AiStudioAPI = apiProvider.createApi(AiStudioAPI::class.java)

    /**
     * The second argument is always null; requestTime, key and deviceId are forwarded unchanged,
     * nulls included.
     */
    override suspend fun queryOptional(requestTime: Long?, key: String?, deviceId: String?) =
        api.getRepresentativeImagesRedirectPath(
            requestTime,
            null,
            key,
            deviceId,
        ).toEntity()
}
