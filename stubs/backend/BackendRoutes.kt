// Stand-in backend's routes: each endpoint of the app's Retrofit interfaces that the stand-in serves, computed from its data and the request.
package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO

/** What a handler gets: the request, its path parameters, who asks and the shapes for them. */
class Call(val request: ApiRequest, val params: Map<String, String>, val store: BackendStore, val identity: Identity) {
    val user: UserState = store.userState(identity.key)
    val shapes = Shapes(store, request, user, identity)

    fun path(name: String): String = params[name] ?: throw ApiError(400, "missing $name")

    fun pathLong(name: String): Long = path(name).toLongOrNull() ?: throw ApiError(400, "bad $name")

    fun goods(sno: Long): JsonObject = store.goodsBySno[sno] ?: throw ApiError(404, "no goods $sno", "NOT_FOUND")

    fun market(sno: Long): JsonObject = store.marketsBySno[sno] ?: throw ApiError(404, "no market $sno", "NOT_FOUND")

    fun requireMember(): JsonObject =
        identity.memberSno?.let { store.member(it) } ?: throw ApiError(401, "로그인이 필요해요", "LOGIN_REQUIRED")
}

private class Route(val method: String, val segments: List<String>, val handler: (Call) -> Any?) {
    val literals = segments.count { !it.startsWith("{") }

    fun match(method: String, path: List<String>): Map<String, String>? {
        if (method != this.method || path.size != segments.size) return null
        val params = HashMap<String, String>()
        for (i in segments.indices) {
            val s = segments[i]
            if (s.startsWith("{")) params[s.trim('{', '}')] = path[i] else if (s != path[i]) return null
        }
        return params
    }
}

class BackendRoutes(private val store: BackendStore) {
    private val routes = ArrayList<Route>()
    private val images = ConcurrentHashMap<String, ByteArray>()

    private fun route(method: String, path: String, handler: (Call) -> Any?) {
        routes.add(Route(method, path.trim('/').split('/'), handler))
    }

    private fun get(path: String, handler: (Call) -> Any?) = route("GET", path, handler)
    private fun post(path: String, handler: (Call) -> Any?) = route("POST", path, handler)
    private fun put(path: String, handler: (Call) -> Any?) = route("PUT", path, handler)
    private fun patch(path: String, handler: (Call) -> Any?) = route("PATCH", path, handler)
    private fun delete(path: String, handler: (Call) -> Any?) = route("DELETE", path, handler)

    fun dispatch(request: ApiRequest): Reply {
        val path = normalize(request.rawPath)
        if (path.startsWith("static/")) return staticFile(path.removePrefix("static/"))
        val segments = path.split('/')
        val method = if (request.method == "HEAD") "GET" else request.method
        var best: Pair<Route, Map<String, String>>? = null
        for (r in routes) {
            val params = r.match(method, segments) ?: continue
            if (best == null || r.literals > best.first.literals) best = r to params
        }
        val (route, params) = best ?: run {
            System.err.println("backend stand-in: no route for ${request.method} /$path")
            throw ApiError(404, "the stand-in serves no ${request.method} /$path", "NOT_FOUND")
        }
        val result = synchronized(store) {
            val call = Call(request, params, store, store.identify(request))
            route.handler(call)
        }
        return when (result) {
            null, Unit -> Reply.empty()
            is Reply -> result
            is JsonElement -> Reply.json(result)
            else -> Reply.json(Json.of(result))
        }
    }

    /** Drops slashes at both ends and a leading api/vN/ (the main API's version prefix). */
    private fun normalize(rawPath: String): String =
        rawPath.trim('/').replaceFirst(Regex("^api/v\\d+/"), "").replace(Regex("/+"), "/")

    init {
        ConfigRoutes.register(this::route)
        GoodsRoutes.register(this::route)
        GoodsDetailRoutes.register(this::route)
        CommerceRoutes.register(this::route)
        MemberRoutes.register(this::route)
        SdkRoutes.register(this::route)
        IxmerioRoutes.register(this::route)
        StoryRoutes.register(this::route)
        AdRoutes.register(this::route)
        ShellRoutes.register(this::route)
        DepartmentRoutes.register(this::route)
        OnboardingRoutes.register(this::route)
    }

