/*
 * Holds the app's package, name, version and install fields plus SDK platform and version as one
 * kotlinx-serializable value.
 */
package co.vellezo.offerwall.lumberjack.data.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class AppData(
    val sdkPlatform: String,
    val sdkVersionName: String,
    val packageName: String,
    val appName: String,
    val installDate: Long,
    val versionCode: Long,
    val versionName: String,
)
