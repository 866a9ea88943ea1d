/*
 * Resolves a React promise with a goods item's measured full-length fit, or with null when the
 * flag is not set.
 */
package com.garlatec.android.react

import com.facebook.react.bridge.Promise
import kotlinx.coroutines.CoroutineScope

internal class FitPromiseResolver(
    private val flag: Boolean?,
    private val bridge: ReactNativeBridge,
    private val goodsId: Long,
    private val promise: Promise
) {
    suspend operator fun CoroutineScope.invoke() {
        // Both false and null flags skip the lookup.
        if (flag != true) {
            promise.resolve(null)
            return
        }
        val fit = bridge.getGoodsMeasuredFullLengthFitUseCase.createFit(goodsId, null, false)
        // A missing fit also resolves the promise with null.
        promise.resolve(fit?.let { bridge.toMeasureWritableMap(it) })
    }
}
