/*
 * Declares suspending calls to load, refresh and fetch a cached token; clearing is synchronous.
 */
package app.config2

public interface SuspendingAuthProvider {
    public suspend fun loadToken(): Boolean

    public fun clearToken()

    public suspend fun refreshToken(): Boolean

    public suspend fun fetchCachedToken(): Any?
}