    // Images the stand-in's data names: a plain tile in the colour of the goods, market or category.
    private fun staticFile(path: String): Reply {
        if (path.startsWith("uploads/")) {
            val upload = store.uploads[path.removePrefix("uploads/")] ?: throw ApiError(404, "no upload", "NOT_FOUND")
            return Reply(200, upload.second, upload.first)
        }
        val bytes = images.getOrPut(path) {
            val kind = path.substringBefore('/')
            val sno = path.substringAfter('/').substringBefore('.').substringBefore('-').toLongOrNull() ?: 0L
            val hex = when (kind) {
                "goods" -> store.goodsBySno[sno]?.str("color")
                "markets" -> store.marketsBySno[sno]?.str("color")
                else -> null
            } ?: PALETTE[(sno % PALETTE.size).toInt()]
            tile(Color.decode(hex), if (kind == "goods") 240 else 160, if (kind == "goods") 288 else 160)
        }
        return Reply(200, bytes, "image/png", mapOf("Cache-Control" to "max-age=3600"))
    }

    private fun tile(color: Color, width: Int, height: Int): ByteArray {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = color
        g.fillRect(0, 0, width, height)
        g.color = color.darker()
        g.fillRect(0, height * 4 / 5, width, height / 5)
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    companion object {
        private val PALETTE = listOf("#F2D7D5", "#D6EAF8", "#D5F5E3", "#FCF3CF", "#E8DAEF", "#FAE5D3", "#D0ECE7")
    }
}

/** Registers routes: method, path (relative, `{name}` for a path parameter), handler. */
typealias Register = (String, String, (Call) -> Any?) -> Unit

/** Goods filtering, ordering and paging shared by the lists, search and screens. */
object GoodsQuery {
    const val PAGE = 20

    fun matches(store: BackendStore, g: JsonObject, keyword: String): Boolean {
        val market = store.marketsBySno[g.long("market_sno")]
        val text = (listOf(g.str("name"), market?.str("name"), store.categoryName(g.long("category_sno")),
            store.categoryName(g.long("sub_category_sno"))) + g.strings("keywords"))
            .filterNotNull().joinToString(" ").lowercase()
        return keyword.lowercase().split(' ').filter { it.isNotBlank() }.all { text.contains(it) }
    }

    /** A delivery type code the app sends (0, 1, 3, 4, or a name) as the goods data names it. */
    fun deliveryName(code: String): String =
        when (code) { "0" -> "standard"; "1" -> "shak"; "3" -> "today"; "4" -> "reserved"; else -> code.lowercase() }

    /** The goods a request's filters select, in its order. */
    fun select(c: Call, keyword: String? = null, base: List<JsonObject> = c.store.goods): List<JsonObject> {
        val r = c.request
        val categories = (r.qList("category_sno") + r.qList("category_snos") + r.qList("sub_category_sno") + r.qList("category"))
            .mapNotNull { it.toLongOrNull() }.filter { it > 0 }
        val markets = (r.qList("market_sno") + r.qList("market_snos")).mapNotNull { it.toLongOrNull() }
        val deliveries = (r.qList("delivery_type") + r.qList("delivery_type_list")).map(::deliveryName)
        val minPrice = r.qLong("min_price") ?: r.qLong("price_min")
        val maxPrice = r.qLong("max_price") ?: r.qLong("price_max")
        val onlyNew = r.q("is_new") == "true" || r.q("only_new") == "true"
        val colors = r.qList("color")
        val marketTypes = r.qList("market_type_sno").mapNotNull { it.toLongOrNull() }.filter { it > 0 }
        val hidden = c.user.goodsFeedback.values.toSet()
        val list = base.filter { g ->
            g.long("sno") !in hidden &&
            (keyword.isNullOrBlank() || matches(c.store, g, keyword)) &&
                (categories.isEmpty() || g.long("category_sno") in categories || g.long("sub_category_sno") in categories) &&
                (markets.isEmpty() || g.long("market_sno") in markets) &&
                (deliveries.isEmpty() || g.str("delivery_type") in deliveries) &&
                (minPrice == null || g.long("price") >= minPrice) &&
                (maxPrice == null || g.long("price") <= maxPrice) &&
                (!onlyNew || g.bool("is_new")) &&
                (colors.isEmpty() || g.strings("keywords").any { it in colors }) &&
                (marketTypes.isEmpty() || c.store.marketsBySno[g.long("market_sno")]?.getAsJsonObject("market_type")?.long("sno") in marketTypes)
        }
        return sort(c, list, r.q("order") ?: r.q("sorting_type") ?: r.q("sort"))
    }

