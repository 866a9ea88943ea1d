// Stand-in backend's routes of the app's retail ads (retail_ad/): the ad of a slot from data/retail_ads.json, and the display events.
package backend

import com.google.gson.JsonObject
import java.util.Collections
import java.util.WeakHashMap

/**
 * A slot with an ad in data/retail_ads.json is filled (ad_response_type 1) with that ad, its creative image served
 * from /static/ads/; any other slot answers no fill (ad_response_type 0, no ad_info). Display events are counted
 * per executable ad.
 */
object AdRoutes {
    private val ads: MutableMap<BackendStore, MutableList<JsonObject>> = Collections.synchronizedMap(WeakHashMap())

    /** The ads of each slot that this backend serves (a slot without one answers no fill). */
    fun ads(store: BackendStore): MutableList<JsonObject> = ads.getOrPut(store) {
        Collections.synchronizedList((com.google.gson.JsonParser.parseString(BackendStore.readDataFile("retail_ads.json")) as com.google.gson.JsonArray).map { it as JsonObject }.toMutableList())
    }

    private val displays: MutableMap<BackendStore, MutableMap<Long, Int>> = Collections.synchronizedMap(WeakHashMap())

    /** How many display events the app sent for each executable ad. */
    fun displays(store: BackendStore): MutableMap<Long, Int> = displays.getOrPut(store) { Collections.synchronizedMap(HashMap()) }

    fun register(route: Register) {
        route("GET", "retail_ad/{ad_slot_id}") { c ->
            val slot = c.pathLong("ad_slot_id")
            val ad = ads(c.store).toList().firstOrNull { it.long("ad_slot_id") == slot }
            if (ad == null) {
                obj("ad_response_type" to 0, "ad_info" to null)
            } else {
                val info = ad.deepCopy()
                info.addProperty("creative_media_link", c.shapes.image("ads", ad.long("creative_id")))
                obj("ad_response_type" to 1, "ad_info" to info)
            }
        }
        route("POST", "retail_ad/display-event") { c ->
            val body = c.request.bodyObject()
            val executable = body.longOrNull("executable_id") ?: throw ApiError(400, "executable_id is required")
            if (ads(c.store).toList().none { it.long("ad_executable_id") == executable }) throw ApiError(404, "no ad $executable", "NOT_FOUND")
            displays(c.store).merge(executable, 1, Int::plus)
            null
        }
    }
}
