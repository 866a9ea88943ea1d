package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.data.AOBridgeRequest
import co.vellezo.offerwall.web.ext.aoToSingleBridgeResult

internal class IsLatBridgeHandler(private val owner: DeviceBridgeGroup) {
    /**
     * Reports the flag as the string "1" or "0" under key "isLat", not as a JSON boolean.
     */
    suspend operator fun invoke(request: AOBridgeRequest): Any =
        aoToSingleBridgeResult(if (owner.isLimitAdTracking()) "1" else "0", "isLat")
}
