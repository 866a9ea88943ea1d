// Stand-in backend's goods detail routes: the price and its discounts, coupons, review summary, awards and the goods shown beside it.
package backend

import com.google.gson.JsonObject
import java.util.Collections
import java.util.WeakHashMap

object GoodsDetailRoutes {
    private val outfits: MutableMap<BackendStore, MutableList<JsonObject>> = Collections.synchronizedMap(WeakHashMap())

    /** Members' outfits, each naming the goods it wears in "goods_snos": the data has none, so this starts empty. */
    fun outfits(store: BackendStore): MutableList<JsonObject> = outfits.getOrPut(store) { Collections.synchronizedList(ArrayList()) }

    /** The outfit as the client sees it: "liked" and "bookmarked" are the client's own. */
    private fun outfitFor(c: Call, outfit: JsonObject): JsonObject = outfit.deepCopy().also {
        it.getAsJsonObject("like").addProperty("liked", outfit.long("sno") in c.user.outfitLikes)
        it.getAsJsonObject("bookmark").addProperty("bookmarked", outfit.long("sno") in c.user.outfitBookmarks)
    }

    /** Marks (on) or unmarks the path's outfit for the client; the outfit's [field] count moves only when the mark changes. */
    private fun markOutfit(c: Call, field: String, marks: MutableSet<Long>, on: Boolean) {
        val sno = c.pathLong("outfit_sno")
        val outfit = outfits(c.store).firstOrNull { it.long("sno") == sno } ?: throw ApiError(404, "no outfit $sno", "NOT_FOUND")
        if (if (on) marks.add(sno) else marks.remove(sno)) {
            val counter = outfit.getAsJsonObject(field)
            counter.addProperty("count", (counter.get("count").asInt + if (on) 1 else -1).coerceAtLeast(0))
        }
    }

    private val FEEDBACKS = listOf("NOT_INTERESTED" to "관심 없는 상품이에요", "ALREADY_BOUGHT" to "이미 구매했어요", "NOT_MY_STYLE" to "제 스타일이 아니에요")

