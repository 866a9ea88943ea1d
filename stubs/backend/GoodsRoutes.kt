// Stand-in backend's goods routes: goods lists and detail, options, search and suggestions, categories, markets and rankings.
package backend

import com.google.gson.JsonObject

object GoodsRoutes {
    fun register(route: Register) {
        // Lists
        route("GET", "goods") { c -> GoodsQuery.rawList(c, GoodsQuery.select(c), "goods") }
        route("GET", "search/goods") { c ->
            val keyword = c.request.q("query") ?: c.request.q("keyword")
            if (c.request.q("last_sno") == null) GoodsQuery.recordSearch(c.store, keyword)
            GoodsQuery.rawList(c, GoodsQuery.select(c, keyword), "search")
        }
        route("GET", "goods/new") { c -> GoodsQuery.rawList(c, GoodsQuery.sort(c, GoodsQuery.select(c).filter { it.bool("is_new") }, "new"), "new") }
        route("GET", "members/me/recently_viewed_goods") { c ->
            GoodsQuery.rawList(c, c.user.recentlyViewed.mapNotNull { c.store.goodsBySno[it] }, "recently_viewed")
        }
        route("GET", "goods/{goods_sno}/{type}") { c ->
            // related_goods, similar_goods, coordinated_goods, codi_goods, like_recommend ...: the same
            // category first, then the same market.
            val g = c.goods(c.pathLong("goods_sno"))
            val related = when (c.path("type")) {
                "coordinated_goods", "codi_goods" -> c.store.goods.filter { it.long("category_sno") != g.long("category_sno") && it.long("market_sno") == g.long("market_sno") }
                else -> c.store.goods.filter { it.long("sno") != g.long("sno") && (it.long("category_sno") == g.long("category_sno") || it.long("market_sno") == g.long("market_sno")) }
                    .sortedByDescending { if (it.long("category_sno") == g.long("category_sno")) 1 else 0 }
            }
            GoodsQuery.rawList(c, related, c.path("type"))
        }
        route("GET", "markets/{market_sno}/home_goods") { c -> marketGoods(c) }
        route("GET", "markets/{market_sno}/rank_goods") { c -> marketGoods(c, "popular") }
        route("GET", "events/{event_sno}/goods") { c -> GoodsQuery.rawList(c, GoodsQuery.select(c).filter { it.int("discount_rate") > 0 }, "event") }

        // Detail
        route("GET", "goods/{goods_sno}") { c ->
            val g = c.goods(c.pathLong("goods_sno"))
            viewed(c, g)
            obj("goods" to c.shapes.goods(g).with("detail_html" to detailHtml(c, g), "cover_images" to listOf(c.shapes.goodsImage(g)),
                "options" to g.objects("options").map { c.shapes.option(g, it) }), "list_id" to null)
        }
        route("GET", "goods/{goods_sno}/detail") { c -> detail(c) }
        route("GET", "goods/{goods_sno}/basic") { c -> basic(c) }
        route("GET", "goods/{goods_sno}/discounts") { c ->
            val g = c.goods(c.pathLong("goods_sno"))
            val best = c.shapes.couponsFor(g).filter { c.shapes.couponIssued(it) }.maxOfOrNull { couponDiscount(it, g.long("price")) } ?: 0L
            obj("consumer" to g.long("original_price"), "price" to g.long("price"), "coupon_discount_price" to best,
                "final_price" to g.long("price") - best, "discount_rate" to g.int("discount_rate"))
        }
        route("GET", "goods/{goods_sno}/review_summary") { c -> reviewSummary(c, c.pathLong("goods_sno")) }
        route("GET", "goods/{goods_sno}/options") { c -> options(c) }
        route("GET", "goods/{goods_sno}/options/brief") { c ->
            val g = c.goods(c.pathLong("goods_sno"))
            obj("options" to g.objects("options").map { c.shapes.option(g, it) }, "is_single_option" to (g.objects("options").size == 1))
        }
        route("GET", "goods_options/{sno}/stock") { c ->
            val sno = c.pathLong("sno")
            val option = c.store.goods.flatMap { it.objects("options") }.firstOrNull { it.long("sno") == sno }
                ?: throw ApiError(404, "no option $sno", "NOT_FOUND")
            val inCart = c.user.cart.filter { it.optionSno == sno }.sumOf { it.count }
            obj("available_stock" to (option.int("stock") - inCart).coerceAtLeast(0))
        }

        // Search
        route("GET", "keywords") { c ->
            obj("keywords" to GoodsQuery.ranking(c.store).take(10).mapIndexed { i, k ->
                obj("id" to i + 1, "keyword" to k, "deep_link" to "shopapp://search?query=$k")
            })
        }
        route("GET", "search/suggesters") { c -> suggesters(c) }
        route("GET", "search/popular_queries") { c ->
            val now = GoodsQuery.ranking(c.store).take(10)
            val before = c.store.previousRanking
            obj("reference_time" to Json.now(), "queries" to now.mapIndexed { i, k ->
                val old = before.indexOf(k)
                obj("keyword" to k, "rank" to i + 1, "age_range" to (c.request.qInt("age_range") ?: 0),
                    "rank_state" to when { old < 0 || old > i -> "UP"; old < i -> "DOWN"; else -> "STAY" })
            })
        }
        route("GET", "search/query_recommend") { c ->
            val query = c.request.q("query") ?: ""
            val related = c.store.goods.filter { GoodsQuery.matches(c.store, it, query) }.flatMap { it.strings("keywords") }
                .filter { !query.contains(it) }.groupingBy { it }.eachCount().entries.sortedByDescending { it.value }.take(6)
            obj("converted_search_keyword" to null, "recommends" to related.map {
                val k = "$query ${it.key}".trim()
                obj("display_keyword" to k, "raw_keyword" to k, "deep_link" to "shopapp://search?query=$k")
            })
        }
        route("GET", "search/popular_queries/filter_options") { _ ->
            val ages = listOf("전체" to null, "10대" to "10", "20대" to "20", "30대" to "30").map { (n, v) -> obj("name" to n, "value" to v) }
            obj("ages" to ages, "default" to ages.first())
        }
        route("GET", "favorite-markets/goods") { c ->
            val list = GoodsQuery.select(c).filter { it.long("market_sno") in c.user.favoriteMarkets }
            val page = GoodsQuery.page(c, list)
            obj("item_list" to page.map { c.shapes.goodsCard(it) }, "is_last" to (page.isEmpty() || page.last() == list.last()),
                "last_sno" to (page.lastOrNull()?.long("sno") ?: 0), "list_id" to "favorite_markets")
        }
        route("GET", "search/check_spell") { c -> obj("query" to c.request.q("query"), "corrected_query" to null, "message" to null) }

        // Categories
        route("GET", "markets/{market_sno}/categories") { c ->
            val sno = c.pathLong("market_sno")
            categoriesOf(c, c.store.goods.filter { it.long("market_sno") == sno })
        }
        route("GET", "members/me/likes/goods/categories") { c -> categoriesOf(c, c.user.likes.keys.mapNotNull { c.store.goodsBySno[it] }) }
        route("GET", "overview/category-index-list") { c ->
            obj("item_list" to c.store.categories.map { cat ->
                obj("sno" to cat.long("sno"), "name" to cat.str("name"), "image" to c.shapes.image("categories", cat.long("sno")),
                    "deeplink" to "shopapp://categories/${cat.long("sno")}",
                    "sub_categories" to cat.objects("sub_categories").map { obj("sno" to it.long("sno"), "name" to it.str("name"),
                        "deeplink" to "shopapp://categories/${it.long("sno")}") })
            })
        }

        // Markets and rankings
        route("GET", "markets/{market_sno}") { c ->
            val m = c.market(c.pathLong("market_sno"))
            val marketGoods = c.store.goods.filter { it.long("market_sno") == m.long("sno") }
            val best = c.store.coupons.filter { it.longOrNull("market_sno") == m.long("sno") }.maxByOrNull { it.long("discount_price") }
            obj("market" to c.shapes.marketItem(m).with("opened_goods_count" to marketGoods.size,
                "reviews_count" to marketGoods.sumOf { c.shapes.goodsReviews(it.long("sno")).size }),
                "max_price_coupon" to best?.let { c.shapes.coupon(it) })
        }
        route("POST", "markets/{market_sno}/favorite") { c -> favorite(c, true) }
        route("DELETE", "markets/{market_sno}/favorite") { c -> favorite(c, false) }
        route("POST", "markets/bulk_favorite") { c ->
            val snos = c.request.bodyLongs("market_snos").ifEmpty { c.request.bodyLongs("markets_sno") }.filter { it in c.store.marketsBySno }
            snos.forEach { if (c.user.favoriteMarkets.add(it)) c.store.favoriteDelta.merge(it, 1, Int::plus) }
            obj("favorites" to snos.map { obj("market_sno" to it) }, "favorites_count" to c.user.favoriteMarkets.size)
        }
        route("GET", "home/favorited_markets/me") { c -> marketList(c, c.user.favoriteMarkets.mapNotNull { c.store.marketsBySno[it] }, "favorites") }
        route("GET", "markets/rankings/available_types") { c -> marketTypes(c) }
        route("GET", "goods/available_market_types") { c -> marketTypes(c) }
        route("GET", "markets/rankings/{market_type_sno}") { c ->
            val type = c.path("market_type_sno").toLongOrNull()?.takeIf { it > 0 }
            val ranked = c.store.markets.filter { type == null || it.getAsJsonObject("market_type").long("sno") == type }
                .sortedByDescending { c.shapes.favoritesCount(it) }
            marketList(c, ranked, "market_ranking", ranked = true)
        }
        route("GET", "goods/ranking-filters") { c ->
            val types = c.store.markets.map { it.getAsJsonObject("market_type") }.distinctBy { it.long("sno") }.sortedBy { it.long("sno") }
            obj("market_vertical_types" to types.map { t ->
                val goods = c.store.goods.filter { c.shapes.market(it).getAsJsonObject("market_type")?.long("sno") == t.long("sno") }
                obj("name" to t.str("name"), "sno" to t.long("sno"), "image" to c.shapes.image("types", t.long("sno")),
                    "query_value" to obj("market_type_sno" to t.long("sno")),
                    "categories" to goods.map { it.long("category_sno") }.distinct().sorted().map { sno ->
                        obj("name" to c.store.categoryName(sno), "sno" to sno, "depth" to 1, "query_value" to obj("category_sno" to sno))
                    })
            },
                "ages" to listOf("전체" to "", "10대" to "10", "20대" to "20", "30대" to "30").map { (name, value) ->
                    obj("name" to name, "value" to value, "query_value" to obj("age" to value))
                },
                "periods" to listOf(obj("name" to "실시간", "value" to "REALTIME", "query_value" to obj("period" to "REALTIME"))))
        }
        route("GET", "markets/recommended") { c ->
            val liked = c.user.likes.keys.mapNotNull { c.store.goodsBySno[it]?.long("market_sno") }.toSet()
            obj("markets" to c.store.markets.filter { it.long("sno") !in c.user.favoriteMarkets }
                .sortedByDescending { if (it.long("sno") in liked) 1 else 0 }.take(6).map { c.shapes.marketItem(it) })
        }
    }

