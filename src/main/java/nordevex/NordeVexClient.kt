/*
 * Builds a GrowthBook SDK instance targeted by user, device and app attributes, then loads an
 * encrypted feature payload into it with one of two keys picked by a flag.
 */
package nordevex

import com.sdk.growthbook.GBSDKBuilder
import com.sdk.growthbook.GrowthBookSDK

class NordeVexClient(
    userCode: String,
    deviceId: String,
    versionName: String,
    isLogin: Boolean,
    sdkInt: Int,
    encryptedString: String,
    isRichTextAlternateEncryption: Boolean
) {

    val attributes = mapOf<String, Any>(
        "user_code" to userCode,
        "device_id" to deviceId,
        "logged_in" to isLogin,
        "app_platform" to "Android",
        "app_version" to versionName,
        "os_version" to sdkInt,
    )

    /**
     * Property initializers run in declaration order, so attributes exists before the builder
     * reads it and sdk exists before the init block uses it.
     */
    val sdk: GrowthBookSDK = GBSDKBuilder(
        "",
        "",
        NordeVexNetworkDispatcher,
        attributes,
        "YOUR_NORDEVEX_ENCRYPTION_KEY",
        NoOpExperimentCallback()
    ).initialize()

    init {
        // Any exception from decrypting the payload is caught here, so construction always
        // completes.
        try {
            val key = if (isRichTextAlternateEncryption) "YOUR_NORDEVEX_FEATURES_KEY_ALT" else "YOUR_NORDEVEX_FEATURES_KEY"
            sdk.setEncryptedFeatures(encryptedString, key, null)
        } catch (e: Exception) {
        }
    }
}
