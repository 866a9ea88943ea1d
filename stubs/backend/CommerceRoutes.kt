// Stand-in backend's commerce routes: cart, coupons, likes and folders, reviews.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object CommerceRoutes {
    const val FREE_DELIVERY = 50_000L
    const val DELIVERY_FEE = 3_000L

    fun register(route: Register) {
        // Cart
        route("GET", "carts") { c -> cartList(c) }
        route("GET", "carts/meta") { c -> obj("tooltip" to null, "deeplink" to "shopapp://cart", "carts_count" to c.user.cart.size) }
        route("POST", "carts") { c -> addToCart(c) }
        route("POST", "carts/{sno}/change_ea") { c ->
            val line = cartLine(c)
            val ea = (c.request.bodyLong("ea") ?: c.request.bodyLong("count") ?: throw ApiError(400, "ea is required")).toInt()
            if (ea < 1) throw ApiError(400, "수량은 1개 이상이어야 해요")
            checkStock(c, line.goodsSno, line.optionSno, ea - line.count)
            line.count = ea
            cartReply(c, line)
        }
        route("POST", "carts/{sno}/change_option") { c ->
            val line = cartLine(c)
            val option = c.request.bodyLong("goods_option_sno") ?: c.request.bodyLong("option_sno") ?: c.request.bodyLong("sno")
                ?: throw ApiError(400, "goods_option_sno is required")
            val ea = c.request.bodyLong("ea")?.toInt() ?: line.count
            if (c.goods(line.goodsSno).objects("options").none { it.long("sno") == option }) throw ApiError(400, "no option $option")
            checkStock(c, line.goodsSno, option, if (option == line.optionSno) ea - line.count else ea)
            line.optionSno = option
            line.count = ea
            cartReply(c, line)
        }
        route("DELETE", "carts/delete_in_bulk") { c ->
            val snos = listOf("cart_snos", "cart_sno_list", "snos", "carts").flatMap { c.request.bodyLongs(it) }.toSet()
            c.user.cart.removeAll { it.cartSno in snos }
            null
        }
        // Coupon progress of the chosen cart lines (those named plus those just added): how far
        // their amount goes toward each coupon's minimum order amount.
        route("POST", "carts/upsell-coupons") { c ->
            val (before, after) = chosenAmount(c, "cart_snos")
            val goods = c.user.cart.mapNotNull { c.store.goodsBySno[it.goodsSno] }
            val steps = thresholdCoupons(c, goods)
            if (steps.isEmpty()) return@route obj("guides" to emptyList<Any>(), "logging" to null)
            val next = steps.firstOrNull { after < it.long("min_order_amount") }
            val title = if (next == null) "${discountText(steps.last())} 쿠폰을 쓸 수 있어요"
                else "${formatWon(next.long("min_order_amount") - after)}원 더 담으면 ${discountText(next)} 쿠폰을 쓸 수 있어요"
            obj("guides" to listOf(obj("icon" to null, "title" to title, "progress_bar" to progressBar(steps, before, after))), "logging" to null)
        }
        route("POST", "goods/{goods_sno}/upsell-coupons") { c ->
            val g = c.goods(c.pathLong("goods_sno"))
            val (before, after) = chosenAmount(c, "cart_sno_list")
            val steps = thresholdCoupons(c, listOf(g))
            if (steps.isEmpty()) return@route obj("title" to null, "description" to null, "progress_bar" to null, "steps" to emptyList<Any>(), "logging" to null)
            val next = steps.firstOrNull { after < it.long("min_order_amount") }
            obj("title" to if (next == null) "모든 쿠폰을 쓸 수 있어요" else "${formatWon(next.long("min_order_amount") - after)}원 더 담으면 ${discountText(next)} 할인",
                "description" to "담은 상품 ${formatWon(after)}원",
                "progress_bar" to progressBar(steps, before, after),
                "steps" to steps.map { obj("discount_text" to discountText(it), "minimum_price_text" to "${formatWon(it.long("min_order_amount"))}원 이상",
                    "is_usable" to (after >= it.long("min_order_amount"))) },
                "logging" to null)
        }
        route("GET", "carts/recommend_by_carts") { c -> recommendByCart(c) }
        // The order form of chosen options (the option sheet's buy): kept for the member under a new key; the
        // answer's deeplink opens its page (web/checkout/{key}) in the app's web screen.
        route("POST", "orders/product-checkout") { c ->
            c.requireMember()
            val body = c.request.bodyObject()
            val options = body.objects("goods_options")
            if (options.isEmpty()) throw ApiError(400, "옵션을 선택해 주세요", "NO_OPTION")
            val lines = options.map { o ->
                val g = c.store.goods.firstOrNull { g -> g.objects("options").any { it.long("sno") == o.long("sno") } }
                    ?: throw ApiError(400, "옵션을 찾을 수 없어요", "NO_OPTION")
                val ea = o.longOrNull("ea")?.toInt() ?: 1
                if (ea < 1) throw ApiError(400, "수량은 1개 이상이어야 해요")
                if (ea > optionOf(c, g.long("sno"), o.long("sno")).int("stock")) throw ApiError(400, "재고가 부족해요", "OUT_OF_STOCK")
                obj("goods_sno" to g.long("sno"), "sno" to o.long("sno"), "ea" to ea, "text_option" to o.str("text_option"), "delivery_type" to o.str("delivery_type"))
            }
            val coupons = c.request.bodyLongs("coupon_snos")
            if (coupons.any { it !in c.user.downloadedCoupons }) throw ApiError(400, "받지 않은 쿠폰이에요", "COUPON_NOT_ISSUED")
            val key = "checkout-${c.store.nextId()}"
            c.user.checkouts[key] = obj("goods_options" to lines, "order_type" to (body.longOrNull("order_type") ?: 0L),
                "coupon_snos" to coupons, "from_ablypay_benefit" to body.bool("from_ablypay_benefit"))
            obj("checkout_key" to key,
                "deeplink" to "shopapp://webview?url=" + java.net.URLEncoder.encode("http://${c.request.host}/web/checkout/$key", "UTF-8"))
        }

        // The banks a refund can be paid into (data/refund_banks.json), each with its icon.
        route("GET", "orders/refund_banks") { c ->
            obj("banks" to (com.google.gson.JsonParser.parseString(BackendStore.readDataFile("refund_banks.json")) as JsonArray).map { it as JsonObject }
                .map { it.with("icon_url" to c.shapes.image("banks", it.long("sno"))) })
        }
        // The order's information for the chosen cart lines (carts, as the app's query map writes them:
        // "[{sno=5, channel=0}]") with one downloaded coupon (coupon_sno) applied: its pricings.
        route("GET", "orders/information") { c ->
            val member = c.requireMember()
            val snos = Regex("sno=(\\d+)").findAll(c.request.q("carts").orEmpty()).map { it.groupValues[1].toLong() }.toSet()
            val lines = c.user.cart.filter { it.cartSno in snos }
            val total = lines.sumOf { c.goods(it.goodsSno).long("price") * it.count }
            val couponSno = c.request.qLong("coupon_sno")
            val coupon = couponSno?.let { c.store.couponsBySno[it] ?: throw ApiError(404, "no coupon", "NOT_FOUND") }
            if (couponSno != null && couponSno !in c.user.downloadedCoupons) throw ApiError(400, "받지 않은 쿠폰이에요", "COUPON_NOT_ISSUED")
            val discount = (coupon?.let { GoodsRoutes.couponDiscount(it, total) } ?: 0L).coerceAtMost(total)
            // The member and the chosen lines by delivery type and market, as the order sheet shows them (no saved
            // address, payment means or delivery requests); each of the member's coupons, usable when the lines reach
            // its minimum order amount.
            obj("member" to c.shapes.member(member),
                "goods_sections" to lines.groupBy { it.deliveryType }.flatMap { (type, typeLines) -> goodsSections(c, type, typeLines) },
                "payment_section" to emptyList<Any>(), "delivery_requests" to emptyList<Any>(),
                "terms" to obj("fixed_terms_text" to "", "terms_links" to emptyList<Any>()),
                "coupons" to c.user.downloadedCoupons.mapNotNull { c.store.couponsBySno[it] }.map { cp ->
                    c.shapes.coupon(cp).apply { addProperty("is_available", total >= cp.long("min_order_amount")) } },
                "pricings" to obj("total_consumer" to total, "total_goods_dc" to 0, "total_coupon_dc" to discount,
                    "total_delivery_fee" to if (total - discount >= FREE_DELIVERY) 0 else DELIVERY_FEE, "available_emoney" to 0))
        }

        // Coupons
        route("GET", "goods/{goods_sno}/coupons") { c ->
            val g = c.goods(c.pathLong("goods_sno"))
            // The coupon a link fixes (fixed_coupon_sno) comes first.
            val fixed = c.request.qLong("fixed_coupon_sno")
            c.shapes.couponsFor(g).sortedByDescending { it.long("sno") == fixed }.map { c.shapes.coupon(it) }
        }
        route("GET", "markets/{market_sno}/coupons") { c ->
            val sno = c.market(c.pathLong("market_sno")).long("sno")
            val market = c.store.coupons.filter { it.longOrNull("market_sno") == sno }
            val platform = c.store.coupons.filter { it.longOrNull("market_sno") == null && (it.get("goods_snos")?.isJsonNull != false) }
            // issuer_types (repeated) keeps only the coupons of those issuers.
            val issuers = c.request.qList("issuer_types").mapNotNull { it.toIntOrNull() }
            obj("sections" to listOf("마켓 쿠폰" to market, "전체 쿠폰" to platform)
                .map { (title, list) -> title to list.filter { issuers.isEmpty() || it.int("issuer_type") in issuers } }
                .filter { it.second.isNotEmpty() }.map { (title, list) ->
                obj("title" to title, "description" to null, "coupons" to list.map { c.shapes.coupon(it) })
            })
        }
        route("GET", "members/me/coupons/{coupon_sno}") { c ->
            val coupon = c.store.couponsBySno[c.pathLong("coupon_sno")] ?: throw ApiError(404, "no coupon", "NOT_FOUND")
            if (!c.shapes.couponIssued(coupon)) throw ApiError(404, "쿠폰을 받지 않았어요", "NOT_FOUND")
            // The ResponseIssuedCoupon shape: the member's coupon, usable within its issue period.
            val now = Json.now()
            val inPeriod = now >= coupon.str("issue_started_at")!! && now <= coupon.str("issue_finished_at")!!
            obj("issued_coupon" to obj(
                "sno" to coupon.long("sno"), "coupon_sno" to coupon.long("sno"), "coupon_name" to coupon.str("name"),
                "discount_type" to coupon.str("discount_type"), "discount_price" to coupon.longOrNull("discount_price"),
                "discount_percent" to coupon.longOrNull("discount_percent"), "max_discount_price" to coupon.longOrNull("max_discount_price"),
                "conditions" to listOfNotNull(coupon.str("conditions"), coupon.str("description")),
                "started_at" to coupon.str("issue_started_at"), "finished_at" to coupon.str("issue_finished_at"),
                "is_usable" to inPeriod, "is_partial_refundable" to false, "is_in_available_period" to inPeriod, "is_used" to false,
            ))
        }
        route("GET", "members/me/coupons") { c ->
            obj("coupons" to c.user.downloadedCoupons.mapNotNull { c.store.couponsBySno[it] }.map { c.shapes.coupon(it) })
        }
        route("POST", "coupons/{coupon_sno}/redeem") { c ->
            val coupon = c.store.couponsBySno[c.pathLong("coupon_sno")] ?: throw ApiError(404, "no coupon", "NOT_FOUND")
            if (c.shapes.couponIssued(coupon)) throw ApiError(409, "이미 받은 쿠폰이에요", "ALREADY_ISSUED")
            redeem(c, listOf(coupon))
            obj("coupons_count" to c.user.downloadedCoupons.size, "actions" to null)
        }
        route("POST", "coupons/batch_redeem") { c ->
            val coupons = c.request.bodyLongs("coupon_snos").mapNotNull { c.store.couponsBySno[it] }
            val redeemed = redeem(c, coupons)
            obj("coupons_count" to c.user.downloadedCoupons.size, "redeemed_coupons" to redeemed)
        }
        route("POST", "goods/{goods_sno}/coupons/redeem") { c ->
            val redeemed = redeem(c, c.shapes.couponsFor(c.goods(c.pathLong("goods_sno"))))
            obj("member_coupons_count" to c.user.downloadedCoupons.size, "redeemed_coupons" to redeemed, "actions" to null)
        }
        route("POST", "markets/{market_sno}/coupons/redeem") { c ->
            val sno = c.market(c.pathLong("market_sno")).long("sno")
            val redeemed = redeem(c, c.store.coupons.filter { it.longOrNull("market_sno") == sno })
            obj("result" to redeemed.map { obj("sno" to it, "coupon_sno" to it, "name" to c.store.couponsBySno[it]?.str("name"), "is_issued" to true) }, "actions" to null)
        }
        route("POST", "carts/coupons/redeem") { c ->
            redeem(c, c.user.cart.mapNotNull { c.store.goodsBySno[it.goodsSno] }.flatMap { c.shapes.couponsFor(it) }.distinct())
            null
        }
        route("GET", "coupons/{coupon_sno}/goods") { c ->
            val coupon = c.store.couponsBySno[c.pathLong("coupon_sno")] ?: throw ApiError(404, "no coupon", "NOT_FOUND")
            // Paged by next_token (the sno of the previous page's last goods); none after the last page.
            val rest = GoodsQuery.afterSno(GoodsQuery.select(c).filter { g -> c.shapes.couponsFor(g).contains(coupon) },
                c.request.q("next_token")?.toLongOrNull(), { it.long("sno") }, Int.MAX_VALUE)
            val page = GoodsQuery.page(c, rest)
            GoodsQuery.rawList(c, rest, "coupon_goods").with("next_token" to page.lastOrNull()?.takeIf { rest.size > page.size }?.long("sno")?.toString())
        }
        route("GET", "coupons/{coupon_sno}/goods/categories") { c ->
            // The categories of the goods the coupon applies to, in the data's order (a bare Category list).
            val coupon = c.store.couponsBySno[c.pathLong("coupon_sno")] ?: throw ApiError(404, "no coupon", "NOT_FOUND")
            val snos = c.store.goods.filter { g -> c.shapes.couponsFor(g).contains(coupon) }.map { it.long("category_sno") }.toSet()
            c.store.categories.filter { it.long("sno") in snos }.map { obj("sno" to it.long("sno"), "name" to it.str("name")) }
        }

        // Likes and folders
        route("POST", "goods/{goods_sno}/like") { c ->
            val g = c.goods(c.pathLong("goods_sno"))
            val folder = c.request.bodyLong("folder_sno") ?: 0L
            if (c.user.folders.none { it.sno == folder }) throw ApiError(404, "no folder $folder", "NOT_FOUND")
            if (c.user.likes.put(g.long("sno"), folder) == null) c.store.likeDelta.merge(g.long("sno"), 1, Int::plus)
            obj("like" to c.shapes.like(g.long("sno")), "likes_count" to c.shapes.likesCount(g), "goods_sno" to g.long("sno"))
        }
        route("DELETE", "goods/{goods_sno}/like") { c ->
            val g = c.goods(c.pathLong("goods_sno"))
            val removed = c.user.likes.remove(g.long("sno"))
            if (removed != null) c.store.likeDelta.merge(g.long("sno"), -1, Int::plus)
            obj("like" to removed?.let { obj("goods_sno" to g.long("sno"), "folder_sno" to it) }, "likes_count" to c.shapes.likesCount(g), "goods_sno" to g.long("sno"))
        }
        route("GET", "members/me/liked_goods") { c ->
            val liked = likedGoods(c, null)
            val page = GoodsQuery.page(c, liked)
            obj("item_list" to page.map { c.shapes.goodsCard(it) }, "primary_card_list" to null, "total_count" to liked.size,
                "title" to "전체", "count" to liked.size, "goods" to page.map { c.shapes.goods(it) })
        }
        route("GET", "members/me/liked_folders") { c ->
            obj("folders" to GoodsQuery.afterSno(c.user.folders, c.request.qLong("last_sno"), { it.sno }).map { c.shapes.folder(it) })
        }
        route("POST", "members/me/liked_folders") { c ->
            val title = c.request.bodyString("title") ?: c.request.bodyString("name") ?: throw ApiError(400, "title is required")
            if (c.user.folders.any { it.title == title }) throw ApiError(409, "같은 이름의 폴더가 있어요", "DUPLICATED")
            val folder = FolderRecord(c.store.nextId(), title, c.request.bodyString("cover_image"))
            c.user.folders.add(folder)
            c.shapes.folder(folder)
        }
        route("PUT", "members/me/liked_folders/{folder_sno}") { c ->
            val folder = folder(c)
            c.request.bodyString("title")?.let { folder.title = it }
            if (c.request.bodyObject().has("cover_image")) folder.coverImage = c.request.bodyString("cover_image")
            if (c.request.bodyObject().has("image")) folder.coverImage = c.request.bodyString("image")
            c.shapes.folder(folder)
        }
        route("DELETE", "members/me/liked_folders/{folder_sno}") { c ->
            val folder = folder(c)
            if (folder.sno == 0L) throw ApiError(400, "기본 폴더는 지울 수 없어요")
            c.user.folders.remove(folder)
            c.user.likes.entries.filter { it.value == folder.sno }.forEach { it.setValue(0L) }
            null
        }
        route("PUT", "members/me/liked_folders/sequence") { c ->
            // The app sends the folder snos as a bare JSON array, in their new order.
            val order = (c.request.body as? JsonArray)?.mapNotNull { it.asString.toLongOrNull() }
                ?: c.request.bodyLongs("folder_snos").ifEmpty { c.request.bodyLongs("sequence") }
            c.user.folders.sortBy { f -> if (f.sno == 0L) -1 else order.indexOf(f.sno).let { if (it < 0) Int.MAX_VALUE else it } }
            null
        }
        route("GET", "members/me/liked_folders/{folder_sno}") { c ->
            val folder = folder(c)
            val all = likedGoods(c, folder.sno)
            // The delivery toggle (fast delivery) is offered when some of the folder's goods have it; delivery_type_list narrows.
            val deliveries = c.request.qList("delivery_type_list").map(GoodsQuery::deliveryName)
            val liked = all.filter { deliveries.isEmpty() || it.str("delivery_type") in deliveries }
            obj("title" to (folder.title ?: "전체"), "list_id" to "folder_${folder.sno}", "list_params" to null,
                "goods" to GoodsQuery.page(c, liked).map { c.shapes.goods(it).with("render" to c.shapes.goodsCard(it).get("render")) },
                "count" to liked.size, "delivery_type_toggle_list" to all.map { it.str("delivery_type") }.filter { it == "shak" }.distinct().ifEmpty { null })
        }
        // The folder detail's meta: its title, cover, goods count, the likes other members gave it and its web page.
        route("GET", "members/me/liked_folders/{folder_sno}/meta") { c ->
            val folder = c.shapes.folder(folder(c))
            folder.with("goods_count" to folder.int("count"), "folder_likes_count" to 0, "web_view_url" to "http://${c.request.host}/web/folders/${folder.long("sno")}")
        }
        route("GET", "members/me/liked_folders/{folder_sno}/categories") { c ->
            val goods = likedGoods(c, folder(c).sno)
            goods.map { it.long("category_sno") }.distinct().map { obj("sno" to it, "name" to c.store.categoryName(it)) }
        }
        route("PUT", "members/me/liked_goods") { c ->
            val folder = c.request.bodyLong("folder_sno") ?: 0L
            if (c.user.folders.none { it.sno == folder }) throw ApiError(404, "no folder $folder", "NOT_FOUND")
            val moved = c.request.bodyLongs("like_snos").filter { c.user.likes.containsKey(it) }
            moved.forEach { c.user.likes[it] = folder }
            obj("like_snos" to moved)
        }
        route("DELETE", "members/me/liked_goods") { c ->
            val removed = c.request.bodyLongs("like_snos").filter { c.user.likes.remove(it) != null }
            removed.forEach { c.store.likeDelta.merge(it, -1, Int::plus) }
            obj("like_snos" to removed)
        }

        // Reviews
        route("GET", "goods/{goods_sno}/reviews") { c ->
            val sno = c.goods(c.pathLong("goods_sno")).long("sno")
            var reviews = c.shapes.goodsReviews(sno).sortedByDescending { it.str("created_at") }
            if (c.request.q("only_photo") == "true" || c.request.q("has_photo") == "true") reviews = reviews.filter { it.strings("images").isNotEmpty() }
            c.request.qInt("eval")?.let { e -> reviews = reviews.filter { it.int("eval") == e } }
            if (c.request.q("order") == "likes") reviews = reviews.sortedByDescending { it.int("likes_count") }
            obj("reviews" to GoodsQuery.afterSno(reviews, c.request.qLong("last_sno"), { it.long("sno") }).map { c.shapes.review(it) })
        }
        // A market's style feed: its goods' photo reviews (of one category if asked), newest or most
        // liked first, paged by cursor (the last review's sno).
        route("GET", "markets/{market_sno}/style-reviews") { c ->
            val sno = c.market(c.pathLong("market_sno")).long("sno")
            val category = c.request.qLong("category_sno")?.takeIf { it > 0 }
            var reviews = c.store.reviews.filter { r ->
                val g = c.store.goodsBySno[r.long("goods_sno")]
                r.strings("images").isNotEmpty() && g != null && g.long("market_sno") == sno && (category == null || g.long("category_sno") == category)
            }.sortedByDescending { it.str("created_at") }
            val order = c.request.q("order")?.lowercase() ?: ""
            if ("like" in order || "popular" in order) reviews = reviews.sortedByDescending { c.shapes.review(it).int("review_likes_count") }
            val page = GoodsQuery.afterSno(reviews, c.request.qLong("cursor"), { it.long("sno") })
            obj("items" to page.map { r ->
                val g = c.goods(r.long("goods_sno"))
                obj("logging" to obj("analytics" to obj("REVIEW_SNO" to r.long("sno"))), "item" to c.shapes.review(r).with(
                    "goods" to obj("sno" to g.long("sno"), "name" to g.str("name"), "image" to c.shapes.goodsImage(g), "sell_count" to g.int("sell_count"),
                        "logging" to obj("analytics" to obj("GOODS_SNO" to g.long("sno"))))))
            }, "next_cursor" to if (page.isNotEmpty() && page.last() != reviews.last()) page.last().long("sno") else null)
        }
        route("GET", "goods/{goods_sno}/reviews/summary") { c -> GoodsRoutes.reviewSummary(c, c.goods(c.pathLong("goods_sno")).long("sno")) }
        // The ReviewImageList shape: the photos of the goods' reviews, newest review first, a page of reviews after the
        // last_sno one (each photo carries its review's sno), and the count of all of them.
        route("GET", "goods/{goods_sno}/reviews/photo") { c ->
            val reviews = c.shapes.goodsReviews(c.goods(c.pathLong("goods_sno")).long("sno")).filter { it.strings("images").isNotEmpty() }.sortedByDescending { it.long("sno") }
            obj("photos" to GoodsQuery.afterSno(reviews, c.request.qLong("last_sno"), { it.long("sno") }).flatMap { r ->
                c.shapes.reviewImages(r).mapIndexed { i, url -> obj("sno" to r.long("sno"), "image_name" to url, "image_webp" to url, "seq" to i, "created_at" to r.str("created_at"), "review" to c.shapes.review(r)) }
            }, "total_count" to reviews.sumOf { it.strings("images").size })
        }
        route("POST", "goods/{goods_sno}/reviews") { c ->
            val member = c.requireMember()
            val g = c.goods(c.pathLong("goods_sno"))
            val body = c.request.bodyObject()
            val contents = body.str("contents")?.trim()
            if (contents.isNullOrEmpty()) throw ApiError(400, "리뷰 내용을 입력해 주세요")
            val review = obj(
                "sno" to c.store.nextId(), "goods_sno" to g.long("sno"), "member_sno" to member.long("sno"),
                "writer" to member.str("name")!!.take(1) + "**", "contents" to contents, "eval" to body.int("eval"),
                "size_rate" to body.longOrNull("size_rate"), "color_rate" to body.longOrNull("color_rate"),
                "goods_option" to (c.shapes.firstOption(g)?.strings("option_names") ?: emptyList()),
                "images" to body.strings("images"), "created_at" to Json.now(), "likes_count" to 0, "status" to 0,
                "order_item_sno" to body.longOrNull("order_item_sno"),
            )
            c.store.reviews.add(review)
            c.user.ownNotifications.add(obj("sno" to c.store.nextId(), "title" to "리뷰가 등록되었어요", "contents" to "${g.str("name")} 리뷰를 남겨 주셔서 고마워요.",
                "category" to "activity", "emoji" to "✍", "notified_at" to Json.now(), "deeplink" to "shopapp://reviews/${review.long("sno")}"))
            obj("review" to c.shapes.review(review))
        }
        route("GET", "reviews/{review_sno}") { c -> obj("review" to c.shapes.review(review(c))) }
        route("PUT", "reviews/{review_sno}") { c ->
            val review = ownReview(c)
            val body = c.request.bodyObject()
            body.str("contents")?.let { review.addProperty("contents", it) }
            if (body.has("eval")) review.addProperty("eval", body.int("eval"))
            if (body.has("size_rate")) review.add("size_rate", body.get("size_rate"))
            if (body.has("color_rate")) review.add("color_rate", body.get("color_rate"))
            if (body.has("images")) review.add("images", body.get("images"))
            obj("review" to c.shapes.review(review))
        }
        route("DELETE", "reviews/{review_sno}") { c -> c.store.reviews.remove(ownReview(c)); null }
        route("POST", "reviews/{review_sno}/like") { c ->
            val r = review(c)
            val at = c.user.likedReviews.getOrPut(r.long("sno")) { Json.now() }
            obj("review_like" to obj("review_sno" to r.long("sno"), "created_at" to at))
        }
        route("DELETE", "reviews/{review_sno}/like") { c ->
            val r = review(c)
            val at = c.user.likedReviews.remove(r.long("sno"))
            obj("review_like" to obj("review_sno" to r.long("sno"), "created_at" to at))
        }
        route("POST", "reviews/images") { c -> obj("images" to upload(c)) }
        route("POST", "images") { c -> upload(c).let { obj("images" to it, "urls" to it, "image_url" to it.firstOrNull()) } }
        route("POST", "like_folder/cover_image") { c -> upload(c).firstOrNull()?.let { obj("image" to it, "image_url" to it) } ?: throw ApiError(400, "cover_image is required") }
        route("GET", "members/me/reviews") { c ->
            val member = c.requireMember()
            val mine = c.store.reviews.filter { it.long("member_sno") == member.long("sno") }.sortedByDescending { it.long("sno") }
            obj("reviews" to GoodsQuery.afterSno(mine, c.request.qLong("last_sno"), { it.long("sno") }).map { c.shapes.review(it) })
        }
        // The MyReviewSummary shape: the member's reviews and the ordered items still to review.
        route("GET", "members/me/reviews_summary") { c ->
            val member = c.requireMember()
            val mine = c.store.reviews.filter { it.long("member_sno") == member.long("sno") }
            val toReview = member.objects("orders").sumOf { o -> o.objects("items").count { reviewOf(c, it) == null } }
            obj("review_count" to mine.size, "available_review_count" to toReview, "available_point" to 0, "point" to mine.size * 100)
        }
        // The member's next order with items to review (data/members.json's orders, newest first): the one before the
        // last_sno order (0: from the top), with all its items, each reviewable until a review names it (the data's
        // review_sno, or a written review's order_item_sno). None left: 400.
        route("GET", "members/me/unreviewed_orders") { c ->
            val member = c.requireMember()
            val top = c.request.qLong("last_sno")?.takeIf { it > 0 }
            val order = member.objects("orders").sortedByDescending { it.long("sno") }
                .firstOrNull { o -> (top == null || o.long("sno") < top) && o.objects("items").any { reviewOf(c, it) == null } }
                ?: throw ApiError(400, "작성할 리뷰가 없어요")
            listOf(obj(
                "order" to obj("order_sno" to order.long("sno"), "ordered_at" to order.str("ordered_at"), "buyer_name" to member.str("name")),
                "order_items" to order.objects("items").map { item ->
                    obj("sno" to item.long("sno"), "order_sno" to order.long("sno"), "ea" to item.int("ea"),
                        "goods" to c.shapes.goods(c.goods(item.long("goods_sno"))), "options" to item.strings("options"),
                        "is_reviewable" to (reviewOf(c, item) == null), "review_sno" to reviewOf(c, item),
                        "delivery_type" to c.goods(item.long("goods_sno")).str("delivery_type"))
                },
            ))
        }
    }

    /** The review written for an ordered [item]: the data's review_sno, or a written review's order_item_sno. */
    private fun reviewOf(c: Call, item: JsonObject): Long? =
        item.longOrNull("review_sno") ?: c.store.reviews.firstOrNull { it.longOrNull("order_item_sno") == item.long("sno") }?.long("sno")

    private fun cartLine(c: Call): CartLine {
        val sno = c.pathLong("sno")
        return c.user.cart.firstOrNull { it.cartSno == sno } ?: throw ApiError(404, "no cart $sno", "NOT_FOUND")
    }

    private fun optionOf(c: Call, goodsSno: Long, optionSno: Long): JsonObject =
        c.goods(goodsSno).objects("options").firstOrNull { it.long("sno") == optionSno }
            ?: throw ApiError(400, "옵션을 찾을 수 없어요", "NO_OPTION")

    /** Throws when adding [more] of an option would pass its stock. */
    private fun checkStock(c: Call, goodsSno: Long, optionSno: Long, more: Int) {
        val option = optionOf(c, goodsSno, optionSno)
        val inCart = c.user.cart.filter { it.optionSno == optionSno }.sumOf { it.count }
        if (more > 0 && inCart + more > option.int("stock")) throw ApiError(400, "재고가 부족해요 (남은 수량 ${option.int("stock") - inCart}개)", "OUT_OF_STOCK")
    }

    private fun addToCart(c: Call): JsonObject {
        val body = c.request.bodyObject()
        val g = c.goods(body.longOrNull("goods_sno") ?: throw ApiError(400, "goods_sno is required"))
        val options = body.objects("goods_options")
        if (options.isEmpty()) throw ApiError(400, "옵션을 선택해 주세요", "NO_OPTION")
        val added = ArrayList<CartLine>()
        for (o in options) {
            val optionSno = o.long("sno")
            val count = o.int("count").coerceAtLeast(1)
            if (!o.bool("is_force")) checkStock(c, g.long("sno"), optionSno, count) else optionOf(c, g.long("sno"), optionSno)
            val existing = c.user.cart.firstOrNull { it.optionSno == optionSno }
            val line = if (existing != null) {
                existing.count += count
                existing
            } else {
                CartLine(c.store.nextId(), g.long("sno"), optionSno, count, o.str("delivery_type") ?: g.str("delivery_type") ?: "standard").also { c.user.cart.add(it) }
            }
            added.add(line)
        }
        return obj("carts_count" to c.user.cart.size, "message" to "장바구니에 담았어요",
            "added_carts" to added.map { obj("cart_sno" to it.cartSno, "count" to it.count) })
    }

    private fun cartReply(c: Call, line: CartLine) = obj("carts_count" to c.user.cart.size, "message" to null,
        "added_carts" to listOf(obj("cart_sno" to line.cartSno, "count" to line.count)))

    private fun cartItem(c: Call, line: CartLine): JsonObject {
        val g = c.goods(line.goodsSno)
        val option = optionOf(c, line.goodsSno, line.optionSno)
        val m = c.shapes.market(g)
        return obj(
            "cart_sno" to line.cartSno, "sno" to g.long("sno"), "name" to g.str("name"), "image" to c.shapes.goodsImage(g),
            "image_badge" to null, "is_open" to true, "is_new" to g.bool("is_new"), "is_buyable" to (option.int("stock") >= line.count),
            "option" to c.shapes.option(g, option), "ea" to line.count, "market_sno" to m.long("sno").toString(),
            "market_name" to m.str("name"), "market_client_display_type_name" to m.getAsJsonObject("market_type")?.str("name"),
            "consumer" to g.long("original_price") * line.count, "goods_dc" to (g.long("original_price") - g.long("price")) * line.count,
            "reserve" to g.long("price") * line.count / 100, "is_selected" to line.selected, "list_id" to null, "list_params" to null,
            "category" to obj("sno" to g.long("category_sno"), "name" to c.store.categoryName(g.long("category_sno"))),
            "standard_category" to obj("sno" to g.long("sub_category_sno"), "name" to c.store.categoryName(g.long("sub_category_sno"))),
            "stock" to option.int("stock"), "delivery_type" to line.deliveryType, "delivery_lead_days" to 2,
            "is_delivery_lead_days_market_provided" to false, "delivery_score" to null, "discount_finished_at" to null,
            "price_change_amount" to null, "syro_lix_order_deadline_time" to null, "available_only_new_member" to false,
        )
    }

    private fun cartList(c: Call): JsonObject {
        val groups = c.user.cart.groupBy { it.deliveryType }.map { (type, lines) ->
            obj("title" to if (type == "shak") "빠른 배송" else "일반 배송", "delivery_type" to type,
                "description" to if (type == "shak") "오늘 주문하면 내일 도착" else null,
                "goods_sections" to goodsSections(c, type, lines))
        }
        return obj("cart_items" to groups, "list_id" to "cart", "list_params" to null, "carts_count" to c.user.cart.size,
            "mission_deeplink" to null, "ably_pay" to null)
    }

    /** Cart lines of one delivery type in a section per market. */
    private fun goodsSections(c: Call, type: String, lines: List<CartLine>) =
        lines.groupBy { c.goods(it.goodsSno).long("market_sno") }.map { (marketSno, marketLines) ->
            val total = marketLines.sumOf { c.goods(it.goodsSno).long("price") * it.count }
            obj("primary_key_string" to "${type}_$marketSno", "delivery_origin" to marketSno, "delivery_type" to type,
                "goods_count" to marketLines.size, "goods" to marketLines.map { cartItem(c, it) },
                "title" to c.store.marketsBySno[marketSno]?.str("name"),
                "delivery_fee" to if (total >= FREE_DELIVERY) 0 else DELIVERY_FEE, "minimum_order_amount" to 0, "is_seller" to true)
        }

    /** Amount of the cart lines named in [field] and in added_carts: before the added counts, and with them. */
    private fun chosenAmount(c: Call, field: String): Pair<Long, Long> {
        val added = c.request.bodyObject().objects("added_carts").associate { it.long("cart_sno") to it.int("count") }
        val snos = c.request.bodyLongs(field).toSet() + added.keys
        val lines = c.user.cart.filter { it.cartSno in snos }
        val after = lines.sumOf { c.goods(it.goodsSno).long("price") * it.count }
        val addedAmount = lines.sumOf { c.goods(it.goodsSno).long("price") * (added[it.cartSno] ?: 0).coerceAtMost(it.count) }
        return (after - addedAmount) to after
    }

    /** The coupons of [goods] that need a minimum order amount, lowest first. */
    private fun thresholdCoupons(c: Call, goods: List<JsonObject>): List<JsonObject> =
        goods.flatMap { c.shapes.couponsFor(it) }.distinct().filter { it.long("min_order_amount") > 0 }.sortedBy { it.long("min_order_amount") }

    private fun discountText(coupon: JsonObject) =
        if (coupon.str("discount_type") == "PERCENT") "${coupon.long("discount_percent")}%" else "${formatWon(coupon.long("discount_price"))}원"

    private fun progressBar(steps: List<JsonObject>, before: Long, after: Long): JsonObject {
        val total = steps.last().long("min_order_amount")
        return obj("total" to total, "start" to before.coerceAtMost(total), "end" to after.coerceAtMost(total), "segment_count" to steps.size)
    }

    private fun recommendByCart(c: Call): JsonObject {
        val inCart = c.user.cart.map { it.goodsSno }.toSet()
        val categories = inCart.mapNotNull { c.store.goodsBySno[it]?.long("category_sno") }.toSet()
        val list = GoodsQuery.sort(c, c.store.goods.filter { it.long("sno") !in inCart && (categories.isEmpty() || it.long("category_sno") in categories) }, null)
        return GoodsQuery.rawList(c, list, "cart_recommend")
    }

    /** Marks coupons downloaded; returns the snos newly issued. */
    private fun redeem(c: Call, coupons: List<JsonObject>): List<Long> {
        val issued = coupons.map { it.long("sno") }.filter { c.user.downloadedCoupons.add(it) }
        if (issued.isNotEmpty()) {
            c.user.ownNotifications.add(obj("sno" to c.store.nextId(), "title" to "쿠폰이 발급되었어요",
                "contents" to issued.mapNotNull { c.store.couponsBySno[it]?.str("name") }.joinToString(", "),
                "category" to "benefit", "emoji" to "🎟", "notified_at" to Json.now(), "deeplink" to "shopapp://coupons"))
        }
        return issued
    }

    private fun likedGoods(c: Call, folder: Long?): List<JsonObject> {
        val snos = c.user.likes.entries.filter { folder == null || folder == 0L || it.value == folder }.map { it.key }.reversed()
        val category = c.request.qLong("category_sno")?.takeIf { it > 0 }
        val list = snos.mapNotNull { c.store.goodsBySno[it] }.filter { category == null || it.long("category_sno") == category || it.long("sub_category_sno") == category }
        val order = c.request.q("order")
        return if (order == null || order == "recent" || order == "latest") list else GoodsQuery.sort(c, list, order)
    }

    private fun folder(c: Call): FolderRecord {
        val sno = c.pathLong("folder_sno")
        return c.user.folders.firstOrNull { it.sno == sno } ?: throw ApiError(404, "no folder $sno", "NOT_FOUND")
    }

    private fun review(c: Call): JsonObject {
        val sno = c.pathLong("review_sno")
        return c.store.reviews.firstOrNull { it.long("sno") == sno } ?: throw ApiError(404, "no review $sno", "NOT_FOUND")
    }

    private fun ownReview(c: Call): JsonObject {
        val r = review(c)
        if (r.long("member_sno") != c.requireMember().long("sno")) throw ApiError(403, "내 리뷰만 고칠 수 있어요", "FORBIDDEN")
        return r
    }

    /** Keeps each uploaded file and returns the URLs it is served at. */
    private fun upload(c: Call): List<String> = c.request.parts.filter { it.fileName != null }.map { part ->
        val name = "${c.store.nextId()}-${part.fileName!!.replace(Regex("[^A-Za-z0-9._-]"), "_")}"
        c.store.uploads[name] = (part.contentType ?: "application/octet-stream") to part.bytes
        "http://${c.request.host}/static/uploads/$name"
    }
}