    private fun viewed(c: Call, g: JsonObject) {
        c.user.recentlyViewed.remove(g.long("sno"))
        c.user.recentlyViewed.add(0, g.long("sno"))
    }

    private fun detailHtml(c: Call, g: JsonObject) =
        "<div><img src=\"${c.shapes.goodsImage(g)}\"/><p>${g.str("detail_text")}</p></div>"

    private fun marketGoods(c: Call, order: String? = null): JsonObject {
        val sno = c.pathLong("market_sno")
        c.market(sno)
        val list = GoodsQuery.select(c).filter { it.long("market_sno") == sno }
        return GoodsQuery.rawList(c, if (order != null) GoodsQuery.sort(c, list, order) else list, "market_$sno")
    }

    fun couponDiscount(coupon: JsonObject, price: Long): Long =
        if (price < coupon.long("min_order_amount")) 0
        else if (coupon.str("discount_type") == "PERCENT") price * coupon.long("discount_percent") / 100
        else coupon.long("discount_price")

    private fun detail(c: Call): JsonObject {
        val g = c.goods(c.pathLong("goods_sno"))
        viewed(c, g)
        val sno = g.long("sno")
        val m = c.shapes.market(g)
        return obj(
            "goods" to obj(
                "sno" to sno,
                "detail_html" to detailHtml(c, g),
                "score" to obj("sell_count" to g.int("sell_count"), "likes_count" to c.shapes.likesCount(g), "total_review_count" to c.shapes.goodsReviews(sno).size),
                "send_expectation_info" to null,
                "shipping_info" to obj("formatted_message" to if (g.str("delivery_type") == "shak") "내일 도착" else "2~3일 이내 출고",
                    "description_formatted_messages" to listOf("50,000원 이상 무료배송")),
                "market" to obj("sno" to m.long("sno"), "is_favorite" to (m.long("sno") in c.user.favoriteMarkets),
                    "score" to obj("favorites_count" to c.shapes.favoritesCount(m)),
                    "purchasing_satisfaction_ratio" to m.get("purchasing_satisfaction_ratio")?.asDouble,
                    "trophies" to emptyList<Any>(), "vacation" to null, "estimated_delivery_days" to 2, "calva_no_profile_sno" to null),
                "like" to c.shapes.like(sno),
                "hash_tags" to null,
                "sales_method" to null,
            ),
            "tabs" to listOf(
                obj("tab_type" to "DETAIL", "name" to "상품정보", "url" to null),
                obj("tab_type" to "REVIEW", "name" to "리뷰 ${c.shapes.goodsReviews(sno).size}", "url" to null),
                obj("tab_type" to "INQUIRY", "name" to "문의", "url" to null),
            ),
            "chips" to emptyList<Any>(),
            "logging" to obj("analytics" to obj("GOODS_SNO" to sno, "MARKET_SNO" to m.long("sno"))),
            "time_sale_banner" to null, "ably_pay" to null, "affiliate" to null, "product_info_provision_notice" to null,
            "component_visibility" to obj("review_summary" to true, "category" to true, "beauty_component" to null),
            "store_category_icon" to null, "delivery_message" to null, "delivery_banner" to null, "category_ranking" to null,
            "delivery_arrival_info" to null, "nudge_labels" to emptyList<Any>(), "promotion_ranking_banner" to null,
        )
    }

