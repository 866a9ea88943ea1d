package app.session2

import android.webkit.CookieManager
import app.config2.HttpEngine
import environment.parseCookies
import logging.Logger
import routing.RoadDispatcher

class CookieWriter(defaultDomains: Set<String>) : HttpEngine, RoadDispatcher.RoadListener {
    val domains: MutableSet<String> = defaultDomains.toMutableSet()

    /**
     * Built once from the constructor domains; domains added to the set later get no store.
     */
    private val stores: Set<HttpEngine.CookieStore> by lazy { defaultDomains.map { openStore(it) }.toSet() }

    override fun openStore(domain: String): CookieDomainStore = CookieWriter.CookieDomainStore(domain)

    override suspend fun putCookie(key: String, value: String) {
        stores.forEach {
            it.put(key, value)
            // Flushing after each write persists the change before the next domain.
            it.flush()
        }
    }

    override suspend fun removeCookie(name: String) {
        stores.forEach {
            it.remove(name)
            it.flush()
        }
    }

    class CookieDomainStore(val domain: String) : HttpEngine.CookieStore {
        override fun put(key: String, value: String) {
            CookieManager.getInstance().setCookie(domain, "${key}=${value};")
            Logger.debug("$domain put $key")
        }

        override fun flush() {
            CookieManager.getInstance().flush()
            // Only cookie names are logged, values may hold session data
            Logger.debug("$domain ${CookieManager.getInstance().getCookie(domain)?.parseCookies()?.keys ?: emptySet<String>()}")
        }

        override fun remove(name: String) {
            // Removal writes the name with an empty value for the domain.
            CookieManager.getInstance().setCookie(domain, "${name}=;")
            Logger.debug("$domain remove $name")
        }
    }
}
