// Stand-in backend's goods routes: goods lists and detail, options, search and suggestions, categories, markets and rankings.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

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
            // delivery_type[]: the fast-delivery toggle's goods only.
            val deliveries = c.request.qList("delivery_type").map(GoodsQuery::deliveryName)
            GoodsQuery.rawList(c, related.filter { deliveries.isEmpty() || it.str("delivery_type") in deliveries }, c.path("type"))
        }
        route("GET", "markets/{market_sno}/home_goods") { c -> marketGoods(c) }
        route("GET", "markets/{market_sno}/rank_goods") { c -> marketGoods(c, "popular") }
        // A market's carousels: its new goods, its best sellers and its fast-delivery goods.
        route("GET", "markets/{market_sno}/goods_carousels") { c ->
            val m = c.market(c.pathLong("market_sno"))
            val goods = c.store.goods.filter { it.long("market_sno") == m.long("sno") }
            val carousels = listOf(
                Triple("GOODS_CAROUSEL", "신상품", GoodsQuery.sort(c, goods.filter { it.bool("is_new") }, "new")),
                Triple("GOODS_CAROUSEL", "${m.str("name")} 인기 상품", GoodsQuery.sort(c, goods, null)),
                Triple("TODAY_DELIVERY_GOODS_CAROUSEL", "빠른 배송 상품", goods.filter { it.str("delivery_type") == "shak" || it.str("delivery_type") == "today" }),
            ).filter { it.third.isNotEmpty() }
            obj("components" to carousels.mapIndexed { i, (type, title, list) ->
                obj("type" to type, "list_id" to "market_${m.long("sno")}_$i",
                    "entity" to section(c, type, list.take(10), "market_${m.long("sno")}_$i", title, "shopapp://markets/${m.long("sno")}"))
            }, "next_token" to null, "title" to m.str("name"), "order" to null, "total_count" to goods.size, "toggle_type" to null,
                "list_id" to "market_${m.long("sno")}_carousels", "empty_view" to null, "has_shak_goods" to goods.any { it.str("delivery_type") == "shak" },
                "has_today_goods" to goods.any { it.str("delivery_type") == "today" })
        }
        // A sub category's goods as one carousel's items (the item_list the assemble-filter goods list loads per filter).
        route("GET", "categories/{category_sno}/goods_carousel") { c ->
            val sno = c.pathLong("category_sno")
            obj("item_list" to GoodsQuery.sort(c, c.store.goods.filter { it.long("sub_category_sno") == sno }, "popular").map { g ->
                obj("item" to c.shapes.goods(g), "logging" to obj("analytics" to obj("GOODS_SNO" to g.long("sno"))), "display" to null,
                    "render" to c.shapes.goodsCard(g).get("render"))
            })
        }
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
        route("GET", "goods/{goods_sno}/options") { c -> options(c) }
        route("GET", "goods/{goods_sno}/options/{goods_option_sno}") { c ->
            val g = c.goods(c.pathLong("goods_sno"))
            val sno = c.pathLong("goods_option_sno")
            leafComponent(c, g, g.objects("options").firstOrNull { it.long("sno") == sno } ?: throw ApiError(404, "no option $sno", "NOT_FOUND"))
        }
        route("GET", "goods/{goods_sno}/options/brief") { c ->
            val g = c.goods(c.pathLong("goods_sno"))
            val all = g.objects("options")
            val names = listOf("색상", "사이즈").take(all.firstOrNull()?.strings("option_names")?.size ?: 0)
            obj("minimum_order_amount" to 0, "minimum_order_required_category" to null, "minimum_order_amount_nudging_text" to null,
                "goods_delivery_type" to g.str("delivery_type"), "option_names" to names,
                // One group per depth: how many distinct values the options have at that depth.
                "option_groups" to names.mapIndexed { depth, name ->
                    obj("name" to name, "depth" to depth + 1, "single_option_sno" to all.singleOrNull()?.long("sno"),
                        "first_goods_option_sno" to all.first().long("sno"),
                        "component_count" to all.map { it.strings("option_names")[depth] }.distinct().size)
                },
                "text_option" to null, "syro_lix_order_deadline_time" to null, "third_pl_delivery_order_deadline_time" to null,
                "sales_method" to null, "enable_quick_option_pick" to null)
        }
        route("GET", "goods_options/{sno}/stock") { c ->
            val sno = c.pathLong("sno")
            val option = c.store.goods.flatMap { it.objects("options") }.firstOrNull { it.long("sno") == sno }
                ?: throw ApiError(404, "no option $sno", "NOT_FOUND")
            val inCart = c.user.cart.filter { it.optionSno == sno }.sumOf { it.count }
            obj("available_stock" to (option.int("stock") - inCart).coerceAtLeast(0))
        }

        // The chosen options' price and the goods' coupons: the discount of the best downloaded one.
        route("POST", "goods/{goods_sno}/options/pricing") { c ->
            val g = c.goods(c.pathLong("goods_sno"))
            val body = c.request.bodyObject()
            val chosen = (body.get("options") as? JsonArray ?: JsonArray()).map { e ->
                val o = e as? JsonObject
                val sno = o?.let { it.longOrNull("sno") ?: it.longOrNull("goods_option_sno") ?: (it.get("option") as? JsonObject)?.longOrNull("sno") }
                    ?: (e as? JsonPrimitive)?.asString?.toLongOrNull() ?: throw ApiError(400, "option sno is required")
                if (g.objects("options").none { it.long("sno") == sno }) throw ApiError(400, "no option $sno", "NO_OPTION")
                o?.let { it.longOrNull("ea") ?: it.longOrNull("count") } ?: 1L
            }
            val amount = g.long("price") * chosen.sum()
            val fixed = body.longOrNull("fixed_coupon_sno")
            val coupons = c.shapes.couponsFor(g).filter { fixed == null || it.long("sno") == fixed }
            obj("coupon_list" to coupons.map { obj("logging" to obj(), "item" to obj("sno" to it.long("sno"), "is_issued" to c.shapes.couponIssued(it),
                "issuer_type" to it.int("issuer_type"), "applicable_type" to it.int("applicable_type"))) },
                "discount_amount" to (coupons.filter { c.shapes.couponIssued(it) }.maxOfOrNull { couponDiscount(it, amount) } ?: 0L))
        }
        // What of each wanted option can still be bought, after what the cart holds.
        route("POST", "goods/{goods_sno}/purchasable-options") { c ->
            val g = c.goods(c.pathLong("goods_sno"))
            val wanted = c.request.bodyObject().objects("goods_options").map { w ->
                val o = g.objects("options").firstOrNull { it.long("sno") == w.long("sno") } ?: throw ApiError(400, "no option ${w.long("sno")}", "NO_OPTION")
                val left = (o.int("stock") - c.user.cart.filter { it.optionSno == o.long("sno") }.sumOf { it.count }).coerceAtLeast(0)
                Triple(o.long("sno"), w.int("stock"), left)
            }
            obj("goods_options" to wanted.map { obj("sno" to it.first, "total_stock" to it.third) },
                "message" to if (wanted.any { it.second > it.third }) "재고가 부족한 옵션이 있어요" else null)
        }
        route("POST", "goods_options/{goods_option_sno}/restock_notification") { c ->
            val sno = c.pathLong("goods_option_sno")
            val option = c.store.goods.flatMap { it.objects("options") }.firstOrNull { it.long("sno") == sno } ?: throw ApiError(404, "no option $sno", "NOT_FOUND")
            if (option.int("stock") > 0) throw ApiError(400, "재고가 있는 옵션이에요", "IN_STOCK")
            c.user.restockNotifications.add(sno)
            null
        }
        route("POST", "goods-notification-subscriptions") { c ->
            val g = c.goods(c.request.bodyLong("goods_sno") ?: throw ApiError(400, "goods_sno is required"))
            val type = c.request.bodyString("notification_type")
            val existing = c.user.openNotifications.entries.firstOrNull { it.value == (g.long("sno") to type) }?.key
            obj("goods_notification_subscription_sno" to (existing ?: c.store.nextId().also { c.user.openNotifications[it] = g.long("sno") to type }))
        }
        route("DELETE", "goods-notification-subscriptions/{sno}") { c ->
            c.user.openNotifications.remove(c.pathLong("sno")) ?: throw ApiError(404, "no subscription", "NOT_FOUND")
            null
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
        // The overview tab: each category (its own index entry) with its sub categories.
        route("GET", "overview/category-index-list") { c ->
            obj("item_list" to c.store.categories.map { cat ->
                val sno = cat.long("sno")
                obj("logging" to obj("analytics" to obj("CATEGORY_SNO" to sno)), "item" to obj("sno" to sno, "key" to "category_$sno",
                    "name" to cat.str("name"), "image" to c.shapes.image("categories", sno), "deeplink" to c.shapes.categoryLink(sno),
                    "index" to obj("key" to "category_$sno", "name" to cat.str("name"), "logging" to null),
                    "sub_category_list" to cat.objects("sub_categories").map { sub ->
                        obj("logging" to obj("analytics" to obj("CATEGORY_SNO" to sub.long("sno"))), "item" to obj("sno" to sub.long("sno"),
                            "name" to sub.str("name"), "deeplink" to c.shapes.categoryLink(sub.long("sno"))))
                    }))
            }, "next_token" to null)
        }
        // The overview tab's icons: what the client has liked, downloaded, viewed and put in the cart.
        route("GET", "overview/icons/summary") { c ->
            obj("icon_list" to listOf("찜" to ("likes" to c.user.likes.size), "쿠폰" to ("coupons" to c.user.downloadedCoupons.size),
                "최근 본 상품" to ("recently_viewed" to c.user.recentlyViewed.size), "장바구니" to ("cart" to c.user.cart.size)).map { (name, v) ->
                obj("logging" to obj("analytics" to obj("ICON" to v.first)), "item" to obj("name" to "$name ${v.second}",
                    "representative_image" to c.shapes.image("icons", v.second.toLong()), "width" to 48, "height" to 48, "deeplink" to "shopapp://${v.first}"))
            })
        }
        // The filter sheet of a goods screen: order, category tree, price slide and colours, each
        // option counted over the goods the other selected filters leave.
        route("GET", "screens/filter_options") { c -> screenFilter(c) }
        // A ranking's age and category filters for a market type.
        route("GET", "goods/filter_options") { c ->
            val type = c.request.qLong("market_type_sno")?.takeIf { it > 0 }
            val markets = c.store.markets.filter { type == null || it.getAsJsonObject("market_type").long("sno") == type }
            val snos = markets.map { it.long("sno") }.toSet()
            obj("ages" to markets.flatMap { it.strings("age_tags") }.distinct().sorted().map { obj("name" to it, "value" to it.takeWhile(Char::isDigit)) },
                "category_options" to listOf(obj("name" to "전체", "sno" to -1)) + c.store.goods.filter { it.long("market_sno") in snos }
                    .map { it.long("category_sno") }.distinct().sorted().map { obj("name" to c.store.categoryName(it), "sno" to it) })
        }
        // Goods to show beside a liked goods, and beside one just put in the cart: the same category, then the same market.
        route("GET", "goods/{goods_sno}/like_recommend") { c -> recommendCarousels(c, c.goods(c.pathLong("goods_sno")), "이 상품을 찜한 분들이 함께 본 상품") }
        route("GET", "carts/add_cart_recommend") { c ->
            recommendCarousels(c, c.goods(c.request.qLong("goods_sno") ?: throw ApiError(400, "goods_sno is required")), "함께 담으면 좋은 상품")
        }

        // Markets and rankings
        route("GET", "markets/{market_sno}") { c ->
            val m = c.market(c.pathLong("market_sno"))
            val marketGoods = c.store.goods.filter { it.long("market_sno") == m.long("sno") }
            val best = c.store.coupons.filter { it.longOrNull("market_sno") == m.long("sno") }.maxByOrNull { it.long("discount_price") }
            obj("market" to c.shapes.marketItem(m).with("opened_goods_count" to marketGoods.size,
                "reviews_count" to marketGoods.sumOf { c.shapes.goodsReviews(it.long("sno")).size },
                // The shop information screen's entries (MarketDetail.information): the market's own tags.
                "information" to listOf("추천 연령대" to m.strings("age_tags"), "추천 스타일" to m.strings("style_tags"))
                    .map { (title, tags) -> obj("title" to title, "content" to tags.joinToString(", ")) }),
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
            val ages = c.request.qList("age_list").mapNotNull { it.toIntOrNull() }
            val styles = c.request.qList("style_list")
            val category = c.request.qLong("category_sno")?.takeIf { it > 0 }
            val ranked = rankingMarkets(c, type).filter { m ->
                (ages.isEmpty() || m.strings("age_tags").any { ageValue(it) in ages }) &&
                    (styles.isEmpty() || m.strings("style_tags").any { it in styles }) &&
                    (category == null || c.store.goods.any { it.long("market_sno") == m.long("sno") && (it.long("category_sno") == category || it.long("sub_category_sno") == category) })
            }.sortedByDescending { c.shapes.favoritesCount(it) }
            marketList(c, ranked, "market_ranking", ranked = true)
        }
        // The filters a market ranking offers: the ages, styles and goods categories of its markets.
        route("GET", "markets/rankings/{market_type_sno}/filter_options") { c ->
            val markets = rankingMarkets(c, c.path("market_type_sno").toLongOrNull()?.takeIf { it > 0 })
            val snos = markets.map { it.long("sno") }.toSet()
            obj("ages" to markets.flatMap { it.strings("age_tags") }.distinct().sortedBy { ageValue(it) }.map { obj("name" to it, "value" to ageValue(it)?.toString()) },
                "styles" to markets.flatMap { it.strings("style_tags") }.distinct().map { obj("name" to it, "value" to it) },
                "category_options" to c.store.goods.filter { it.long("market_sno") in snos }.map { it.long("category_sno") }.distinct().sorted()
                    .map { obj("sno" to it, "name" to c.store.categoryName(it)) })
        }
        // The filters of the favorite markets' goods: their categories and the orders the list takes.
        route("GET", "favorite-markets/filter-options") { c ->
            val goods = c.store.goods.filter { it.long("market_sno") in c.user.favoriteMarkets }
            obj("category" to listOf(obj("name" to "전체", "sno" to -1)) + goods.map { it.long("category_sno") }.distinct().sorted()
                .map { obj("name" to c.store.categoryName(it), "sno" to it) },
                "order" to listOf("popular" to "인기순", "new" to "최신순", "low_price" to "낮은 가격순", "high_price" to "높은 가격순").map { obj("key" to it.first, "name" to it.second) })
        }
        // The favorite markets that have new goods, the latest opened first.
        route("GET", "favorite-markets/with-new-goods") { c ->
            val markets = c.user.favoriteMarkets.mapNotNull { c.store.marketsBySno[it] }.mapNotNull { m ->
                val fresh = c.store.goods.filter { it.long("market_sno") == m.long("sno") && it.bool("is_new") }
                fresh.maxOfOrNull { it.str("created_at")!! }?.let { latest ->
                    obj("sno" to m.long("sno"), "name" to m.str("name"), "image" to c.shapes.image("markets", m.long("sno")),
                        "new_goods_count" to fresh.size, "latest_new_goods_opened_at" to latest)
                }
            }.sortedByDescending { it.str("latest_new_goods_opened_at") }
            obj("markets" to markets, "list_id" to "favorite_markets_with_new_goods")
        }
        // Categories of a market's goods that have photo reviews (its style feed).
        route("GET", "markets/{market_sno}/style-feed/categories") { c ->
            val sno = c.market(c.pathLong("market_sno")).long("sno")
            c.store.goods.filter { g -> g.long("market_sno") == sno && c.shapes.goodsReviews(g.long("sno")).any { it.strings("images").isNotEmpty() } }
                .map { it.long("category_sno") }.distinct().sorted().map { obj("sno" to it, "name" to c.store.categoryName(it)) }
        }
        route("POST", "non-entry-markets") { c ->
            c.user.nonEntryMarkets.add(c.request.bodyString("keyword") ?: throw ApiError(400, "keyword is required"))
            null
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
                "periods" to listOf(obj("name" to "실시간", "description" to "판매량과 찜으로 매긴 지금의 순위", "tooltip" to "판매와 찜이 많은 순서예요",
                    "value" to "REALTIME", "query_value" to obj("period" to "REALTIME"))))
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

    /** A market's goods (searched, filtered and ordered by the query) as one page of the old section list. */
    private fun marketGoods(c: Call, order: String? = null): JsonObject {
        val sno = c.market(c.pathLong("market_sno")).long("sno")
        val all = GoodsQuery.select(c, c.request.q("query")).filter { it.long("market_sno") == sno }
        val list = if (order != null) GoodsQuery.sort(c, all, order) else all
        val offset = c.request.q("next_token")?.toIntOrNull() ?: 0
        val page = list.drop(offset).take(GoodsQuery.PAGE)
        val listId = "market_$sno"
        return obj("components" to listOf(obj("type" to "TWO_COL_VERTICAL_GOODS", "list_id" to listId,
            "entity" to section(c, "TWO_COL_VERTICAL_GOODS", page, listId, if (offset == 0) "상품 ${list.size}개" else null))),
            "next_token" to if (offset + GoodsQuery.PAGE < list.size) (offset + GoodsQuery.PAGE).toString() else null,
            "title" to c.market(sno).str("name"), "order" to (c.request.q("order") ?: order ?: "popularity"), "total_count" to list.size,
            "toggle_type" to c.request.q("delivery_type"), "list_id" to listId,
            "empty_view" to obj("deeplink" to "shopapp://markets/$sno"),
            "has_shak_goods" to all.any { it.str("delivery_type") == "shak" }, "has_today_goods" to all.any { it.str("delivery_type") == "today" })
    }

    fun section(c: Call, type: String, goods: List<JsonObject>, listId: String, title: String?, more: String? = null) = obj(
        "section_type" to type, "list_id" to listId, "logging" to null,
        "header" to title?.let { obj("title" to it, "deep_link" to more, "view_type" to null) },
        "deep_link" to more, "show_more_goods" to (more != null),
        "item_list" to goods.map { it -> obj("item" to c.shapes.goods(it), "logging" to obj("analytics" to obj("GOODS_SNO" to it.long("sno"))), "display" to null, "render" to null) })

    /** A page of [list] (next_token: the page's offset) as the old section list's one goods section, [title] over the first page. */
    fun sectionListPage(c: Call, list: List<JsonObject>, listId: String, title: String?): JsonObject {
        val offset = c.request.q("next_token")?.toIntOrNull() ?: 0
        val page = list.drop(offset).take(GoodsQuery.PAGE)
        return obj("components" to listOf(obj("type" to "TWO_COL_VERTICAL_GOODS", "list_id" to listId,
            "entity" to section(c, "TWO_COL_VERTICAL_GOODS", page, listId, title.takeIf { offset == 0 }))),
            "next_token" to if (offset + GoodsQuery.PAGE < list.size) (offset + GoodsQuery.PAGE).toString() else null)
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
                "hash_tags" to g.strings("keywords").takeIf { it.isNotEmpty() }?.let { obj("title" to "관련 태그", "items" to it) },
                "sales_method" to null,
            ),
            "tabs" to listOf(
                obj("tab_type" to "DETAIL", "name" to "상품정보", "url" to null),
                obj("tab_type" to "REVIEW", "name" to "리뷰 ${c.shapes.goodsReviews(sno).size}", "url" to "http://${c.request.host}/web/goods/$sno/reviews"),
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
            "photos" to photos.take(10).flatMap { r -> c.shapes.reviewImages(r).map { obj("sno" to r.long("sno"), "image_name" to it, "image_webp" to it, "seq" to 0, "created_at" to r.str("created_at"), "review" to c.shapes.review(r)) } },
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
            all.filter { it.strings("option_names").first() == color }.map { o -> leafComponent(c, g, o) }
        }
        return obj("sales_method" to null, "option_components" to components)
    }

    private fun leafComponent(c: Call, g: JsonObject, o: JsonObject) =
        obj("depth" to 2, "name" to o.strings("option_names").last(), "goods_option_sno" to o.long("sno"),
            "goods_option" to c.shapes.option(g, o), "delivery_type" to (o.str("delivery_type") ?: g.str("delivery_type")), "is_final_depth" to true,
            "standard_delivery_message" to null, "delivery_lead_days" to 2, "has_high_demand_tag" to (o.int("stock") in 1..3),
            "option_minimum_additional_price" to 0, "image_url" to null, "color_code" to null, "first_leaf_option_sno" to o.long("sno"))

    private fun suggesters(c: Call): JsonObject {
        val query = (c.request.q("query") ?: "").trim().lowercase()
        if (query.isEmpty()) return obj("linked_suggesters" to emptyList<Any>(), "query_suggesters" to emptyList<Any>())
        fun highlight(text: String) = text.replace(Regex(Regex.escape(query), RegexOption.IGNORE_CASE)) { "<em>${it.value}</em>" }
        val linked = c.store.categories.flatMap { listOf(it) + it.objects("sub_categories") }
            .filter { it.str("name")!!.lowercase().contains(query) }
            .map { obj("type" to "CATEGORY", "type_sno" to it.long("sno"), "thumbnail_url" to c.shapes.image("categories", it.long("sno")),
                "suggest" to it.str("name"), "highlight" to highlight(it.str("name")!!), "deeplink" to c.shapes.categoryLink(it.long("sno")), "link_text" to null) } +
            c.store.markets.filter { it.str("name")!!.lowercase().contains(query) }
                .map { obj("type" to "MARKET", "type_sno" to it.long("sno"), "thumbnail_url" to c.shapes.image("markets", it.long("sno")),
                    "suggest" to it.str("name"), "highlight" to highlight(it.str("name")!!), "deeplink" to "shopapp://markets/${it.long("sno")}", "link_text" to null) }
        val phrases = (c.store.goods.flatMap { g -> listOf(g.str("name")!!) + g.strings("keywords") } + c.store.searchCounts.keys)
            .distinct().filter { it.lowercase().contains(query) }
            .sortedWith(compareBy<String> { !it.lowercase().startsWith(query) }.thenBy { it.length })
        return obj(
            "linked_suggesters" to linked.take(5),
            "query_suggesters" to phrases.take(10).map { obj("type" to "QUERY", "suggest" to it, "highlight" to highlight(it), "deeplink" to null) },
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

    private fun screenFilter(c: Call): JsonObject {
        val r = c.request
        val keyword = r.q("query")
        val category = r.qLong("category_sno")?.takeIf { it > 0 }
        val colors = r.qList("color")
        val minPrice = r.qLong("min_price")
        val maxPrice = r.qLong("max_price")
        fun inCategory(g: JsonObject) = category == null || g.long("category_sno") == category || g.long("sub_category_sno") == category
        fun inColors(g: JsonObject) = colors.isEmpty() || g.strings("keywords").any { it in colors }
        fun inPrice(g: JsonObject) = (minPrice == null || g.long("price") >= minPrice) && (maxPrice == null || g.long("price") <= maxPrice)
        val markets = r.qList("market_sno").mapNotNull { it.toLongOrNull() }
        val forKeyword = c.store.goods.filter { keyword.isNullOrBlank() || GoodsQuery.matches(c.store, it, keyword) }
        val base = forKeyword.filter { markets.isEmpty() || it.long("market_sno") in markets }
        val count = { list: List<JsonObject> -> "${list.size}" }
        val forCategory = base.filter { inColors(it) && inPrice(it) }
        val categories = c.store.categories.map { cat ->
            val inCat = forCategory.filter { it.long("category_sno") == cat.long("sno") }
            obj("text" to cat.str("name"), "query_value" to cat.long("sno").toString(), "parent_query_value" to null, "count_text" to count(inCat),
                "is_selected" to (category == cat.long("sno")), "child_list" to cat.objects("sub_categories").map { sub ->
                    obj("text" to sub.str("name"), "query_value" to sub.long("sno").toString(), "parent_query_value" to cat.long("sno").toString(),
                        "count_text" to count(inCat.filter { it.long("sub_category_sno") == sub.long("sno") }), "is_selected" to (category == sub.long("sno")), "child_list" to null)
                })
        }
        val forPrice = base.filter { inCategory(it) && inColors(it) }
        val step = 10_000L
        val top = ((c.store.goods.maxOf { it.long("price") } + step - 1) / step).toInt()
        val forColor = base.filter { inCategory(it) && inPrice(it) }
        val colorNames = c.store.goods.mapNotNull { it.strings("keywords").firstOrNull() }.distinct()
        val orders = listOf("추천순" to "popular", "신상품순" to "new", "낮은 가격순" to "low_price", "높은 가격순" to "high_price", "리뷰 많은순" to "review")
        fun group(id: Int, title: String, type: String, entity: JsonObject) = obj("group_id" to id, "title" to title,
            "child_groups" to listOf(obj("type" to type, "title" to title, "entity" to entity)))
        return obj("previous_screen" to r.q("filter_token"),
            "total_count" to base.count { inCategory(it) && inColors(it) && inPrice(it) }, "focusing_parent_group_index" to 0,
            "parent_groups" to listOf(
                group(1, "정렬", "SINGLE", obj("query_name" to "order", "selected_query_value" to r.q("order"), "default_value" to "popular",
                    "possible_items" to orders.map { obj("text" to it.first, "description" to null, "query_value" to it.second) })),
                group(2, "카테고리", "SINGLE_TREE", obj("query_name" to "category_sno", "selected_query_value" to category?.toString(), "possible_items" to categories)),
                group(3, "가격", "SLIDE", obj("unit_text" to "원", "min_query_name" to "min_price", "max_query_name" to "max_price",
                    "raw_min_value" to minPrice, "raw_max_value" to maxPrice, "selected_min" to ((minPrice ?: 0L) / step).toInt(),
                    "selected_max" to (maxPrice?.let { ((it + step - 1) / step).toInt() } ?: top), "interval" to step, "min" to 0, "max" to top,
                    "count_list" to (0 until top).map { i -> forPrice.count { it.long("price") / step == i.toLong() } })),
                group(4, "색상", "MULTI_FLOW", obj("filter_group_id" to "color", "query_name" to "color", "preview_item_count" to 8,
                    "possible_items" to colorNames.map { name -> obj("text" to name, "query_value" to name,
                        "count_text" to count(forColor.filter { name in it.strings("keywords") }), "image" to null, "is_selected" to (name in colors)) })),
                // The markets as an image group (MULTI_IMAGE): each market's image, name and count.
                group(5, "마켓", "MULTI_IMAGE", obj("filter_group_id" to "market", "query_name" to "market_sno", "preview_item_count" to 4,
                    "possible_items" to c.store.markets.map { m -> obj("text" to m.str("name"), "query_value" to m.long("sno").toString(),
                        "count_text" to count(forKeyword.filter { it.long("market_sno") == m.long("sno") && inCategory(it) && inColors(it) && inPrice(it) }),
                        "image" to c.shapes.image("markets", m.long("sno")), "is_selected" to (m.long("sno") in markets)) })),
            ),
            "logging" to obj("analytics" to obj("SCREEN_NAME" to r.q("filter_token"))))
    }

    private fun recommendCarousels(c: Call, g: JsonObject, title: String): JsonObject {
        val exclude = c.user.cart.map { it.goodsSno }.toSet() + g.long("sno")
        val candidates = c.store.goods.filter { it.long("sno") !in exclude }
        val same = GoodsQuery.sort(c, candidates.filter { it.long("category_sno") == g.long("category_sno") }, null)
        val market = GoodsQuery.sort(c, candidates.filter { it.long("market_sno") == g.long("market_sno") && it !in same }, null)
        return obj("carousels" to listOf(title to same, "${c.shapes.market(g).str("name")}의 다른 상품" to market).filter { it.second.isNotEmpty() }
            .map { (t, list) -> obj("title" to t, "item_list" to list.take(10).map { c.shapes.goodsCard(it) }) })
    }

    private fun rankingMarkets(c: Call, type: Long?) =
        c.store.markets.filter { type == null || it.getAsJsonObject("market_type").long("sno") == type }

    /** The age an age tag names ("20대 초반" -> 20). */
    private fun ageValue(tag: String): Int? = Regex("^\\d+").find(tag)?.value?.toIntOrNull()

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