    private fun basic(c: Call): JsonObject {
        val g = c.goods(c.pathLong("goods_sno"))
        val sno = g.long("sno")
        val m = c.shapes.market(g)
        val sub = c.store.subCategories.firstOrNull { it.first.long("sno") == g.long("sub_category_sno") }
        return obj("goods" to obj(
            "sno" to sno,
            "name" to g.str("name"),
            "sale_type" to if (c.shapes.isSoldOut(g)) "SOLD_OUT" else "ON_SALE",
            "sale_start_at" to g.str("created_at"),
            "cover_images" to listOf(c.shapes.goodsImage(g)),
            "is_overseas_delivery" to false,
            "is_new" to g.bool("is_new"),
            "is_delayed" to false,
            "is_possible_applying_restock_noti" to c.shapes.isSoldOut(g),
            "positive_review_rate" to c.shapes.positiveRate(sno),
            "webview_url" to "http://${c.request.host}/web/goods/$sno",
            "price_info" to obj("consumer" to g.long("original_price"), "thumbnail_price" to g.long("price"),
                "discount_rate" to g.int("discount_rate"), "base_thumbnail_price" to null),
            "price_description" to null,
            "market" to obj("sno" to m.long("sno"), "name" to m.str("name"), "image" to c.shapes.image("markets", m.long("sno")),
                "market_vertical_type" to m.getAsJsonObject("market_type"), "age_tags" to m.strings("age_tags"),
                "style_tags" to m.strings("style_tags"), "is_delivered_by_ably" to false, "syro_lix_order_deadline_time" to null),
            "standard_category" to obj("sno" to (sub?.first?.long("sno") ?: g.long("category_sno")),
                "name" to (sub?.first?.str("name") ?: c.store.categoryName(g.long("category_sno"))), "total_length_measurement_ratio" to null),
            "display_categories" to listOf(c.shapes.categoryOf(g)),
            "brand" to null,
            "delivery_type_info" to obj("icon_url" to null, "delivery_type" to g.str("delivery_type")),
            "sales_method_info" to null,
            "redirect_deeplink" to null,
            "logging" to obj("analytics" to obj("GOODS_SNO" to sno)),
        ))
    }

