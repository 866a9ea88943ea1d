package co.vellezo.offerwall.lumberjack

/** What the logger knows about the device, the app and its user. */
interface ParameterLocalDataSource {
    val release: String
    val brand: String
    val model: String
    val platform: String
    val sdkVersion: String
    val packageName: String
    val appName: String
    val versionCode: Long
    val versionName: String
    val firstInstallTime: Long
    var nUid: String?
    var nAdvertiserId: String?
    val trackingId: String

    /** Whether the user limits ad tracking; true when it cannot be read. */
    suspend fun fetchLimitAdTracking(): Boolean
}
