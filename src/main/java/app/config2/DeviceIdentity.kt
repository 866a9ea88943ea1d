package app.config2

import java.util.UUID

/**
 * Only fetchAdvertisingId suspends; user agent and advertising id may be null.
 */
public interface DeviceIdentity {
    public fun getInstallId(): UUID

    /** The device's stable id, kept in preferences once made. */
    public val deviceId: UUID

    /** The advertising id, null until it was fetched. */
    public val adid: String?

    public fun getLocale(): String

    public fun getUserAgent(): String?

    public suspend fun fetchAdvertisingId(): String?
}