    fun reviewSummary(c: Call, goodsSno: Long): JsonObject {
        val reviews = c.shapes.goodsReviews(goodsSno)
        val photos = reviews.filter { it.strings("images").isNotEmpty() }
        fun share(field: String, names: List<String>) = names.mapIndexed { i, n -> n to reviews.count { it.int(field) == i } }
        val size = share("size_rate", listOf("작아요", "잘 맞아요", "커요"))
        val color = share("color_rate", listOf("어두워요", "화면과 같아요", "밝아요"))
        return obj(
            "need_size_info" to true,
            "count" to reviews.size,
            "photo_count" to photos.size,
            "photos" to photos.take(10).flatMap { r -> r.strings("images").map { obj("sno" to r.long("sno"), "image_name" to it, "image_webp" to it, "seq" to 0, "created_at" to r.str("created_at"), "review" to c.shapes.review(r)) } },
            "summary" to listOf("사이즈" to size, "색상" to color).map { (name, counts) ->
                val top = counts.maxByOrNull { it.second }
                obj("name" to name, "highest" to (top?.first ?: ""), "percent" to if (reviews.isEmpty()) 0 else (top?.second ?: 0) * 100 / reviews.size)
            },
            "positive_review_rate" to c.shapes.positiveRate(goodsSno),
            "total_count" to reviews.size,
        )
    }

