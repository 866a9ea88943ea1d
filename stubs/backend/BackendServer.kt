// Stand-in for the app's backend: a plain HTTP server on a loopback port answering the app's Retrofit endpoints from the data files in stubs/backend/data.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Started from code (tests, the program's start) with [start], or alone with [main].
 *
 * Every API the app builds with Retrofit is served under one root: the main API's base URL is
 * `<root>/api/v2/` (a leading `/api/vN/` is dropped before routing, so the absolute `/api/v3/...`
 * paths land on the same routes), the offerwall's base URL is `<root>/offerwall/`, and the
 * short-form SDK's configuration host is `<root>/ixmerio/`. [start] also publishes the root in the
 * system property [URL_PROPERTY].
 */
class BackendServer @JvmOverloads constructor(val store: BackendStore = BackendStore.load()) {
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    private val routes = BackendRoutes(store)

    /** Binds 127.0.0.1:[port] (0 = any free port), starts serving and returns the bound port. */
    @Synchronized
    fun start(port: Int): Int {
        server?.let { return it.address.port }
        // The image tiles are drawn off screen.
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true")
        val created = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        val pool = Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "backend-stand-in").apply { isDaemon = true }
        }
        created.createContext("/") { exchange -> handle(exchange) }
        created.executor = pool
        created.start()
        server = created
        executor = pool
        val bound = created.address.port
        System.setProperty(URL_PROPERTY, "http://127.0.0.1:$bound")
        // The offerwall SDK reads its servers' base URL from this property.
        if (System.getProperty(OFFERWALL_PROPERTY).isNullOrBlank()) System.setProperty(OFFERWALL_PROPERTY, "http://127.0.0.1:$bound/offerwall/")
        // The short-form SDK reads its configuration host from this property.
        if (System.getProperty("ixmerio.config.url").isNullOrBlank()) System.setProperty("ixmerio.config.url", "http://127.0.0.1:$bound/ixmerio")
        return bound
    }

    /** The bound port, or -1 when stopped. */
    val port: Int
        get() = server?.address?.port ?: -1

    /** Root of every API this server answers, e.g. http://127.0.0.1:41234 */
    fun rootUrl(): String = "http://127.0.0.1:$port"

    /** The base URL the app's main Retrofit clients take. */
    fun apiBaseUrl(): String = rootUrl() + "/api/v2/"

    /** The base URL of the offerwall SDK's servers (logic, ad and postback). */
    fun offerwallBaseUrl(): String = rootUrl() + "/offerwall/"

    @Synchronized
    fun stop() {
        val root = if (server != null) rootUrl() else null
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
        if (root != null && System.getProperty(URL_PROPERTY) == root) System.clearProperty(URL_PROPERTY)
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            routes.dispatch(ApiRequest.from(exchange))
        } catch (e: ApiError) {
            Reply.error(e.status, e.message ?: "error", e.code)
        } catch (e: Throwable) {
            Reply.error(500, e.toString(), "SERVER_ERROR")
        }
        try {
            reply.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
            exchange.responseHeaders.set("Content-Type", reply.contentType)
            if (reply.status == 204 || exchange.requestMethod == "HEAD") {
                exchange.sendResponseHeaders(reply.status, -1)
            } else {
                exchange.sendResponseHeaders(reply.status, reply.body.size.toLong())
                exchange.responseBody.use { it.write(reply.body) }
            }
        } finally {
            exchange.close()
        }
    }

    companion object {
        /** System property that [start] sets to the root URL, e.g. http://127.0.0.1:41234 */
        const val URL_PROPERTY = "backend.url"

        /** System property the offerwall SDK reads its base URL from (co.vellezo.offerwall.core.AoServer). */
        const val OFFERWALL_PROPERTY = "vellezo.server.url"

        /** Runs the stand-in alone: `backend.BackendServer [port]` (default 8480; 0 = any free port). */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = BackendServer()
            val port = server.start(args.firstOrNull()?.toIntOrNull() ?: 8480)
            println("backend stand-in serving on http://127.0.0.1:$port (main API base http://127.0.0.1:$port/api/v2/, data ${server.store.source})")
            Thread.currentThread().join()
        }
    }
}
