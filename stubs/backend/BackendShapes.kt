// Stand-in backend's JSON shapes: builds the objects the app's DTOs read (snake_case names) from the stand-in's data.
package backend

import com.google.gson.JsonObject

class Shapes(val store: BackendStore, val request: ApiRequest, val user: UserState, val identity: Identity) {

    fun image(kind: String, sno: Long): String = "http://${request.host}/static/$kind/$sno.png"

    fun goodsImage(g: JsonObject) = image("goods", g.long("sno"))

    fun market(g: JsonObject): JsonObject = store.marketsBySno[g.long("market_sno")] ?: JsonObject()

    fun likesCount(g: JsonObject) = g.int("likes_count") + (store.likeDelta[g.long("sno")] ?: 0)

    fun favoritesCount(m: JsonObject) = m.int("favorites_count") + (store.favoriteDelta[m.long("sno")] ?: 0)

    fun isLiked(goodsSno: Long) = user.likes.containsKey(goodsSno)

    fun like(goodsSno: Long): JsonObject? = user.likes[goodsSno]?.let { obj("goods_sno" to goodsSno, "folder_sno" to it, "sno" to goodsSno) }

    fun goodsReviews(goodsSno: Long) = store.reviews.filter { it.long("goods_sno") == goodsSno }

    fun positiveRate(goodsSno: Long): Int {
        val reviews = goodsReviews(goodsSno)
        return if (reviews.isEmpty()) 0 else reviews.count { it.int("eval") == 0 } * 100 / reviews.size
    }

    fun categoryOf(g: JsonObject): JsonObject {
        val sno = g.long("category_sno")
        return obj("sno" to sno, "name" to store.categoryName(sno), "depth" to 1,
            "deeplink" to categoryLink(sno), "representative_image_url" to image("categories", sno))
    }

    /**
     * A category's goods list as the app's links reach it: a top category is a page of the home tab (its id
     * category_{sno}, as home/tabs gives it); a sub category has no page there, so its link opens the component
     * screen CATEGORY for it.
     */
    fun categoryLink(sno: Long): String =
        if (store.categories.any { it.long("sno") == sno }) "shopapp://home/category_$sno"
        else "shopapp://screens?screen_name=CATEGORY&category_sno=$sno"

    fun marketType(m: JsonObject): JsonObject? = m.getAsJsonObject("market_type")

    fun deeplink(g: JsonObject) = "shopapp://goods/${g.long("sno")}"

    /** An option in the legacy Option shape. */
    fun option(g: JsonObject, o: JsonObject): JsonObject = obj(
        "sno" to o.long("sno"),
        "option_names" to o.strings("option_names"),
        "name" to o.strings("option_names").joinToString(" / "),
        "original_price" to g.long("original_price"),
        "price" to g.long("price"),
        "point" to g.long("price") / 100,
        "is_soldout" to (o.int("stock") <= 0),
        "is_possible_applying_restock_noti" to (o.int("stock") <= 0),
        "is_applied_for_restock" to (o.long("sno") in user.restockNotifications),
        "stock" to o.int("stock"),
        "delivery_type" to g.str("delivery_type"),
        "text_option" to null,
    )

    fun firstOption(g: JsonObject): JsonObject? = g.objects("options").firstOrNull { it.int("stock") > 0 } ?: g.objects("options").firstOrNull()

    fun isSoldOut(g: JsonObject) = g.objects("options").all { it.int("stock") <= 0 }

    /** Market in the MarketStandard / Market shapes (a superset of both). */
    fun marketItem(m: JsonObject, rank: Int? = null): JsonObject {
        val sno = m.long("sno")
        val marketGoods = store.goods.filter { it.long("market_sno") == sno }
        return obj(
            "sno" to sno,
            "name" to m.str("name"),
            "sub_name" to m.str("sub_name"),
            "image" to image("markets", sno),
            "banner" to image("markets", sno),
            "badge" to null,
            "hash_tag" to m.str("hash_tag"),
            "instagram" to null,
            "favorite" to (if (sno in user.favoriteMarkets) obj("market_sno" to sno) else null),
            "favorites_count" to favoritesCount(m),
            "purchasing_satisfaction_ratio" to (m.get("purchasing_satisfaction_ratio")?.asDouble ?: 0.0),
            "goods_likes_count" to marketGoods.sumOf { likesCount(it) },
            "new_goods_count" to marketGoods.count { it.bool("is_new") },
            "age_tags" to m.strings("age_tags"),
            "style_tags" to m.strings("style_tags"),
            "market_type" to marketType(m),
            "goods_images" to marketGoods.take(3).map { goodsImage(it) },
            "deeplink" to "shopapp://markets/$sno",
            "rank" to rank,
            "last_rank" to (rank ?: 0),
            "filtered_rank" to rank,
            "trophy_description" to null,
            "trophies" to emptyList<Any>(),
        )
    }