    private fun options(c: Call): JsonObject {
        val g = c.goods(c.pathLong("goods_sno"))
        val all = g.objects("options")
        val colors = all.map { it.strings("option_names").first() }.distinct()
        val selected = c.request.qLong("selected_option_sno")
        fun groupSno(i: Int) = g.long("sno") * 100 + 90 + i
        val components = if ((c.request.qInt("depth") ?: 1) <= 1 || selected == null) {
            colors.mapIndexed { i, color ->
                val leaves = all.filter { it.strings("option_names").first() == color }
                obj("depth" to 1, "name" to color, "goods_option_sno" to groupSno(i), "goods_option" to null,
                    "delivery_type" to g.str("delivery_type"), "is_final_depth" to false, "standard_delivery_message" to null,
                    "delivery_lead_days" to 2, "has_high_demand_tag" to false, "option_minimum_additional_price" to 0,
                    "image_url" to null, "color_code" to null, "first_leaf_option_sno" to leaves.firstOrNull()?.long("sno"))
            }
        } else {
            val color = colors.getOrNull((selected - g.long("sno") * 100 - 90).toInt())
                ?: all.firstOrNull { it.long("sno") == selected }?.strings("option_names")?.first()
            all.filter { it.strings("option_names").first() == color }.map { o ->
                obj("depth" to 2, "name" to o.strings("option_names").last(), "goods_option_sno" to o.long("sno"),
                    "goods_option" to c.shapes.option(g, o), "delivery_type" to g.str("delivery_type"), "is_final_depth" to true,
                    "standard_delivery_message" to null, "delivery_lead_days" to 2, "has_high_demand_tag" to (o.int("stock") in 1..3),
                    "option_minimum_additional_price" to 0, "image_url" to null, "color_code" to null, "first_leaf_option_sno" to o.long("sno"))
            }
        }
        return obj("sales_method" to null, "option_components" to components)
    }

