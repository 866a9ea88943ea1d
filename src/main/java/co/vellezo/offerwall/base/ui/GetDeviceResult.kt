/*
 * Serializable payload of device and app details, named by property, where only the three time
 * fields may be null and width/height are integers.
 */
package co.vellezo.offerwall.base.ui

import kotlinx.serialization.Serializable

@Serializable
internal data class GetDeviceResult(
    val osVer: String,
    val packageName: String,
    val appVer: String,
    val sdkVer: String,
    val appId: String,
    val deviceModel: String,
    val deviceBrand: String,
    val firstLaunchTime: String?,
    val firstInstallTime: String?,
    val lastUpdateTime: String?,
    val trackingId: String,
    val width: Int,
    val height: Int
)