    /** Goods in the legacy Goods shape. */
    fun goods(g: JsonObject): JsonObject {
        val sno = g.long("sno")
        val option = firstOption(g)
        return obj(
            "sno" to sno,
            "sku_code" to "SKU$sno",
            "name" to g.str("name"),
            "market" to marketItem(market(g)),
            "image" to goodsImage(g),
            "image_webp" to goodsImage(g),
            "image_ratio_with_one_point_two" to goodsImage(g),
            "option" to option?.let { option(g, it) },
            "sell_count" to g.int("sell_count"),
            "likes_count" to likesCount(g),
            "total_review_count" to goodsReviews(sno).size,
            "positive_review_rate" to positiveRate(sno),
            "is_open" to true,
            "is_new" to g.bool("is_new"),
            "is_sale" to (g.int("discount_rate") > 0),
            "is_soldout" to isSoldOut(g),
            "is_buyable" to !isSoldOut(g),
            "like" to like(sno),
            "need_color_info" to false,
            "need_size_info" to true,
            "is_premium_hotdeal" to false,
            "require_extra_body_field" to null,
            "delivery_type" to g.str("delivery_type"),
            "available_only_new_member" to false,
            "category" to categoryOf(g),
            "price" to g.long("price"),
            "original_price" to g.long("original_price"),
            "discount_rate" to g.int("discount_rate"),
            "market_name" to market(g).str("name"),
            "deeplink" to deeplink(g),
        )
    }

    /** Goods in the GoodsCore shape that components and like lists read. */
    fun goodsCore(g: JsonObject): JsonObject {
        val sno = g.long("sno")
        val m = market(g)
        return obj(
            "sno" to sno,
            "image" to goodsImage(g),
            "name" to g.str("name"),
            "market_sno" to m.long("sno"),
            "market_name" to m.str("name"),
            "market_type" to marketType(m)?.str("name"),
            "delivery_type" to g.str("delivery_type"),
            "category_name" to store.categoryName(g.long("category_sno")),
            "like" to obj("goods_sno" to sno, "folder_sno" to user.likes[sno], "is_liked" to isLiked(sno), "referrer" to null),
            "price" to g.long("price"),
            "ad" to null,
            "on_click" to obj("type" to "DEEPLINK", "data" to obj("link" to deeplink(g))),
            "remote_deeplink" to deeplink(g),
            "on_return" to null,
            "feedback_type" to null,
            "first_page_rendering" to obj(
                "cover_image" to goodsImage(g), "market_name" to m.str("name"), "market_image" to image("markets", m.long("sno")),
                "goods_name" to g.str("name"), "discount_rate" to g.int("discount_rate"),
                "original_price" to g.long("original_price"), "price" to g.long("price"),
            ),
        )
    }

    /** A goods card: logging, the GoodsCore item and how to render it. */
    fun goodsCard(g: JsonObject, ranking: Int? = null, size: String = "MEDIUM"): JsonObject {
        val rate = g.int("discount_rate")
        return obj(
            "logging" to obj("analytics" to obj("GOODS_SNO" to g.long("sno")), "inhouse" to obj(), "ably_only_log" to obj()),
            "item" to goodsCore(g),
            "render" to obj(
                "contents" to listOf("PRICE", "NAME", "STORE"),
                "size" to size,
                "data" to obj(
                    "image" to obj("url" to goodsImage(g), "ratio" to 1.2, "use_animation" to false),
                    "price" to formatWon(g.long("price")),
                    "name" to g.str("name"),
                    "name_lines" to 2,
                    "discount_rate" to (if (rate > 0) "$rate%" else null),
                    "image_badge" to null, "image_badge_width" to null, "image_badge_height" to null,
                    "actions" to listOf("LIKE"),
                    "ranking" to ranking,
                    "closed_reason" to (if (isSoldOut(g)) "품절" else null),
                    "store_text" to market(g).str("name"),
                    "nudging_text" to null,
                    "chips" to null,
                    "has_ad_badge" to false,
                    "discount_end_text" to null,
                    "top_nudging_text" to null,
                    "price_description" to null,
                ),
            ),
        )
    }

    fun couponIssued(c: JsonObject) = c.long("sno") in user.downloadedCoupons

    /** Coupon in the DownloadableCoupon shape. */
    fun coupon(c: JsonObject): JsonObject = obj(
        "sno" to c.long("sno"),
        "coupon_type" to "single",
        "name" to c.str("name"),
        "display_title" to c.str("display_title"),
        "description" to c.str("description"),
        "discount_type" to c.str("discount_type"),
        "discount_price" to c.longOrNull("discount_price"),
        "discount_percent" to c.longOrNull("discount_percent"),
        "conditions" to c.str("conditions"),
        "conditions_with_markup" to c.str("conditions"),
        "started_at" to c.str("issue_started_at"),
        "finished_at" to c.str("issue_finished_at"),
        "expiration_days" to c.int("expiration_days"),
        "issue_started_at" to c.str("issue_started_at"),
        "issue_finished_at" to c.str("issue_finished_at"),
        "has_issue_limit_count" to false,
        "is_premium_hotdeal" to false,
        "is_sold_out" to false,
        "is_issued" to couponIssued(c),
        "issuer_type" to c.int("issuer_type"),
        "applicable_type" to c.int("applicable_type"),
        "min_order_amount" to c.long("min_order_amount"),
    )

