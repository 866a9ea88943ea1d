// Stand-in backend's routes of the taste onboarding (recommend/): the sample photos a client picks from, and the picks (its tastes) it keeps;
// the style onboarding's styles and their markets (onboard/style/); the direct onboarding's categories, filters, matching
// count and the picks it keeps (onboard/direct/).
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

    /** The style onboarding's styles: the markets' types ({sno, name}), each once, by sno. */
    fun styles(store: BackendStore): List<JsonObject> =
        store.markets.mapNotNull { it.getAsJsonObject("market_type") }.distinctBy { it.long("sno") }.sortedBy { it.long("sno") }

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
        // The direct onboarding: the categories (each with its best seller's image), the styles and price range of the
        // picked categories' goods, how many goods match the picks, and the picks kept as the client's taste.
        route("GET", "onboard/direct/categories") { c ->
            obj("item_list" to c.store.categories.map { cat ->
                val best = c.store.goods.filter { it.long("category_sno") == cat.long("sno") }.maxByOrNull { it.int("sell_count") }
                obj("sno" to cat.long("sno"), "name" to cat.str("name"), "category_representive_image_url" to (best?.let { c.shapes.goodsImage(it) } ?: ""),
                    "deeplink" to c.shapes.categoryLink(cat.long("sno")))
            })
        }
        route("GET", "onboard/direct/filters") { c ->
            val goods = directGoods(c, c.request.qList("category_snos"), emptyList(), null, null)
            val prices = goods.map { it.int("price") }
            obj("styles" to goods.mapNotNull { c.shapes.marketType(c.shapes.market(it)) }.distinctBy { it.long("sno") }.sortedBy { it.long("sno") },
                "min_price" to (prices.minOrNull() ?: 0) / PRICE_INTERVAL * PRICE_INTERVAL,
                "max_price" to ((prices.maxOrNull() ?: 0) + PRICE_INTERVAL - 1) / PRICE_INTERVAL * PRICE_INTERVAL,
                "price_interval" to PRICE_INTERVAL)
        }
        route("GET", "onboard/direct/filter_results") { c ->
            obj("total_count" to directGoods(c, c.request.qList("category_snos"), c.request.qList("style_snos"),
                c.request.qInt("min_price"), c.request.qInt("max_price")).size)
        }
        route("POST", "onboard/direct/taste") { c ->
            c.user.directTaste = c.request.bodyObject().deepCopy()
            null
        }
        // The style onboarding: the styles are the markets' types; each asked style with its markets and their best sellers' images.
        route("GET", "onboard/style") { c -> obj("styles" to styles(c.store)) }
        route("GET", "onboard/style/markets") { c ->
            val styles = styles(c.store)
            obj("styles" to c.request.qList("style_snos").map { it.toLongOrNull() }.map { sno ->
                val style = styles.firstOrNull { it.long("sno") == sno } ?: throw ApiError(404, "no style $sno", "NOT_FOUND")
                obj("name" to style.str("name"), "onboard_markets" to c.store.markets.filter { c.shapes.marketType(it)?.long("sno") == sno }.map { m ->
                    val images = c.store.goods.filter { it.long("market_sno") == m.long("sno") }.sortedByDescending { it.int("sell_count") }.take(3)
                    obj("market" to c.shapes.marketItem(m), "represent_goods_images" to images.map { c.shapes.goodsImage(it) })
                })
            })
        }
    }

    /** The direct onboarding's price range runs in steps of this many won, its ends rounded out to them. */
    private const val PRICE_INTERVAL = 10_000

    /** The goods in [categorySnos] (all when empty) of markets of [styleSnos] (any when empty) priced within [min]..[max]. */
    private fun directGoods(c: Call, categorySnos: List<String>, styleSnos: List<String>, min: Int?, max: Int?): List<JsonObject> =
        c.store.goods.filter { g ->
            (categorySnos.isEmpty() || g.str("category_sno") in categorySnos) &&
                (styleSnos.isEmpty() || c.shapes.marketType(c.shapes.market(g))?.str("sno") in styleSnos) &&
                (min == null || g.int("price") >= min) && (max == null || g.int("price") <= max)
        }

    private fun sample(c: Call): Long {
        val sno = c.pathLong("sno")
        if (samples(c.store).none { it.long("sno") == sno }) throw ApiError(404, "no taste sample $sno", "NOT_FOUND")
        return sno
    }
}
