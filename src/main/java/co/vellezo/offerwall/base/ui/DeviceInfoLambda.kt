/*
 * Builds a GetDeviceResult from the host's display size in pixels and the device info held by its
 * webViewModel.
 */
package co.vellezo.offerwall.base.ui

internal class DeviceInfoLambda(private val host: WebBaseActivity) : () -> GetDeviceResult {
    override fun invoke(): GetDeviceResult {
        // Metrics are read on every call, so width and height follow the current configuration.
        val metrics = host.resources.displayMetrics
        val displayWidth = metrics.widthPixels
        val displayHeight = metrics.heightPixels
        val deviceInfo = host.webViewModel.deviceInfo
        val osVer = deviceInfo.osVer
        val packageName = deviceInfo.packageName
        val appVer = deviceInfo.appVer
        val sdkVer = deviceInfo.sdkVer
        // A null appId is sent as an empty string.
        val appId = deviceInfo.appId.orEmpty()
        val deviceModel = deviceInfo.deviceModel
        val deviceBrand = deviceInfo.deviceBrand
        // The local names differ from their sources. deviceInstallTime holds firstLaunchTime and
        // osInstallTime holds firstInstallTime, and each is passed back to the parameter with its
        // source's name.
        val deviceInstallTime = deviceInfo.firstLaunchTime
        val osInstallTime = deviceInfo.firstInstallTime
        val lastUpdateTime = deviceInfo.lastUpdateTime
        val guId = deviceInfo.trackingId

        return GetDeviceResult(
            osVer = osVer,
            packageName = packageName,
            appVer = appVer,
            sdkVer = sdkVer,
            appId = appId,
            deviceModel = deviceModel,
            deviceBrand = deviceBrand,
            firstLaunchTime = deviceInstallTime,
            firstInstallTime = osInstallTime,
            lastUpdateTime = lastUpdateTime,
            trackingId = guId,
            width = displayWidth,
            height = displayHeight
        )
    }
}
