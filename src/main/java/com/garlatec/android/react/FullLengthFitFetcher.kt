/*
 * Fetches a goods item's measured full-length fit as a React-writable map, or returns null when
 * none exists.
 */
package com.garlatec.android.react

import com.facebook.react.bridge.WritableNativeMap
import kotlinx.coroutines.CoroutineScope

internal class FullLengthFitFetcher(
    private val bridge: ReactNativeBridge,
    private val goodsId: Long,
    private val version: Int?
) {
    suspend operator fun CoroutineScope.invoke(): WritableNativeMap? {
        // The third argument is true only when a version is supplied.
        val fit = bridge.getGoodsMeasuredFullLengthFitUseCase.createFit(
            goodsId,
            version,
            version != null
        )
        return fit?.let { bridge.toMeasureWritableMap(it) }
    }
}
