// Stand-in backend's routes of the taste onboarding (recommend/): the sample photos a client picks from, and the picks (its tastes) it keeps.
package backend

import com.google.gson.JsonObject

/**
 * The sample photos are the best-selling goods of each sub category (a photo's sno is its goods sno, its image the
 * goods image); a pick (POST recommend/tastes/{sno}) is kept in the client's [UserState.tastes], taken back by DELETE.
 * A sno that is no sample is refused.
 */
object OnboardingRoutes {
    /** The sample goods: the best seller of each sub category, in the categories' order. */
    fun samples(store: BackendStore): List<JsonObject> = store.subCategories.mapNotNull { (sub, _) ->
        store.goods.filter { it.long("sub_category_sno") == sub.long("sno") }.maxByOrNull { it.int("sell_count") }
    }

    fun register(route: Register) {
        route("GET", "recommend/taste_samples") { c ->
            obj("item_list" to samples(c.store).map { obj("sno" to it.long("sno"), "image_url" to c.shapes.goodsImage(it)) })
        }
        route("POST", "recommend/tastes/{sno}") { c ->
            c.user.tastes.add(sample(c))
            null
        }
        route("DELETE", "recommend/tastes/{sno}") { c ->
            c.user.tastes.remove(sample(c))
            null
        }
    }

    private fun sample(c: Call): Long {
        val sno = c.pathLong("sno")
        if (samples(c.store).none { it.long("sno") == sno }) throw ApiError(404, "no taste sample $sno", "NOT_FOUND")
        return sno
    }
}
