package app.config2

import android.content.Context
import android.os.Build
import app.di.AppModule

/**
 * The device and app facts the network headers, logs and config requests send, read from
 * android.os.Build and the installed package. The app type is "ABLY" (the other app types the
 * callers compare with, "SELLER" and "AGLO", are other builds).
 */
class AppDeviceInfo(private val context: Context) : DeviceInfo {
    override fun getManufacturer(): String = Build.MANUFACTURER

    /** The backend's root address: the log URL is built from it and [getPlatform] as the API's base is (RetrofitClientFactory). */
    override fun getModel(): String = AppModule.backendUrl()

    override fun getBrand(): String = Build.BRAND

    @Suppress("DEPRECATION")
    override fun getSerial(): String? = Build.SERIAL?.takeUnless { it == Build.UNKNOWN }

    override fun getDeviceId(): String = Build.DEVICE

    /** The API's path under [getModel] (AppModule.API_END_POINT, ending in "/"). */
    override fun getPlatform(): String = AppModule.API_END_POINT

    override fun isEmulator(): Boolean =
        Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator") ||
            Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for") ||
            Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu" || Build.PRODUCT.contains("sdk")

    override fun getOsVersion() {
        // The callers send Build.VERSION.RELEASE themselves; this call only reads it.
        Build.VERSION.RELEASE
    }

    override fun getVersionName(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    override fun getArchitecture(): String = "ABLY"

    override fun getDisplayName(): String = "${Build.MANUFACTURER} ${Build.MODEL}"

    override fun isDebugMode(): Boolean = com.garlatec.android.BuildConfig.DEBUG
}
