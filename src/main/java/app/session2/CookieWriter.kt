package app.session2

import android.webkit.CookieManager
import app.config2.HttpEngine
import app.config2.parseCookies
import logging.ErrorLogger
import routing.RoadDispatcher

class CookieWriter(defaultDomains: Set<String>) : HttpEngine, RoadDispatcher.RoadListener {
    val domains: MutableSet<String> = defaultDomains.toMutableSet()

    /**
     * Built once from the constructor domains; domains added to the set later get no store.
     */
    private val stores: Set<HttpEngine.StoreEditor> by lazy { defaultDomains.map { openStore(it) }.toSet() }

    override fun openStore(domain: String): CookieDomainStore = CookieWriter.CookieDomainStore(domain)

    override suspend fun putCookie(key: String, value: String) {
        stores.forEach {
            it.put(key, value)
            // Flushing after each write persists the change before the next domain.
            it.flush()
        }
    }

    /**
     * A road event of [type] with [id] is stored as the cookie type=id on every domain.
     */
    override suspend fun handle(type: String, id: String) {
        putCookie(type, id)
    }

    /**
     * A single-id road event removes the cookie of that name from every domain.
     */
    override suspend fun handleSingle(id: String) {
        removeCookie(id)
    }

    override suspend fun removeCookie(name: String) {
        stores.forEach {
            it.remove(name)
            it.flush()
        }
    }

    class CookieDomainStore(val domain: String) : HttpEngine.StoreEditor {
        override fun put(key: String, value: String) {
            CookieManager.getInstance().setCookie(domain, "${key}=${value};")
            ErrorLogger.debug("$domain put $key")
        }

        override fun flush() {
            CookieManager.getInstance().flush()
            // Only cookie names are logged, values may hold session data
            ErrorLogger.debug("$domain ${CookieManager.getInstance().getCookie(domain)?.parseCookies()?.keys ?: emptySet<String>()}")
        }

        override fun remove(name: String) {
            // Removal writes the name with an empty value for the domain.
            CookieManager.getInstance().setCookie(domain, "${name}=;")
            ErrorLogger.debug("$domain remove $name")
        }
    }
}
