package app.config2

import config.ConfigKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The app's remote config (implemented by app.session2.ConfigProviderImpl).
 */
public interface RequestSettings {
    public fun getDomain(key: ConfigKey): String

    public fun isEnabled(key: ConfigKey): Boolean

    /** A value holding a JSON array of strings, as a list; empty when missing or malformed. */
    public fun getHeaders(key: ConfigKey): List<String>

    /** Emits each time an update of the remote config was activated. */
    public fun getLogLevel(): Flow<Unit>

    /**
     * Timeout is given in seconds as a Double, so fractions are allowed.
     */
    public fun getTimeoutSeconds(): Double

    public fun getRetryCount(): Int

    /** Becomes true once the config's values are in place. */
    public val isFetched: StateFlow<Boolean>
}
