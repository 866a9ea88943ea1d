/*
 * Web bridge group named Device that registers four actions under fixed names. Each handler is
 * built with this group, so it can reach the four injected lambdas held as public properties.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.AOBridgeGroup

internal class DeviceBridgeGroup(
    val getAdvertisingId: GoogleAdIdFetchLambda,
    val isLimitAdTrackingEnabled: LimitAdTrackingSuspendLambda,
    val getDeviceInfo: DeviceInfoLambda,
    val getNetworkState: LowerCaseNameProvider
) : AOBridgeGroup() {
    override val name = "Device"

    /**
     * Runs at construction, so the actions exist before the group is used.
     */
    init {
        registerAction("getAdvertisingId", action = AdvertisingIdBridgeLambda(this))
        registerAction("isLimitAdTrackingEnabled", action = IsLatBridgeHandler(this))
        registerAction("getDeviceInfo", action = JsonResultHandler(this))
        registerAction("getNetworkState", action = NetworkStateRequest(this))
    }
}
