// Stand-in for the GrowthBook SDK's network interface (the stand-in SDK makes no requests).
package com.sdk.growthbook.network

interface NetworkDispatcher {
    fun consumeGETRequest(request: String, onSuccess: (String) -> Unit, onError: (Throwable) -> Unit)
}
