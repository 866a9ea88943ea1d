// Stand-in backend's data: the shipped data files (stubs/backend/data) plus what requests change, kept in memory.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.nio.charset.StandardCharsets
import java.util.Base64
import java.util.concurrent.atomic.AtomicLong

/** One cart line: an option of a goods, with its count. */
class CartLine(val cartSno: Long, val goodsSno: Long, var optionSno: Long, var count: Int, val deliveryType: String, var selected: Boolean = true)

/** A like folder; sno 0 is the default folder every member has. */
class FolderRecord(val sno: Long, var title: String?, var coverImage: String? = null)

/** Everything one client (member, anonymous token or device) has changed. */
class UserState(val key: String) {
    val cart = ArrayList<CartLine>()
    /** Liked goods sno to folder sno, in the order liked. A like's sno is its goods sno. */
    val likes = LinkedHashMap<Long, Long>()
    val folders = arrayListOf(FolderRecord(0, null))
    val downloadedCoupons = LinkedHashSet<Long>()
    val favoriteMarkets = LinkedHashSet<Long>()
    val recentlyViewed = ArrayList<Long>()
    val readNotifications = HashSet<Long>()
    val seenPopups = HashSet<Long>()
    val likedReviews = LinkedHashMap<Long, String>()
    val ownNotifications = ArrayList<JsonObject>()
    val agreements = HashMap<String, String>()
    val addresses = ArrayList<JsonObject>()
    val contacts = ArrayList<JsonObject>()
    /** Goods reported, and goods marked "not interested": feedback sno to goods sno. */
    val reportedGoods = HashSet<Long>()
    val goodsFeedback = LinkedHashMap<Long, Long>()
    /** Outfits the client liked and bookmarked. */
    val outfitLikes = HashSet<Long>()
    val outfitBookmarks = HashSet<Long>()
    /** Offerwall participations, clicks and counts. */
    val offerwall = HashMap<String, String>()
    var fcmToken: String? = null
    /** Sold-out options the client asked to be told of when restocked. */
    val restockNotifications = LinkedHashSet<Long>()
    /** Open-notification subscriptions: subscription sno to (goods sno, notification type). */
    val openNotifications = LinkedHashMap<Long, Pair<Long, String?>>()
    /** Live campaigns (market snos) entered, and short-form categories subscribed. */
    val enteredCampaigns = HashSet<Long>()
    val ixmerioCategories = LinkedHashSet<Long>()
    /** Speed-auction broadcasts (market snos) the client asked to be told of. */
    val broadcastSubscriptions = LinkedHashSet<Long>()
    /** Markets a search found missing, as the client reported them. */
    val nonEntryMarkets = ArrayList<String>()
    /** Order forms made from chosen options (orders/product-checkout): checkout key to the order. */
    val checkouts = LinkedHashMap<String, JsonObject>()
    /** The taste onboarding's sample photos (recommend/tastes) the client picked, in the order picked. */
    val tastes = LinkedHashSet<Long>()
    /** The direct onboarding's picks (onboard/direct/taste: category_snos, style_snos, min_price, max_price) the client sent last. */
    var directTaste: JsonObject? = null
}

