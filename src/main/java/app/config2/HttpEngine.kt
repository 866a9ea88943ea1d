/*
 * Declares an engine contract that is also a RoadDispatcher.RoadListener and manages cookies
 * through per-domain stores or single suspending calls.
 */
package app.config2

import routing.RoadDispatcher

public interface HttpEngine : RoadDispatcher.RoadListener {
    /**
     * Each domain string selects its own cookie store.
     */
    public fun openStore(domain: String): StoreEditor

    public suspend fun putCookie(key: String, value: String)

    public suspend fun removeCookie(name: String)

    public interface StoreEditor {
        public fun put(key: String, value: String)

        public fun flush()

        public fun remove(key: String)
    }
}