    fun register(route: Register) {
        // The sale (original minus price) and each coupon of the goods, the fixed coupon first.
        route("GET", "goods/{goods_sno}/discounts") { c ->
            val g = c.goods(c.pathLong("goods_sno"))
            val fixed = c.request.qLong("fixed_coupon_sno")
            val coupons = c.shapes.couponsFor(g).sortedByDescending { it.long("sno") == fixed }
            val groups = ArrayList<JsonObject>()
            if (g.long("original_price") > g.long("price")) {
                groups.add(obj("title" to "상품 할인", "group_type" to "SALE", "display_type" to "STATIC", "finished_at" to null,
                    "items" to listOf(item("sale", "할인 ${g.int("discount_rate")}%", g.long("original_price") - g.long("price"), null))))
            }
            if (coupons.isNotEmpty()) {
                groups.add(obj("title" to "쿠폰 할인", "group_type" to "COUPON", "display_type" to "ISSUABLE", "finished_at" to null,
                    "items" to coupons.map { item("coupon_${it.long("sno")}", it.str("name")!!, GoodsRoutes.couponDiscount(it, g.long("price")),
                        obj("sno" to it.long("sno"), "is_issued" to c.shapes.couponIssued(it))) }))
            }
            val best = coupons.filter { c.shapes.couponIssued(it) }.maxOfOrNull { GoodsRoutes.couponDiscount(it, g.long("price")) } ?: 0L
            obj("sale_price" to g.long("price") - best, "display_consumer" to g.long("original_price"), "top_nudging" to null,
                "logging" to obj("analytics" to obj("GOODS_SNO" to g.long("sno"))), "discount_groups" to groups)
        }
        // The price with the discount items the body checks (group_type, item_key).
        route("POST", "goods/{goods_sno}/apply-discounts") { c ->
            val g = c.goods(c.pathLong("goods_sno"))
            val price = g.long("price")
            val applied = c.request.bodyObject().objects("discount_groups").map { req ->
                val key = req.str("item_key") ?: throw ApiError(400, "item_key is required")
                val amount = when (req.str("group_type")) {
                    "SALE" -> 0L // already in the price
                    "COUPON" -> c.shapes.couponsFor(g).firstOrNull { "coupon_${it.long("sno")}" == key }?.let { GoodsRoutes.couponDiscount(it, price) }
                        ?: throw ApiError(400, "no discount $key")
                    else -> throw ApiError(400, "no discount group ${req.str("group_type")}")
                }
                obj("group_type" to req.str("group_type"), "item_key" to key, "amount" to amount)
            }
            val sale = (price - applied.sumOf { it.long("amount") }).coerceAtLeast(0)
            obj("sale_price" to sale, "sale_discount_rate" to (g.long("original_price") - sale) * 100f / g.long("original_price"), "discount_groups" to applied)
        }
        // The best coupon still to download (or the best one downloaded) and whether one can be used.
        route("GET", "goods/{goods_sno}/coupon") { c ->
            val g = c.goods(c.pathLong("goods_sno"))
            val coupons = c.shapes.couponsFor(g).sortedByDescending { GoodsRoutes.couponDiscount(it, g.long("price")) }
            val open = coupons.firstOrNull { !c.shapes.couponIssued(it) }
            obj("coupon" to (open ?: coupons.firstOrNull())?.let { c.shapes.coupon(it) },
                "is_exist_usable_coupons" to coupons.any { c.shapes.couponIssued(it) && g.long("price") >= it.long("min_order_amount") },
                "coupon_cta_info" to obj("cta_description" to if (open != null) "쿠폰 받기" else null))
        }
        route("GET", "goods/{goods_sno}/review_summary") { c ->
            val sno = c.goods(c.pathLong("goods_sno")).long("sno")
            val reviews = c.shapes.goodsReviews(sno).sortedWith(compareByDescending<JsonObject> { it.int("likes_count") }.thenByDescending { it.str("created_at") })
            obj("review" to obj("count" to reviews.size, "positive_percent" to c.shapes.positiveRate(sno)),
                "review_summary" to reviews.take(5).map { r -> obj("sno" to r.long("sno"), "contents" to r.str("contents"), "eval" to r.int("eval"),
                    "is_best_review" to (r.int("likes_count") >= 5), "images_webp" to c.shapes.reviewImages(r)) })
        }
        // Top-3 sales in its category, then top-3 sales of all goods.
        route("GET", "goods/{goods_sno}/awards") { c ->
            val g = c.goods(c.pathLong("goods_sno"))
            val rank = c.store.goods.filter { it.long("category_sno") == g.long("category_sno") }.sortedByDescending { it.int("sell_count") }.indexOf(g) + 1
            val overall = c.store.goods.sortedByDescending { it.int("sell_count") }.indexOf(g) + 1
            obj("awards" to (if (rank in 1..3) listOf(obj("title" to "${c.store.categoryName(g.long("category_sno"))} 판매 ${rank}위",
                "description" to "누적 판매 ${g.int("sell_count")}개", "deeplink" to "shopapp://ranking?category_sno=${g.long("category_sno")}")) else emptyList()) +
                (if (overall in 1..3) listOf(obj("title" to "전체 판매 ${overall}위", "description" to "누적 판매 ${g.int("sell_count")}개",
                    "deeplink" to "shopapp://ranking")) else emptyList()))
        }
        // Goods of the same market in other categories, to wear with it.
        route("GET", "goods/{goods_sno}/codi_goods") { c ->
            val g = c.goods(c.pathLong("goods_sno"))
            val codi = c.store.goods.filter { it.long("market_sno") == g.long("market_sno") && it.long("category_sno") != g.long("category_sno") }
            obj("codi_goods" to if (codi.isEmpty()) null else obj("title" to "함께 코디하기 좋은 상품", "item_list" to codi.map { c.shapes.goodsCard(it) }))
        }
        // Goods of the same category from other markets.
        route("GET", "goods/{goods_sno}/mid_related_recommend_ad_goods") { c ->
            val g = c.goods(c.pathLong("goods_sno"))
            obj("title" to "이 상품과 비슷한 상품", "item_list" to GoodsQuery.sort(c, c.store.goods.filter {
                it.long("category_sno") == g.long("category_sno") && it.long("market_sno") != g.long("market_sno") }, null).take(10).map { c.shapes.goodsCard(it) })
        }
        // The data has no size measurements.
        route("GET", "goods/{goods_sno}/pieces") { c -> c.goods(c.pathLong("goods_sno")); emptyList<Any>() }
        // The outfits that wear the goods.
        route("GET", "goods/{goods_sno}/related-outfits") { c ->
            val sno = c.goods(c.pathLong("goods_sno")).long("sno")
            obj("item_list" to outfits(c.store).filter { o -> o.getAsJsonArray("goods_snos").any { it.asLong == sno } }
                .map { obj("item" to outfitFor(c, it), "logging" to obj("analytics" to obj("OUTFIT_SNO" to it.long("sno")))) }, "next_token" to null)
        }
        // The client's like and bookmark of an outfit (a bookmark's reply links to no saved-outfits page: the stand-in has none).
        route("POST", "outfits/{outfit_sno}/likes") { c -> markOutfit(c, "like", c.user.outfitLikes, true); null }
        route("DELETE", "outfits/{outfit_sno}/likes") { c -> markOutfit(c, "like", c.user.outfitLikes, false); null }
        route("POST", "outfits/{outfit_sno}/bookmark") { c -> markOutfit(c, "bookmark", c.user.outfitBookmarks, true); obj("deeplink" to null) }
        route("DELETE", "outfits/{outfit_sno}/bookmark") { c -> markOutfit(c, "bookmark", c.user.outfitBookmarks, false); null }
        // A market's AI studio: images of its goods (a market with no goods has no link).
        route("GET", "markets/{market_sno}/ai-studio-product-info") { c ->
            val m = c.market(c.pathLong("market_sno"))
            val images = c.store.goods.filter { it.long("market_sno") == m.long("sno") }.take(3).map { c.shapes.goodsImage(it) }
            obj("deeplink" to (if (images.isEmpty()) null else "shopapp://markets/${m.long("sno")}"), "title" to "${m.str("name")} AI 스튜디오", "details" to images)
        }
        // AI fitting's representative image for a goods or market: the stand-in keeps no such images, so no redirect.
        route("GET", "ai-studio/representative-images/redirect-path") { c ->
            c.request.qLong("goods_sno")?.let { c.goods(it) }
            c.request.qLong("market_sno")?.let { c.market(it) }
            obj("resource_image" to null, "deeplink" to null, "logging" to null)
        }
        route("GET", "reports/goods/{goods_sno}") { c -> obj("is_reportable" to (c.goods(c.pathLong("goods_sno")).long("sno") !in c.user.reportedGoods)) }
        route("POST", "reports/goods") { c ->
            val g = c.goods(c.request.bodyLong("goods_sno") ?: throw ApiError(400, "goods_sno is required"))
            if (!c.user.reportedGoods.add(g.long("sno"))) throw ApiError(409, "이미 신고한 상품이에요", "ALREADY_REPORTED")
            null
        }
        // "Not interested": the goods leaves the client's goods lists until the feedback is deleted.
        route("GET", "feedback/titles") { c ->
            val g = c.goods(c.request.qLong("goods_sno") ?: throw ApiError(400, "goods_sno is required"))
            obj("title" to "이 상품을 추천하지 않을게요", "feedbacks" to FEEDBACKS.mapIndexed { i, (key, message) ->
                obj("sno" to i + 1, "message" to message, "event_key" to key, "icon_url" to null) },
                "goods" to obj("name" to g.str("name"), "image_url" to c.shapes.goodsImage(g), "market_name" to c.shapes.market(g).str("name")))
        }
        route("POST", "feedback/goods") { c ->
            val g = c.goods(c.request.bodyLong("goods_sno") ?: throw ApiError(400, "goods_sno is required"))
            val title = c.request.bodyLong("feedback_title_sno") ?: throw ApiError(400, "feedback_title_sno is required")
            if (title !in 1..FEEDBACKS.size.toLong()) throw ApiError(400, "no feedback $title")
            obj("sno" to (c.user.goodsFeedback.entries.firstOrNull { it.value == g.long("sno") }?.key
                ?: c.store.nextId().also { c.user.goodsFeedback[it] = g.long("sno") }))
        }
        route("DELETE", "feedback/{feedback_result_sno}") { c ->
            c.user.goodsFeedback.remove(c.pathLong("feedback_result_sno")) ?: throw ApiError(404, "no feedback", "NOT_FOUND")
            null
        }
        route("POST", "goods/{goods_sno}/kakao_share") { c ->
            val g = c.goods(c.pathLong("goods_sno"))
            val body = c.request.bodyObject()
            obj("template_id" to 1, "arguments" to mapOf("title" to g.str("name"), "price" to "${formatWon(g.long("price"))}원",
                "image_url" to c.shapes.goodsImage(g), "link" to "http://${c.request.host}/web/goods/${g.long("sno")}?source=${body.str("tracking_source") ?: ""}" +
                    if (body.bool("is_affiliate_link")) "&affiliate=true" else ""))
        }
        // The goods' affiliate program for the member: the store's members take part in none, so no reward and no floating title.
        route("GET", "affiliate/goods/{goods_sno}") { c ->
            c.goods(c.pathLong("goods_sno"))
            obj("is_affiliate_member" to false, "is_campaign_member" to false, "expected_reward" to 0, "floating_title" to null, "logging" to null)
        }
        // The affiliate referral promotion: the store runs none.
        route("GET", "promotions/affiliate-referral-rewards") { _ -> obj("referral_reward" to null) }
        // The review tab's page (the goods detail's REVIEW tab url): the goods' reviews, newest first, each with its
        // writer, chosen option, text and photos.
        route("GET", "web/goods/{goods_sno}/reviews") { c ->
            val g = c.goods(c.pathLong("goods_sno"))
            val reviews = c.shapes.goodsReviews(g.long("sno")).sortedByDescending { it.str("created_at") }
            val items = reviews.joinToString("") { r ->
                "<li id=\"review-${r.long("sno")}\"><p>${esc(r.str("writer"))}</p>" +
                    "<p>${esc(r.strings("goods_option").joinToString(" / "))}</p><p>${esc(r.str("contents"))}</p>" +
                    c.shapes.reviewImages(r).joinToString("") { "<img src=\"$it\" width=\"80\"/>" } + "</li>"
            }
            Reply(200, ("<!doctype html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"></head><body>" +
                "<h1>리뷰 ${reviews.size}</h1>" + (if (reviews.isEmpty()) "<p>아직 리뷰가 없어요</p>" else "<ul>$items</ul>") + "</body></html>")
                .toByteArray(Charsets.UTF_8), "text/html; charset=utf-8")
        }
    }

    private fun esc(text: String?) = text.orEmpty().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

    private fun item(key: String, title: String, amount: Long, detail: JsonObject?) =
        obj("key" to key, "title" to title, "amount" to amount, "logging" to obj(), "detail" to detail)
}
