package app.config2

import java.util.UUID

/**
 * Only fetchAdvertisingId suspends; user agent and advertising id may be null.
 */
public interface DeviceIdentity {
    public fun getInstallId(): UUID

    public fun getLocale(): String

    public fun getUserAgent(): String?

    public suspend fun fetchAdvertisingId(): String?
}