    fun sort(c: Call, list: List<JsonObject>, order: String?): List<JsonObject> = when (order?.lowercase()) {
        "new", "newest", "latest", "recent", "created", "new_goods", "new_arrival" -> list.sortedByDescending { it.str("created_at") }
        "low_price", "price_asc", "lowest_price", "price", "price_low" -> list.sortedBy { it.long("price") }
        "high_price", "price_desc", "highest_price", "price_high" -> list.sortedByDescending { it.long("price") }
        "review", "reviews", "review_count" -> list.sortedByDescending { c.shapes.goodsReviews(it.long("sno")).size }
        "like", "likes", "like_count" -> list.sortedByDescending { c.shapes.likesCount(it) }
        "discount", "discount_rate" -> list.sortedByDescending { it.int("discount_rate") }
        else -> list.sortedWith(compareByDescending<JsonObject> { it.int("sell_count") + 2 * c.shapes.likesCount(it) }.thenBy { it.long("sno") })
    }

    /** The page after [lastSno] (the first page when null). */
    fun <T> afterSno(list: List<T>, lastSno: Long?, sno: (T) -> Long, size: Int = PAGE): List<T> {
        val start = if (lastSno == null) 0 else list.indexOfFirst { sno(it) == lastSno } + 1
        return if (start <= 0 && lastSno != null) emptyList() else list.drop(start).take(size)
    }

    fun page(c: Call, list: List<JsonObject>): List<JsonObject> =
        afterSno(list, c.request.qLong("last_sno"), { it.long("sno") }, c.request.qInt("per_page") ?: PAGE)

    /** The ResponseRawGoodsList shape. */
    fun rawList(c: Call, list: List<JsonObject>, listId: String): JsonObject {
        val page = page(c, list)
        return obj(
            "list_id" to listId,
            "list_params" to c.request.query.entries.joinToString("&") { "${it.key}=${it.value.joinToString(",")}" },
            // Read as GoodsStandard: its card render (what the client draws; goods without one are dropped) and its rank in the list.
            "goods" to page.map { g -> (list.indexOf(g) + 1).let { rank -> c.shapes.goods(g).with("ranking" to rank, "render" to c.shapes.goodsCard(g, rank).get("render")) } },
            "order" to (c.request.q("order") ?: c.request.q("sorting_type")),
            "total" to list.size,
            "description" to null,
            "sorting_type" to (c.request.q("sorting_type") ?: c.request.q("order")),
            "has_next" to (page.isNotEmpty() && page.last() != list.last()),
        )
    }

    /** Counts a search so popular keywords follow what is searched. */
    fun recordSearch(store: BackendStore, keyword: String?) {
        val k = keyword?.trim()?.takeIf { it.isNotEmpty() } ?: return
        store.previousRanking = ranking(store)
        store.searchCounts[k] = (store.searchCounts[k] ?: 0) + 1
    }

    /** Searched keywords by count, then the data's categories as the base ranking. */
    fun ranking(store: BackendStore): List<String> {
        val searched = store.searchCounts.entries.sortedByDescending { it.value }.map { it.key }
        val base = store.subCategories.map { it.first.str("name")!! }
        return (searched + base).distinct()
    }
}