    private fun suggesters(c: Call): JsonObject {
        val query = (c.request.q("query") ?: "").trim().lowercase()
        if (query.isEmpty()) return obj("linked_suggesters" to emptyList<Any>(), "query_suggesters" to emptyList<Any>())
        fun highlight(text: String) = text.replace(Regex(Regex.escape(query), RegexOption.IGNORE_CASE)) { "<em>${it.value}</em>" }
        val linked = c.store.categories.flatMap { listOf(it) + it.objects("sub_categories") }
            .filter { it.str("name")!!.lowercase().contains(query) }
            .map { obj("type" to "CATEGORY", "type_sno" to it.long("sno"), "thumbnail_url" to c.shapes.image("categories", it.long("sno")),
                "suggest" to it.str("name"), "highlight" to highlight(it.str("name")!!), "deeplink" to "shopapp://categories/${it.long("sno")}", "link_text" to null) } +
            c.store.markets.filter { it.str("name")!!.lowercase().contains(query) }
                .map { obj("type" to "MARKET", "type_sno" to it.long("sno"), "thumbnail_url" to c.shapes.image("markets", it.long("sno")),
                    "suggest" to it.str("name"), "highlight" to highlight(it.str("name")!!), "deeplink" to "shopapp://markets/${it.long("sno")}", "link_text" to null) }
        val phrases = (c.store.goods.flatMap { g -> listOf(g.str("name")!!) + g.strings("keywords") } + c.store.searchCounts.keys)
            .distinct().filter { it.lowercase().contains(query) }
            .sortedWith(compareBy<String> { !it.lowercase().startsWith(query) }.thenBy { it.length })
        return obj(
            "linked_suggesters" to linked.take(5),
            "query_suggesters" to phrases.take(10).map { obj("suggest" to it, "highlight" to highlight(it), "deeplink" to null) },
        )
    }

    private fun categoriesOf(c: Call, goods: List<JsonObject>): List<JsonObject> =
        goods.map { it.long("category_sno") }.distinct().sorted().map { sno ->
            obj("sno" to sno, "name" to c.store.categoryName(sno), "count" to goods.count { it.long("category_sno") == sno },
                "goods_count" to goods.count { it.long("category_sno") == sno })
        }

    private fun favorite(c: Call, on: Boolean): JsonObject {
        val m = c.market(c.pathLong("market_sno"))
        val sno = m.long("sno")
        val changed = if (on) c.user.favoriteMarkets.add(sno) else c.user.favoriteMarkets.remove(sno)
        if (changed) c.store.favoriteDelta.merge(sno, if (on) 1 else -1, Int::plus)
        return obj("favorite" to (if (on) obj("market_sno" to sno) else null), "favorites_count" to c.shapes.favoritesCount(m), "market_sno" to sno)
    }

    private fun marketTypes(c: Call) = obj("market_types" to listOf(obj("sno" to -1, "name" to "전체")) +
        c.store.markets.map { it.getAsJsonObject("market_type") }.distinctBy { it.long("sno") }.sortedBy { it.long("sno") })

    private fun marketList(c: Call, markets: List<JsonObject>, listId: String, ranked: Boolean = false): JsonObject {
        val offset = c.request.q("next_token")?.toIntOrNull() ?: 0
        val page = markets.drop(offset).take(GoodsQuery.PAGE)
        return obj(
            "markets" to page.mapIndexed { i, m -> c.shapes.marketItem(m, if (ranked) offset + i + 1 else null) },
            "list_id" to listId,
            "meta" to null,
            "total" to markets.size,
            "next_token" to (if (offset + GoodsQuery.PAGE < markets.size) (offset + GoodsQuery.PAGE).toString() else null),
        )
    }
}
