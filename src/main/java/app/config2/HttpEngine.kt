package app.config2

import app.session2.CookieWriter
import routing.RoadDispatcher

public interface HttpEngine : CookieWriter.RoadListener {
    /**
     * Each domain string selects its own RoadDispatcher.CookieDomainStore.
     */
    public fun openStore(domain: String): RoadDispatcher.CookieDomainStore

    public interface StoreEditor {
        public fun put(key: String, value: String)

        public fun flush()

        public fun remove(key: String)
    }
}
