/*
 * Tags a collection response as one of two kinds, Related or Direct. Both carry the same response
 * type, so shortsList reads either kind the same way.
 */
package cloud.ixmerio.sdk.network.response

import androidx.annotation.Keep

@Keep
sealed class IxmeRioShortsResultSource {
    abstract val response: IxmeRioShortformCollectionResponse
    data class Related(override val response: IxmeRioShortformCollectionResponse) : IxmeRioShortsResultSource()
    data class Direct(override val response: IxmeRioShortformCollectionResponse) : IxmeRioShortsResultSource()

    val shortsList get() = response.shortsList
}
