/*
 * Declares the suspending shortform API: a paged collection and related lookups built from request
 * objects that default to fresh instances, a fetch by an explicit id list, and the filter options.
 * Each call takes an access key that callers may pass as null.
 */
package cloud.ixmerio.sdk.network

import cloud.ixmerio.sdk.network.request.IxmeRioShortformCollectionRequest
import cloud.ixmerio.sdk.network.request.IxmeRioShortformRelatedRequest
import cloud.ixmerio.sdk.network.response.IxmeRioShortformCollectionResponse
import cloud.ixmerio.sdk.network.response.IxmeRioShortformFilterResponse

interface IxmeRioShortformService {
    suspend fun collection(
        accessKey: String?,
        request: IxmeRioShortformCollectionRequest? = IxmeRioShortformCollectionRequest()
    ): IxmeRioShortformCollectionResponse

    suspend fun get(
        accessKey: String?,
        ids: List<String>
    ): IxmeRioShortformCollectionResponse

    suspend fun filters(
        accessKey: String?
    ): IxmeRioShortformFilterResponse

    suspend fun related(
        accessKey: String?,
        request: IxmeRioShortformRelatedRequest? = IxmeRioShortformRelatedRequest()
    ): IxmeRioShortformCollectionResponse
}
