package cloud.ixmerio.sdk.shorts

import cloud.ixmerio.sdk.network.response.IxmeRioShortformCollectionResponse

/** Gets the answer of [IxmeRioShortform.get]: the collection's shortforms, or why they could not be had. */
interface IxmeRioShortformCollectionListener {
    fun onData(data: IxmeRioShortformCollectionResponse)
    fun onError(error: Throwable)
}