class BackendStore(
    /** Where the data was read from, for the log line. */
    val source: String,
    val categories: List<JsonObject>,
    val markets: List<JsonObject>,
    val goods: List<JsonObject>,
    val coupons: List<JsonObject>,
    members: List<JsonObject>,
    reviews: List<JsonObject>,
    val notifications: List<JsonObject>,
) {
    val goodsBySno: Map<Long, JsonObject> = goods.associateBy { it.long("sno") }
    val marketsBySno: Map<Long, JsonObject> = markets.associateBy { it.long("sno") }
    val couponsBySno: Map<Long, JsonObject> = coupons.associateBy { it.long("sno") }
    val members: MutableList<JsonObject> = members.map { it.deepCopy() }.toMutableList()
    val reviews: MutableList<JsonObject> = reviews.map { it.deepCopy() }.toMutableList()

    private val users = HashMap<String, UserState>()
    /** Likes added or removed since the data was loaded, by goods sno. */
    val likeDelta = HashMap<Long, Int>()
    /** Favorites added or removed since the data was loaded, by market sno. */
    val favoriteDelta = HashMap<Long, Int>()
    /** How often each keyword was searched, now and at the previous ranking. */
    val searchCounts = LinkedHashMap<String, Int>()
    var previousRanking: List<String> = emptyList()
    val uploads = HashMap<String, Pair<String, ByteArray>>()
    /** Viewers of each live campaign (by market sno) and of each shortform (by minus its goods sno). */
    val campaignViewers = HashMap<Long, Int>()
    /** Coupons a live broadcaster shows on a campaign (ralnenia-live popups): campaign sno to coupon snos. */
    val campaignCoupons = HashMap<Long, List<Long>>()
    /** Issued verification codes: public code to (phone or email, code). */
    val verificationCodes = HashMap<String, Pair<String, String>>()
    /** Access codes of verified account recoveries: code to member sno. */
    val accessCodes = HashMap<String, Long>()
    /**
     * Web pages served as home tabs (WEBVIEW, after the others): tab name to the page's path. None unless a test adds
     * one: Robolectric's WebView never finishes loading, so such a page would spin in the home pager other tests use.
     */
    val webHomeTabs = LinkedHashMap<String, String>()

    private val ids = AtomicLong(100_000)

    fun nextId(): Long = ids.incrementAndGet()

    /** All sub categories with their parent. */
    val subCategories: List<Pair<JsonObject, JsonObject>> =
        categories.flatMap { parent -> parent.objects("sub_categories").map { it to parent } }

    fun categoryName(sno: Long): String? =
        categories.firstOrNull { it.long("sno") == sno }?.str("name")
            ?: subCategories.firstOrNull { it.first.long("sno") == sno }?.first?.str("name")

    fun member(sno: Long): JsonObject? = members.firstOrNull { it.long("sno") == sno }

    fun userState(key: String): UserState = users.getOrPut(key) { UserState(key) }

    /** The state of every client seen so far (a test finds what a screen's calls changed, whoever the client is). */
    fun userStates(): Collection<UserState> = users.values.toList()

    /**
     * Who is asking: the member of an `authorization: JWT <token>` header, else the anonymous
     * token, else the device id.
     */
    fun identify(request: ApiRequest): Identity {
        val auth = request.header("authorization")?.trim()
        if (auth != null && auth.isNotEmpty()) {
            val token = auth.substringAfter(' ', auth)
            val claims = Tokens.read(token)
            val memberSno = claims?.longOrNull("member_sno")
            if (memberSno != null && member(memberSno) != null) return Identity("m$memberSno", memberSno, token)
            if (claims?.str("anonymous_id") != null) return Identity("a" + claims.str("anonymous_id"), null, token)
            throw ApiError(401, "invalid token", "INVALID_TOKEN")
        }
        val anonymous = request.header("x-anonymous-token")
        if (!anonymous.isNullOrBlank()) {
            val id = Tokens.read(anonymous)?.str("anonymous_id") ?: anonymous
            return Identity("a$id", null, anonymous)
        }
        val device = request.header("x-device-id")
        return Identity(if (device.isNullOrBlank()) "guest" else "d$device", null, null)
    }

    companion object {
        private val FILES = listOf("categories", "markets", "goods", "coupons", "members", "reviews", "notifications")

        /**
         * Reads the data files from the folder named by the system property `backend.data` (or
         * the environment variable BACKEND_DATA), else from stubs/backend/data found from the
         * working directory upwards, else from the class path under backend/data/.
         */
        @JvmStatic
        fun load(): BackendStore {
            val folder = dataFolder()
            if (folder != null) {
                return from(folder.path) { name -> File(folder, "$name.json").readText(StandardCharsets.UTF_8) }
            }
            return from("classpath:backend/data") { name -> readDataFile("$name.json") }
        }

        /** The text of the stand-in data file [name] (remote_config.json, say), found as [load] finds its files. */
        @JvmStatic
        fun readDataFile(name: String): String {
            dataFolder(name)?.let { return File(it, name).readText(StandardCharsets.UTF_8) }
            val stream = BackendStore::class.java.classLoader.getResourceAsStream("backend/data/$name")
                ?: throw IllegalStateException("stand-in data file $name not found (set -Dbackend.data=<folder>)")
            return stream.use { String(it.readBytes(), StandardCharsets.UTF_8) }
        }

        @JvmStatic
        fun load(folder: File): BackendStore =
            from(folder.path) { name -> File(folder, "$name.json").readText(StandardCharsets.UTF_8) }

        private fun dataFolder(marker: String = "goods.json"): File? {
            val named = System.getProperty("backend.data") ?: System.getenv("BACKEND_DATA")
            if (!named.isNullOrBlank()) return File(named)
            var dir: File? = File(System.getProperty("user.dir")).absoluteFile
            while (dir != null) {
                val candidate = File(dir, "stubs/backend/data")
                if (File(candidate, marker).isFile) return candidate
                dir = dir.parentFile
            }
            return null
        }

        private fun from(source: String, read: (String) -> String): BackendStore {
            val data = FILES.associateWith { name ->
                (JsonParser.parseString(read(name)) as JsonArray).map { it as JsonObject }
            }
            return BackendStore(
                source, data.getValue("categories"), data.getValue("markets"), data.getValue("goods"),
                data.getValue("coupons"), data.getValue("members"), data.getValue("reviews"), data.getValue("notifications"),
            )
        }
    }
}

class Identity(val key: String, val memberSno: Long?, val token: String?) {
    /** The sno an anonymous client is shown under: its anonymous or device id, 0 for a bare guest. */
    val anonymousSno: String get() = if (key == "guest") "0" else key.drop(1)
}

/** Tokens shaped like JWTs (header.claims.signature, base64url); the claims name the member or anonymous id. */
object Tokens {
    private val encoder = Base64.getUrlEncoder().withoutPadding()

    fun issue(claims: JsonObject): String {
        val header = encoder.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray())
        val body = encoder.encodeToString(Json.gson.toJson(claims.with("iat" to System.currentTimeMillis() / 1000)).toByteArray())
        return "$header.$body.stand-in"
    }

    fun read(token: String): JsonObject? = try {
        val part = token.split('.').getOrNull(1)
        part?.let { JsonParser.parseString(String(Base64.getUrlDecoder().decode(it), StandardCharsets.UTF_8)) as? JsonObject }
    } catch (e: Exception) {
        null
    }
}
