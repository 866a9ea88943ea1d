package app.config2

import app.functions.CachePolicy
import app.settings.ConfigKey

public interface RequestSettings {
    public fun getDomain(key: ConfigKey): String

    public fun isEnabled(key: ConfigKey): Boolean

    public fun getHeaders(key: ConfigKey): List<Any?>

    public fun getLogLevel(): CachePolicy

    /**
     * Timeout is given in seconds as a Double, so fractions are allowed.
     */
    public fun getTimeoutSeconds(): Double

    public fun getRetryCount(): Int
}
