package app.config2

public interface DeviceInfo {
    public fun getManufacturer(): String

    public fun getModel(): String

    public fun getBrand(): String

    /**
     * Serial may be null; every other string identifier here is non-null.
     */
    public fun getSerial(): String?

    public fun getDeviceId(): String

    public fun getPlatform(): String

    public fun isEmulator(): Boolean

    public fun getOsVersion()

    public fun getVersionName(): String

    public fun getArchitecture(): String

    public fun getDisplayName(): String

    /** Whether this is a debug build (it may show what a release build keeps to itself, such as a sent code). */
    public fun isDebugMode(): Boolean
}