    /** Coupons that apply to a goods: its own, its market's and the platform's. */
    fun couponsFor(g: JsonObject): List<JsonObject> = store.coupons.filter { c ->
        val goodsSnos = c.get("goods_snos")?.takeUnless { it.isJsonNull }?.asJsonArray?.map { it.asLong }
        val marketSno = c.longOrNull("market_sno")
        when {
            goodsSnos != null -> g.long("sno") in goodsSnos
            marketSno != null -> marketSno == g.long("market_sno")
            else -> true
        }
    }

    /** A review's image URLs; the data's own images are paths on this server. */
    fun reviewImages(r: JsonObject) = r.strings("images").map { if (it.startsWith("/")) "http://${request.host}$it" else it }

    fun review(r: JsonObject): JsonObject {
        val sno = r.long("sno")
        val g = store.goodsBySno[r.long("goods_sno")]
        val member = store.member(r.long("member_sno"))
        return obj(
            "sno" to sno,
            "member_sno" to r.long("member_sno"),
            "contents" to r.str("contents"),
            "writer" to r.str("writer"),
            "eval" to r.int("eval"),
            "size_rate" to r.longOrNull("size_rate"),
            "color_rate" to r.longOrNull("color_rate"),
            "goods_option" to r.strings("goods_option"),
            "member_group" to null,
            "images_webp" to reviewImages(r),
            "goods" to g?.let { goods(it) },
            "representative_image_aspect_ratio" to (if (r.strings("images").isEmpty()) null else 1.0),
            "height" to member?.longOrNull("height"),
            "weight" to member?.longOrNull("weight"),
            "top" to null,
            "bottom" to null,
            "shoes" to null,
            "review_likes_count" to r.int("likes_count") + (if (user.likedReviews.containsKey(sno)) 1 else 0),
            "review_like" to user.likedReviews[sno]?.let { obj("review_sno" to sno, "created_at" to it) },
            "created_at" to r.str("created_at"),
            "require_extra_body_field" to null,
            "status" to r.int("status"),
            "estimated_paid_at" to null,
            "paid_emoney" to null,
            "emoney_log" to null,
            "delivery_type" to g?.str("delivery_type"),
        )
    }

    fun notification(n: JsonObject): JsonObject = obj(
        "sno" to n.long("sno"),
        "title" to n.str("title"),
        "contents" to n.str("contents"),
        "category" to n.str("category"),
        "emoji" to n.str("emoji"),
        "notified_at" to n.str("notified_at"),
        "deeplink" to n.str("deeplink"),
        "image_url" to n.str("image_url"),
        "is_new" to (n.long("sno") !in user.readNotifications),
    )

    fun folder(f: FolderRecord): JsonObject {
        // The default folder (0) is "all": it holds every like, as its goods list does.
        val goodsSnos = user.likes.filter { f.sno == 0L || it.value == f.sno }.keys.toList().reversed()
        return obj(
            "sno" to f.sno,
            "goods_images" to goodsSnos.take(4).map { image("goods", it) },
            "title" to (f.title ?: "전체"),
            "count" to goodsSnos.size,
            "count_text" to "${goodsSnos.size}개",
            "cover_image" to f.coverImage,
        )
    }

    /** The member in the User shape, with counts from what this client did. */
    fun member(m: JsonObject): JsonObject = obj(
        "sno" to m.long("sno").toString(),
        "is_anonymous" to false,
        "email" to m.str("email"),
        "name" to m.str("name"),
        "level" to m.int("level"),
        "emoney" to m.long("emoney"),
        "birth_date" to m.str("birth_date"),
        "mobile" to m.str("mobile"),
        "profile_image_url" to null,
        "coupons_count" to user.downloadedCoupons.size,
        "carts_count" to user.cart.size,
        "likes_count" to user.likes.size,
        "favorites_count" to user.favoriteMarkets.size,
        "orders_count" to 0,
        "qnas_count" to 0,
        "reviews_count" to store.reviews.count { it.long("member_sno") == m.long("sno") },
        "like_folders_count" to user.folders.size - 1,
        "sms_agreed_at" to user.agreements["sms"],
        "push_agreed_at" to user.agreements["push"],
        "night_push_agreed_at" to user.agreements["night_push"],
        "registered_date" to m.str("registered_at"),
        "experiment_groups" to emptyList<String>(),
        "need_onboard" to false,
    )

    fun anonymousMember(): JsonObject = obj(
        "sno" to identity.anonymousSno,
        "is_anonymous" to true,
        "coupons_count" to user.downloadedCoupons.size,
        "carts_count" to user.cart.size,
        "likes_count" to user.likes.size,
        "favorites_count" to user.favoriteMarkets.size,
        "like_folders_count" to user.folders.size - 1,
        "experiment_groups" to emptyList<String>(),
    )
}
