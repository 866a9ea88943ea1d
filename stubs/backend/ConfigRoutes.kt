// Stand-in backend's start-up routes: configs, splash, main and home tabs, popups, and the screens (component feeds) of home, categories, search results and rankings.
package backend

import com.google.gson.JsonObject
import java.time.LocalDateTime

/**
 * Answers the app's start-up and screen requests with JSON or small HTML pages built at call time
 * from c.store, c.user and c.shapes; only the popup, FCM token routes change state. screen()
 * chooses components by screen name (search, ranking, goods detail, coupon goods list, coupon
 * zone, otherwise home or category), adds most extras only on the first page (offset 0), then
 * appends up to ten goods as component 100 + offset and returns next_token while goods remain. The
 * single-component route rebuilds the screen and picks an id match, else one in the same hundred.
 * App versions, company texts and colours are fixed, and the log and ad event routes ignore their
 * request and return null.
 */
object ConfigRoutes {
    private const val APP_VERSION = "2.418.0"
    private const val SCREEN_PAGE = 10

    fun register(route: Register) {
        route("GET", "configs") { c -> configs(c) }
        route("GET", "main/splashes") { c ->
            // Splash images are the market banners of markets with new goods, shown for today.
            val today = Json.now().substring(0, 10)
            obj("item_list" to c.store.markets.filter { m -> c.store.goods.any { it.long("market_sno") == m.long("sno") && it.bool("is_new") } }
                .take(1).map { m ->
                    obj("started_at" to "${today}T00:00:00", "expired_at" to "${today}T23:59:59", "delay_milliseconds" to 1500,
                        "display_type" to "IMAGE", "render" to obj("image_url" to c.shapes.image("markets", m.long("sno"))),
                        "ad_info" to null, "force_loading" to false)
                })
        }
        route("GET", "main/tabs") { c -> mainTabs(c) }
        route("GET", "home/tabs") { c -> homeTabs(c) }
        route("GET", "popups") { c ->
            // One popup per coupon the client has not downloaded and not dismissed yet.
            val coupon = c.store.coupons.firstOrNull { it.longOrNull("market_sno") == null && (it.get("goods_snos")?.isJsonNull != false) &&
                it.long("sno") !in c.user.downloadedCoupons && it.long("sno") !in c.user.seenPopups }
            obj("popup" to coupon?.let {
                obj("sno" to it.long("sno"), "image_url" to c.shapes.image("coupons", it.long("sno")),
                    "link" to "shopapp://screens?screen_name=COUPON_GOODS_LIST&coupon_sno=${it.long("sno")}", "size" to "LARGE", "webview_url" to null)
            }, "logging" to obj())
        }
        route("POST", "popups/{popup_sno}/check_seen") { c -> c.user.seenPopups.add(c.pathLong("popup_sno")); null }
        route("GET", "fcm_token") { c -> c.user.fcmToken = c.request.header("x-fcm-token"); null }
        route("POST", "accounts/fcm_token") { c -> c.user.fcmToken = c.request.bodyString("fcm_token") ?: c.request.bodyString("token"); null }
        route("GET", "screens/{screen_name}") { c -> screen(c, c.path("screen_name"), c.request.q("next_token")) }
        route("GET", "screens/{screen_name}/meta") { c ->
            obj("screen" to obj("name" to c.path("screen_name"), "is_fullscreen" to false, "skeleton_type" to null,
                "opaque_threshold_ratio" to null, "banner" to null, "syro_lix_banner" to false, "dropdown_navigator" to null,
                "bottom_floating" to null,
                // The app bar's search and cart (no links: the app opens its own search and cart).
                "navigation_bar_item_list" to listOf("SEARCH", "CART").map { obj("type" to it, "deeplink" to null, "click_event_name" to null, "refetch_data" to null) }, "refresh" to null, "bottom_notice_bar" to null,
                "expandable_info_header" to couponInfoHeader(c), "applicable_floating_filter_toggle" to null))
        }
        route("GET", "screens/{screen_name}/components/{component_id}") { c ->
            val screen = screen(c, c.path("screen_name"), c.request.q("next_token"))
            val id = c.pathLong("component_id")
            screen.objects("components").firstOrNull { it.long("component_id") == id }
                ?: screen.objects("components").firstOrNull { it.long("component_id") / 100 == id / 100 }
                ?: throw ApiError(404, "no component $id", "NOT_FOUND")
        }
        route("GET", "home/icons") { c ->
            obj("logo" to null, "icon_list" to c.store.categories.map { icon(c, it) })
        }
        // Banners: one per coupon of a market, leading to the market.
        route("GET", "banners") { c ->
            val all = c.store.coupons.filter { it.longOrNull("market_sno") != null }
            val offset = c.request.q("next_token")?.toIntOrNull() ?: 0
            obj("next_token" to (if (offset + 5 < all.size) (offset + 5).toString() else null),
                "results" to obj("ratio" to 0.5, "data" to all.drop(offset).take(5).map { banner(c, it) }))
        }
        route("GET", "markets/{market_sno}/banners") { c ->
            val sno = c.pathLong("market_sno")
            c.market(sno)
            val coupons = c.store.coupons.filter { it.longOrNull("market_sno") == sno }
            obj("ratio" to 0.5, "data" to coupons.map { banner(c, it) }, "banners" to coupons.map {
                obj("sno" to it.long("sno"), "titles" to listOfNotNull(it.str("name"), it.str("description")), "image_url" to c.shapes.image("markets", sno),
                    "deeplink" to "shopapp://markets/$sno/coupons", "related_goods_sno" to c.store.goods.firstOrNull { g -> g.long("market_sno") == sno }?.long("sno"))
            })
        }
        route("GET", "promotions") { c ->
            obj("coupon_promotions" to obj("title" to "쿠폰 혜택", "promotions" to c.store.coupons.filter { !c.shapes.couponIssued(it) }.take(6).map {
                obj("type" to "coupon", "title" to it.str("name"), "image" to c.shapes.image("coupons", it.long("sno")),
                    "url" to redeemLink(it.long("sno")))
            }), "event_promotions" to obj("title" to "진행 중인 이벤트", "promotions" to runningEvents("EVENT").map { event(c, it) }),
                "collection_promotions" to obj("title" to "상시 기획전", "promotions" to runningEvents("COLLECTION").map { event(c, it) }))
        }
        // The ended events (data/events.json), newest first, a page of three after last_sno.
        route("GET", "promotions/closed") { c ->
            val after = c.request.qLong("last_sno")
            obj("promotions" to events.filter { LocalDateTime.parse(it.str("closed_at")).isBefore(LocalDateTime.now()) }
                .sortedByDescending { it.long("sno") }.filter { after == null || it.long("sno") < after }.take(3).map { event(c, it) })
        }
        // A screen's promotion strip: the coupons the client can still download there (a goods
        // detail: that goods' coupons; other screens: the platform's); none once all are downloaded.
        route("GET", "promotions/components") { c ->
            val goods = c.request.qLong("goods_sno")?.let { c.goods(it) }
            val open = (if (goods != null) c.shapes.couponsFor(goods)
                else c.store.coupons.filter { it.longOrNull("market_sno") == null && it.get("goods_snos")?.isJsonNull != false })
                .filter { !c.shapes.couponIssued(it) }
            val best = open.maxByOrNull { it.long("discount_price") + it.long("discount_percent") * 1000 }
            obj("component" to best?.let { coupon ->
                val more = if (open.size > 1) " 외 ${open.size - 1}장" else ""
                obj("promotion_sno" to coupon.long("sno"), "expired_at" to coupon.str("issue_finished_at"),
                    "banners" to listOf(obj("logging" to obj("analytics" to obj("COUPON_SNO" to coupon.long("sno"))), "item" to obj(
                        "icon" to c.shapes.image("coupons", coupon.long("sno")), "background_color" to "#FFF0F3",
                        "text" to "${coupon.str("name")} 쿠폰 받기$more", "text_color" to "#FF3D6B", "arrow_color" to "#FF3D6B",
                        "timer" to null, "deeplink" to redeemLink(coupon.long("sno"))))),
                    "floating_buttons" to emptyList<Any>())
            })
        }
        // The benefit widget: the platform coupons still to download, else the member's points.
        route("GET", "benefit/widget") { c ->
            val open = c.store.coupons.filter { it.longOrNull("market_sno") == null && it.get("goods_snos")?.isJsonNull != false && !c.shapes.couponIssued(it) }
            val emoney = c.identity.memberSno?.let { c.store.member(it) }?.long("emoney") ?: 0L
            obj("product" to if (open.isNotEmpty()) obj("sno" to open.first().long("sno"), "code" to "COUPON", "title" to "받을 수 있는 쿠폰 ${open.size}장",
                "description" to open.joinToString(" · ") { it.str("name")!! }, "icon_url" to c.shapes.image("coupons", open.first().long("sno")), "deeplink" to "shopapp://coupons")
            else obj("sno" to 0, "code" to "POINT", "title" to "적립금 ${formatWon(emoney)}원", "description" to "쿠폰을 모두 받았어요",
                "icon_url" to c.shapes.image("icons", 0), "deeplink" to "shopapp://points"))
        }
        // Pages the app opens in a web view: the member's page and a goods page.
        route("GET", "web/mypage") { c ->
            val member = c.identity.memberSno?.let { c.store.member(it) }
            html(if (member == null) "<h1>로그인해 주세요</h1><a href=\"shopapp://sign\">로그인</a>"
            else "<h1>${member.str("name")}님</h1><p>적립금 ${formatWon(member.long("emoney"))}원 · 쿠폰 ${c.user.downloadedCoupons.size}장 · " +
                "장바구니 ${c.user.cart.size}개 · 찜 ${c.user.likes.size}개</p>")
        }
        // The coupon box (쿠폰함): the page "coupons" the app opens in its web view (CouponBoxActivity, the event
        // list's 'my coupons'): the coupons the page request's member has downloaded, each with its discount and end date.
        route("GET", "coupons") { c ->
            val mine = c.user.downloadedCoupons.mapNotNull { c.store.couponsBySno[it] }
            html(if (c.identity.memberSno == null) "<h1>로그인해 주세요</h1><a href=\"shopapp://sign\">로그인</a>"
            else "<h1>쿠폰함</h1><p>내 쿠폰 ${mine.size}장</p>" + (if (mine.isEmpty()) "<p>받은 쿠폰이 없어요</p>" else mine.joinToString("") {
                "<section><h2>${it.str("name")}</h2><p>${it.str("display_title")}</p><p>${it.str("issue_finished_at")}까지</p></section>" }))
        }
        // The cart page the app opens in its web view (NavigationRequest.cartWebIntent: "cart?from=<FROM>"):
        // the member's lines as GET carts groups them, each with -/+, an option choice and delete, the
        // cart's coupon progress and "get all cart coupons". Its buttons call the same API paths the
        // app's Retrofit interfaces use, with the identity headers of the page's request, then reload the page.
        route("GET", "cart") { c ->
            // The page's requests carry the identity headers the app sent for the page (member, anonymous or device).
            val auth = listOf("authorization", "x-anonymous-token", "x-device-id")
                .mapNotNull { name -> c.request.header(name)?.let { name to it } }.toMap()
            val lines = c.user.cart
            val sections = lines.groupBy { it.deliveryType }.entries.joinToString("") { (type, typeLines) ->
                "<h2>${if (type == "shak") "빠른 배송" else "일반 배송"}</h2>" + typeLines.groupBy { c.goods(it.goodsSno).long("market_sno") }.entries.joinToString("") { (marketSno, marketLines) ->
                    val total = marketLines.sumOf { c.goods(it.goodsSno).long("price") * it.count }
                    "<section><h3>${c.store.marketsBySno[marketSno]?.str("name")}</h3>" + marketLines.joinToString("") { line ->
                        val g = c.goods(line.goodsSno)
                        val options = g.objects("options").joinToString("") { o ->
                            "<option value=\"${o.long("sno")}\"${if (o.long("sno") == line.optionSno) " selected" else ""}>${o.strings("option_names").joinToString(" / ")}</option>"
                        }
                        "<div class=\"line\" id=\"cart-${line.cartSno}\"><p>${g.str("name")}</p>" +
                            "<select onchange=\"send('POST','carts/${line.cartSno}/change_option',{goods_option_sno:Number(this.value),ea:${line.count}})\">$options</select>" +
                            "<p>${formatWon(g.long("price"))}원 x ${line.count} = ${formatWon(g.long("price") * line.count)}원</p>" +
                            "<button onclick=\"send('POST','carts/${line.cartSno}/change_ea',{ea:${line.count - 1}})\">-</button>" +
                            "<button onclick=\"send('POST','carts/${line.cartSno}/change_ea',{ea:${line.count + 1}})\">+</button>" +
                            "<button onclick=\"send('DELETE','carts/delete_in_bulk',{cart_snos:[${line.cartSno}]})\">삭제</button></div>"
                    } + "<p>배송비 ${formatWon(if (total >= CommerceRoutes.FREE_DELIVERY) 0 else CommerceRoutes.DELIVERY_FEE)}원</p></section>"
                }
            }
            val amount = lines.sumOf { c.goods(it.goodsSno).long("price") * it.count }
            html("<h1>장바구니 ${lines.size}개</h1><p id=\"error\"></p>" +
                (if (lines.isEmpty()) "<p>장바구니가 비어 있어요</p>" else sections +
                    "<p id=\"progress\"></p><p>주문 금액 ${formatWon(amount)}원</p>" +
                    "<button onclick=\"send('POST','carts/coupons/redeem',{})\">장바구니 쿠폰 모두 받기</button>") +
                "<script>const auth=${Json.gson.toJson(auth)};" +
                "function send(m,p,b){fetch('/api/v2/'+p+'/',{method:m,headers:Object.assign({'content-type':'application/json'},auth),body:JSON.stringify(b)})" +
                ".then(r=>r.ok?location.reload():r.json().then(e=>{document.getElementById('error').textContent=e.message||r.status}))}" +
                (if (lines.isEmpty()) "" else "fetch('/api/v2/carts/upsell-coupons/',{method:'POST',headers:Object.assign({'content-type':'application/json'},auth)," +
                    "body:JSON.stringify({cart_snos:${lines.map { it.cartSno }}})}).then(r=>r.json()).then(j=>{const g=(j.guides||[])[0];if(g)document.getElementById('progress').textContent=g.title})") +
                "</script>")
        }
        // The order form orders/product-checkout made (its deeplink opens it): the member's lines, coupons and amount.
        route("GET", "web/checkout/{checkout_key}") { c ->
            val order = c.user.checkouts[c.path("checkout_key")] ?: throw ApiError(404, "주문서를 찾을 수 없어요", "NOT_FOUND")
            val lines = order.objects("goods_options").map { line -> c.goods(line.long("goods_sno")).let { g -> Triple(g, g.objects("options").first { it.long("sno") == line.long("sno") }, line.int("ea")) } }
            val amount = lines.sumOf { (g, _, ea) -> g.long("price") * ea }
            html("<h1>주문서</h1>" + lines.joinToString("") { (g, o, ea) -> "<p>${g.str("name")} (${o.strings("option_names").joinToString(" / ")}) ${formatWon(g.long("price"))}원 x $ea</p>" } +
                "<p>쿠폰 ${order.getAsJsonArray("coupon_snos").size()}장</p><p>주문 금액 ${formatWon(amount)}원</p>")
        }
        route("GET", "web/goods/{goods_sno}") { c ->
            val g = c.goods(c.pathLong("goods_sno"))
            html("<h1>${g.str("name")}</h1><img src=\"${c.shapes.goodsImage(g)}\" width=\"100%\"/><p>${formatWon(g.long("price"))}원</p><p>${g.str("detail_text")}</p>")
        }
        route("POST", "log/events") { _ -> null }
        route("POST", "ad/events") { _ -> null }
    }

    private fun html(body: String) = Reply(200, "<!doctype html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"></head><body>$body</body></html>"
        .toByteArray(Charsets.UTF_8), "text/html; charset=utf-8")

    private fun banner(c: Call, coupon: JsonObject): JsonObject {
        val market = coupon.long("market_sno")
        return obj("sno" to coupon.long("sno"), "image" to c.shapes.image("markets", market), "url" to null,
            "deeplink" to "shopapp://markets/$market", "campaign_sno" to coupon.long("sno"), "campaign_name" to coupon.str("name"))
    }

    private fun configs(c: Call): JsonObject = obj(
        "app_version" to obj("Android" to obj(
            "forced_update_message" to "새 버전으로 업데이트해 주세요.", "forced_version" to "2.0.0",
            "recommended_update_message" to "새 버전이 나왔어요.", "recommended_version" to APP_VERSION,
            "fallback_button_title" to null, "fallback_url" to null)),
        "categories" to c.store.categories.map { cat ->
            obj("sno" to cat.long("sno"), "name" to cat.str("name"), "theme" to cat.int("theme"),
                "sub_categories" to cat.objects("sub_categories").map { obj("sno" to it.long("sno"), "name" to it.str("name")) })
        },
        "company_info_text" to "쇼핑 앱 스탠드인 서버",
        "legal_text" to "이 데이터는 시험용입니다.",
        "guide_to_delete_account_html" to "<p>설정에서 탈퇴할 수 있어요.</p>",
        "latest_theme_collection_opened_at" to null,
        "shak_delivery" to null, "syro_lix" to null, "third_pl_delivery" to null, "pre_order_sales_method" to null,
        "delivery_holidays" to emptyList<String>(),
        "log_limited_seconds" to 60, "log_limited_capacity" to 100,
        "search_placeholder" to GoodsQuery.ranking(c.store).first().let { obj("text" to it, "deeplink" to "shopapp://search?query=$it") },
        "native_client_features" to null,
        "onboarding_deeplink" to null,
        "levels" to listOf(30 to "웰컴", 35 to "프렌즈", 40 to "VIP").map { (level, name) ->
            obj("level" to level, "name" to name, "level_color" to "#FF5C8D", "emoney_percent" to (level - 29) / 5 + 1)
        },
        "benefits_deeplink" to "shopapp://benefits",
        "ad_utm_source_list" to emptyList<String>(),
    )

    private fun tabRender(c: Call, id: String) = obj(
        "selected_icon" to c.shapes.image("icons", id.hashCode().toLong() and 0xffff), "unselected_icon" to c.shapes.image("icons", id.hashCode().toLong() and 0xffff),
        "selected_color" to "#111111", "unselected_color" to "#999999",
    )

    private fun mainTabs(c: Call) = obj(
        "selected_id" to "home",
        "item_list" to listOf(
            Triple("home", "홈", "CUSTOM"), Triple("ranking", "랭킹", "CUSTOM"), Triple("overview", "카테고리", "CUSTOM"),
            Triple("like", "찜", "CUSTOM"), Triple("mypage", "마이", "WEBVIEW"),
        ).map { (id, name, type) ->
            obj("id" to id, "name" to name, "type" to type, "render" to tabRender(c, id),
                "default_query" to (if (type == "WEBVIEW") obj("url" to "http://${c.request.host}/web/mypage") else null),
                "screen_name" to id.uppercase())
        },
    )

    private fun homeTabs(c: Call) = obj(
        "selected_id" to "today",
        "item_list" to listOf(
            obj("id" to "today", "name" to "투데이", "type" to "CUSTOM", "default_query" to null, "screen_name" to "TODAY",
                "render" to obj("text_color" to "#111111", "selected_text_color" to "#111111"), "enable_content_horizontal_scroll" to false),
            obj("id" to "ranking", "name" to "랭킹", "type" to "CUSTOM", "default_query" to null, "screen_name" to "GOODS_RANKING",
                "render" to obj("text_color" to "#111111", "selected_text_color" to "#111111"), "enable_content_horizontal_scroll" to false),
            obj("id" to "market_ranking", "name" to "마켓", "type" to "CUSTOM", "default_query" to null, "screen_name" to "MARKET_RANKING",
                "render" to obj("text_color" to "#111111", "selected_text_color" to "#111111"), "enable_content_horizontal_scroll" to false),
        ) + c.store.categories.map { cat ->
            obj("id" to "category_${cat.long("sno")}", "name" to cat.str("name"), "type" to "ATOMIC",
                "default_query" to obj("category_sno" to cat.long("sno")), "screen_name" to "CATEGORY",
                "render" to obj("text_color" to "#111111", "selected_text_color" to "#111111"), "enable_content_horizontal_scroll" to false)
        } + c.store.webHomeTabs.entries.mapIndexed { i, (name, path) ->
            obj("id" to "web_$i", "name" to name, "type" to "WEBVIEW", "default_query" to obj("url" to "http://${c.request.host}/$path"),
                "screen_name" to "WEB_TAB", "render" to obj("text_color" to "#111111", "selected_text_color" to "#111111"),
                "enable_content_horizontal_scroll" to false)
        },
    )

    private fun icon(c: Call, cat: JsonObject) = obj(
        "logging" to obj("analytics" to obj("CATEGORY_SNO" to cat.long("sno"))),
        "item" to obj("name" to cat.str("name"), "representative_image" to c.shapes.image("categories", cat.long("sno")),
            "deeplink" to c.shapes.categoryLink(cat.long("sno")), "badge" to null, "image_radius" to "CIRCLE",
            "tag" to null, "image_border_width" to null, "image_border_color" to null),
    )

    private fun title(text: String, sub: String? = null) =
        obj("logging" to obj(), "item" to obj("title" to text, "sub_title" to sub))

    private fun component(id: Long, header: String?, itemList: String, headerItem: JsonObject?, items: List<JsonObject>) = obj(
        "component_id" to id,
        "type" to obj("header" to header, "item_list" to itemList, "footer" to null),
        "logging" to obj("analytics" to obj("COMPONENT_ID" to id)),
        "entity" to obj("header" to headerItem, "body" to null, "footer" to null, "item_list" to items),
    )

    /** The app's coupon download link (its REDEEM_COUPON action): redeems the coupon, then opens the coupon's goods list. */
    /** The events and collections of data/events.json. */
    private val events: List<JsonObject> by lazy {
        (com.google.gson.JsonParser.parseString(BackendStore.readDataFile("events.json")) as com.google.gson.JsonArray).map { it as JsonObject }
    }

    /** The events of [type] that run now. */
    private fun runningEvents(type: String): List<JsonObject> = events.filter {
        it.str("type") == type && LocalDateTime.now().let { now -> !now.isBefore(LocalDateTime.parse(it.str("opened_at"))) && now.isBefore(LocalDateTime.parse(it.str("closed_at"))) }
    }

    /** An event as the promotion lists give it: its banner and its link (the event's page). */
    private fun event(c: Call, e: JsonObject): JsonObject = obj("event_sno" to e.long("sno"), "title" to e.str("title"),
        "banner_image" to c.shapes.image("events", e.long("sno")), "opened_at" to e.str("opened_at"), "closed_at" to e.str("closed_at"),
        "url" to "shopapp://events/${e.long("sno")}", "type_name" to e.str("type"))

    private fun redeemLink(sno: Long): String =
        "shopapp://action/coupon_redeem?coupon_sno[]=$sno&destination=" +
            java.net.URLEncoder.encode("shopapp://screens?screen_name=COUPON_GOODS_LIST&coupon_sno=$sno", "UTF-8")

    /** A coupon goods list's info header (COUPON_GOODS_LIST?coupon_sno=N): the coupon's amount, name, conditions and issue period. */
    private fun couponInfoHeader(c: Call): JsonObject? {
        if (c.path("screen_name").uppercase() != "COUPON_GOODS_LIST") return null
        val coupon = c.request.qLong("coupon_sno")?.let { sno -> c.store.coupons.firstOrNull { it.long("sno") == sno } } ?: return null
        val now = java.time.LocalDateTime.now().toString()
        return obj("nudging_text" to coupon.str("display_title"), "title" to coupon.str("name"),
            "descriptions" to listOfNotNull(coupon.str("conditions"), coupon.str("description")),
            "append_coupon_condition" to obj("is_in_available_period" to ((coupon.str("issue_started_at") ?: "") <= now && now <= (coupon.str("issue_finished_at") ?: "")),
                "started_at" to coupon.str("issue_started_at"), "finished_at" to coupon.str("issue_finished_at")),
            "logging" to null)
    }

    /**
     * A screen's components. The query (category_sno, market_sno, query, order, delivery_type ...)
     * filters the goods; next_token is the offset of the next page of goods.
     */
    fun screen(c: Call, name: String, nextToken: String?): JsonObject {
        val offset = nextToken?.toIntOrNull() ?: 0
        val upper = name.uppercase()
        val keyword = c.request.q("query") ?: c.request.q("keyword")
        val components = ArrayList<JsonObject>()
        val goods: List<JsonObject>
        var title: String? = null
        var ranked = false
        when {
            upper == "SEARCH_RESULT" || keyword != null -> {
                goods = GoodsQuery.select(c, keyword)
                if (offset == 0) {
                    GoodsQuery.recordSearch(c.store, keyword)
                    val found = if (goods.isEmpty()) "'${keyword ?: ""}' 검색 결과가 없어요" else "'${keyword ?: ""}' 검색 결과 ${goods.size}개"
                    components.add(component(1, "HEADLINE_SMALL_ONE_LINE", "HORIZONTAL_CHIP_LIST", title(found),
                        GoodsQuery.ranking(c.store).filter { it != keyword }.take(5).map {
                            obj("logging" to obj(), "item" to obj("name" to it, "deeplink" to "shopapp://search?query=$it"))
                        }))
                    // The keyword's goods' categories as checkbox chips (query_name category_sno); those the request names are selected.
                    val picked = c.request.qList("category_sno")
                    val categories = c.store.goods.filter { keyword != null && GoodsQuery.matches(c.store, it, keyword) }.map { it.long("category_sno") }.distinct()
                    if (categories.size > 1) {
                        components.add(component(2, null, "CHECKBOX_FILTER_LIST", null, listOf(obj("logging" to obj(), "item" to obj(
                            "title" to "카테고리", "query_name" to "category_sno",
                            "filter_item_list" to categories.map { sno ->
                                obj("logging" to obj(), "item" to obj("text" to c.store.categoryName(sno), "image" to null,
                                    "is_selected" to (sno.toString() in picked), "query_value" to sno.toString()))
                            })))))
                    }
                }
                title = keyword
            }
            upper.contains("RANKING") -> {
                goods = GoodsQuery.sort(c, GoodsQuery.select(c), "popular")
                ranked = true
                title = "랭킹"
                if (offset == 0 && upper.contains("MARKET")) {
                    // The platform's first two coupons as rolling short banners (PROMOTION_SHORT_BANNER), each opening its coupon's goods.
                    components.add(component(8, null, "PROMOTION_SHORT_BANNER", null,
                        c.store.coupons.filter { it.str("market_sno") == null }.take(2).map { cp ->
                            obj("logging" to obj(), "item" to obj("icon" to c.shapes.image("coupons", cp.long("sno")), "background_color" to "#FFF1F3",
                                "text" to cp.str("name"), "text_color" to "#111111", "arrow_color" to "#111111", "timer" to null,
                                "deeplink" to "shopapp://screens?screen_name=COUPON_GOODS_LIST&coupon_sno=${cp.long("sno")}"))
                        }).also { it.getAsJsonObject("entity").add("body", obj("logging" to obj(), "item" to obj("promotion_sno" to 0))) })
                    // The markets as badges in one row (MARKET_BADGE_LIST), each with its first coupon's title (coupon_discount) if it has one.
                    components.add(component(4, "HEADLINE_SMALL_ONE_LINE", "MARKET_BADGE_LIST", title("쿠폰 마켓"),
                        c.store.markets.map { m ->
                            obj("logging" to obj(), "item" to obj("sno" to m.long("sno"), "name" to m.str("name"),
                                "badge" to c.shapes.image("markets", m.long("sno")), "deeplink" to "shopapp://markets/${m.long("sno")}",
                                "coupon_discount" to c.store.coupons.firstOrNull { it.long("market_sno") == m.long("sno") }?.str("display_title")))
                        }))
                    // The markets as small badges (MARKET_SMALL_BADGE_LIST), two to a column (the body's row).
                    components.add(component(3, "HEADLINE_SMALL_ONE_LINE", "MARKET_SMALL_BADGE_LIST", title("바로가기"),
                        c.store.markets.map { m ->
                            obj("logging" to obj(), "item" to obj("sno" to m.long("sno"), "name" to m.str("name"),
                                "badge" to c.shapes.image("markets", m.long("sno")), "deeplink" to "shopapp://markets/${m.long("sno")}"))
                        }).also { it.getAsJsonObject("entity").add("body", obj("row" to 2)) })
                    components.add(component(1, "HEADLINE_SMALL_ONE_LINE", "STORE_LIST", title("마켓 랭킹"),
                        c.store.markets.sortedByDescending { c.shapes.favoritesCount(it) }.map { m ->
                            obj("logging" to obj(), "item" to obj("type" to "MARKET", "sno" to m.long("sno"),
                                "profile" to c.shapes.image("markets", m.long("sno")), "name" to m.str("name"),
                                "description" to m.str("hash_tag"), "deeplink" to "shopapp://markets/${m.long("sno")}",
                                "goods_images" to c.store.goods.filter { it.long("market_sno") == m.long("sno") }.take(3).map { c.shapes.goodsImage(it) },
                                "favorites_count" to c.shapes.favoritesCount(m),
                                "favorite" to obj("market_sno" to m.long("sno"), "is_favorited" to (m.long("sno") in c.user.favoriteMarkets))))
                        }))
                    // The markets' official brand pages (STORE_LIST items): the first two as image cards (BRAND_WITH_IMAGE), the rest a row each (BRAND).
                    components.add(component(2, "HEADLINE_SMALL_ONE_LINE", "STORE_LIST", title("공식 브랜드"),
                        c.store.markets.mapIndexed { i, m ->
                            obj("logging" to obj(), "item" to obj("type" to (if (i < 2) "BRAND_WITH_IMAGE" else "BRAND"), "sno" to m.long("sno"),
                                "profile" to c.shapes.image("markets", m.long("sno")), "name" to m.str("sub_name"),
                                "description" to m.str("hash_tag"), "deeplink" to "shopapp://markets/${m.long("sno")}",
                                "goods_images" to c.store.goods.filter { it.long("market_sno") == m.long("sno") }.take(3).map { c.shapes.goodsImage(it) }))
                        }))
                    // The most popular goods as cards, two and three to a row (TWO_COL_CARD_LIST / THREE_COL_CARD_LIST: GOODS_CARD items).
                    val popular = GoodsQuery.sort(c, GoodsQuery.select(c), "popular")
                    components.add(component(6, "HEADLINE_SMALL_ONE_LINE", "TWO_COL_CARD_LIST", title("마켓 인기 상품"),
                        popular.take(4).map { obj("type" to "GOODS_CARD", "item_entity" to c.shapes.goodsCard(it)) }))
                    components.add(component(7, null, "THREE_COL_CARD_LIST", null,
                        popular.drop(4).take(3).map { obj("type" to "GOODS_CARD", "item_entity" to c.shapes.goodsCard(it, size = "SMALL")) }))
                }
            }
            upper == "GOODS_DETAIL" -> {
                // A goods detail's information tab (its goods_sno): the market's other goods, then the goods of its category.
                val g = c.goods(c.request.qLong("goods_sno") ?: throw ApiError(400, "goods_sno is required"))
                val others = GoodsQuery.select(c).filter { it.long("sno") != g.long("sno") }
                val market = others.filter { it.long("market_sno") == g.long("market_sno") }.take(6)
                if (offset == 0 && market.isNotEmpty()) {
                    components.add(component(1, "HEADLINE_SMALL_ONE_LINE", "THREE_COL_GOODS_LIST", title("${c.shapes.market(g).str("name")}의 다른 상품"),
                        market.map { c.shapes.goodsCard(it, size = "SMALL") }))
                }
                goods = GoodsQuery.sort(c, others.filter { it.long("category_sno") == g.long("category_sno") }, "popular")
                title = g.str("name")
            }
            upper == "COUPON_GOODS_LIST" -> {
                // A coupon's goods list (the app's COUPON_GOODS_LIST screen): the goods the coupon applies to, under its name.
                val coupon = c.request.qLong("coupon_sno")?.let { sno -> c.store.coupons.firstOrNull { it.long("sno") == sno } }
                goods = GoodsQuery.select(c).filter { g -> coupon == null || c.shapes.couponsFor(g).any { it.long("sno") == coupon.long("sno") } }
                title = coupon?.str("name") ?: name
                if (offset == 0) {
                    // The goods' orders as a sort header (SORTING_GOODS_LIST: the request's order by name; its sheet offers
                    // each, query_key order).
                    val orders = listOf("popular" to "인기순", "new" to "최신순", "low_price" to "낮은 가격순")
                    components.add(component(19, null, "SORTING_GOODS_LIST", null, emptyList()).also { it.getAsJsonObject("entity").add("body", obj(
                        "logging" to obj(), "item" to obj("title" to "쿠폰 적용 상품", "query_key" to "order",
                            "selected_item_text" to (orders.firstOrNull { o -> o.first == c.request.q("order") } ?: orders[0]).second,
                            "possible_items" to orders.map { (v, t) -> obj("query_value" to v, "text" to t, "logging" to obj()) }))) })
                }
            }
            upper == "COUPON_ZONE" -> {
                // The coupon zone: the coupons not tied to goods as downloadable cards (DOWNLOADABLE_COUPONS: discount,
                // name, issuable until the client downloads it, a link to the coupon's goods list), then the goods.
                if (offset == 0) {
                    components.add(component(1, null, "DOWNLOADABLE_COUPONS", null,
                        c.store.coupons.filter { it.get("goods_snos")?.isJsonNull != false }.map { cp ->
                            obj("logging" to obj(), "item" to obj("sno" to cp.long("sno"), "name" to cp.str("name"),
                                "discount_text" to cp.str("display_title"), "is_issuable" to !c.shapes.couponIssued(cp),
                                "deeplink" to "shopapp://screens?screen_name=COUPON_GOODS_LIST&coupon_sno=${cp.long("sno")}"))
                        }).also { it.getAsJsonObject("entity").add("body", obj("logging" to obj(), "item" to obj(
                            "title" to "받을 수 있는 쿠폰", "more_deeplink" to "shopapp://screens?screen_name=COUPON_GOODS_LIST"))) })
                    // The coupons the client has downloaded (DOWNLOADED_COUPONS: discount, name, end date, goods list link).
                    val mine = c.user.downloadedCoupons.mapNotNull { c.store.couponsBySno[it] }
                    if (mine.isNotEmpty()) {
                        components.add(component(2, null, "DOWNLOADED_COUPONS", null, mine.map { cp ->
                            obj("logging" to obj(), "item" to obj("sno" to cp.long("sno"), "name" to cp.str("name"),
                                "discount_text" to cp.str("display_title"), "finished_at" to cp.str("issue_finished_at"),
                                "deeplink" to "shopapp://screens?screen_name=COUPON_GOODS_LIST&coupon_sno=${cp.long("sno")}"))
                        }).also { it.getAsJsonObject("entity").add("body", obj("logging" to obj(), "item" to obj(
                            "title" to "내 쿠폰", "more_deeplink" to null, "has_more" to false))) })
                    }
                }
                goods = GoodsQuery.select(c)
                title = "쿠폰존"
            }
            else -> {
                goods = GoodsQuery.select(c)
                val category = c.request.qLong("category_sno")
                title = category?.let { c.store.categoryName(it) } ?: if (upper == "TODAY" || upper == "HOME") "투데이" else name
                // A top category's page starts with its sub categories as an expandable list (EXPANDABLE_CATEGORY_LIST: the
                // category as the theme, a shortcut to each sub category's page).
                val top = category?.let { sno -> c.store.categories.firstOrNull { it.long("sno") == sno } }
                if (offset == 0 && top != null) {
                    components.add(component(5, null, "EXPANDABLE_CATEGORY_LIST", null,
                        top.getAsJsonArray("sub_categories").map { it.asJsonObject }.map { sub ->
                            obj("logging" to obj(), "item" to obj("name" to sub.str("name"), "representative_icon" to null,
                                "deeplink" to "shopapp://screens?screen_name=CATEGORY&category_sno=${sub.long("sno")}"))
                        }).also { it.getAsJsonObject("entity").add("body", obj("logging" to obj(),
                            "item" to obj("name" to "${top.str("name")} 카테고리", "thumbnail" to c.shapes.image("categories", top.long("sno"))))) })
                }
                if (offset == 0 && top != null) {
                    // The sub categories' best goods, one carousel each behind a chip ("<sub category> 베스트"; ASSEMBLE_FILTER_GOODS_LIST:
                    // the client loads each chip's carousel from its url and shows the chosen chip's).
                    val subs = top.getAsJsonArray("sub_categories").map { it.asJsonObject }
                    components.add(component(21, null, "ASSEMBLE_FILTER_GOODS_LIST", null, emptyList()).also { it.getAsJsonObject("entity").add("body", obj(
                        "logging" to obj(), "item" to obj(
                            "radio" to obj("sequence" to null, "view_type" to "CHIP", "default_value" to null, "selected_value" to null,
                                "query_name" to "sub_category_sno", "has_divider" to false, "fixed_toggles" to null, "render" to null,
                                "possible_items" to subs.map { obj("query_value" to it.long("sno").toString(), "text" to "${it.str("name")} 베스트") }),
                            "review_card_list" to null, "carousel_description" to null,
                            "items" to subs.map { obj("query_value" to it.long("sno").toString(), "url" to "categories/${it.long("sno")}/goods_carousel") }))) })
                }
                if (offset == 0 && category != null) {
                    // The goods' orders as a filter row (FILTER_LIST: its body's radio, query_name order); the request's order is selected.
                    components.add(component(20, null, "FILTER_LIST", null, emptyList()).also { it.getAsJsonObject("entity").add("body", obj(
                        "radio" to obj("sequence" to 0, "view_type" to "CHIP", "default_value" to "popular", "selected_value" to (c.request.q("order") ?: "popular"),
                            "query_name" to "order", "has_divider" to true, "fixed_toggles" to null, "render" to null,
                            "possible_items" to listOf("popular" to "인기순", "new" to "최신순", "low_price" to "낮은가격순").map { (v, t) -> obj("query_value" to v, "text" to t) }),
                        "sub_radio" to null, "chip" to null, "one_checkbox" to null, "multi_checkbox" to null)) })
                }
                val coupon = c.store.coupons.firstOrNull { it.str("market_sno") == null }
                if (offset == 0 && category == null && (upper == "TODAY" || upper == "HOME") && coupon != null) {
                    // A deletable guide to the platform's first coupon (NOTIFICATION_GUIDE); the app keeps a deleted guide's key.
                    // A coupon with a popup image gets a POPUP guide, which shows that image instead of opening the link.
                    components.add(component(4, null, "NOTIFICATION_GUIDE", null, listOf(obj("logging" to obj(), "item" to obj(
                        "key" to "coupon_guide_${coupon.long("sno")}", "action_type" to (if (coupon.str("popup_image") != null) "POPUP" else "DEEPLINK"), "deletable" to true,
                        "contents" to obj("description" to "<b>${coupon.str("name")}</b> 쿠폰을 받아 가세요", "show_end_icon" to false,
                            "badge" to obj("text" to "쿠폰", "text_color" to null, "background_color" to null), "background_color" to "#FFF1F3",
                            "popup_image" to coupon.str("popup_image"), "deeplink" to "shopapp://screens?screen_name=COUPON_GOODS_LIST&coupon_sno=${coupon.long("sno")}"))))))
                }
                if (offset == 0 && category == null && c.request.qLong("market_sno") == null) {
                    components.add(component(1, "HEADLINE_SMALL_ONE_LINE", "FIVE_COL_ICON_LIST", title("카테고리"),
                        c.store.categories.map { icon(c, it) }))
                    // The most favoured markets as a scrollable icon list in rows of two (SCROLLABLE_ICON_LIST: its body is the
                    // list's IconDescription), on the home page only; an icon opens its market.
                    if (upper == "TODAY" || upper == "HOME") {
                        components.add(component(15, "HEADLINE_SMALL_ONE_LINE", "SCROLLABLE_ICON_LIST", title("인기 마켓"),
                            c.store.markets.sortedByDescending { c.shapes.favoritesCount(it) }.take(8).map { m ->
                                obj("logging" to obj(), "item" to obj("name" to m.str("name"), "representative_image" to c.shapes.image("markets", m.long("sno")),
                                    "deeplink" to "shopapp://markets/${m.long("sno")}", "badge" to null, "image_radius" to "CIRCLE",
                                    "tag" to null, "image_border_width" to null, "image_border_color" to null))
                            }).also { it.getAsJsonObject("entity").add("body", obj("logging" to obj(), "item" to obj(
                                "row_size" to 2, "has_indicator" to true, "icon_size" to "MEDIUM", "name_lines" to 1,
                                "is_fill_width" to false, "radio" to null))) })
                    }
                    // The markets of the goods the client viewed, the most viewed first (FREQUENTLY_VISITED_MARKET_LIST: each
                    // market with its view count and its goods' thumbnails).
                    val viewed = c.user.recentlyViewed.mapNotNull { c.store.goodsBySno[it] }.groupBy { it.long("market_sno") }
                    if (viewed.isNotEmpty()) {
                        components.add(component(3, "HEADLINE_SMALL_ONE_LINE", "FREQUENTLY_VISITED_MARKET_LIST", title("자주 방문한 마켓"),
                            viewed.entries.sortedByDescending { it.value.size }.take(3).map { (sno, seen) ->
                                val m = c.market(sno)
                                obj("logging" to obj(), "item" to obj(
                                    "market" to obj("logging" to obj(), "item" to obj("sno" to sno, "name" to m.str("name"),
                                        "profile" to c.shapes.image("markets", sno), "deeplink" to "shopapp://markets/$sno",
                                        "recently_viewed_goods_count" to seen.size, "market_type" to obj("sno" to -1L, "name" to null))),
                                    "goods" to c.store.goods.filter { it.long("market_sno") == sno }.take(3).map { g ->
                                        obj("logging" to obj(), "item" to obj("sno" to g.long("sno"), "thumbnail" to c.shapes.goodsImage(g),
                                            "deeplink" to c.shapes.deeplink(g)))
                                    }))
                            }))
                    }
                    val newGoods = goods.filter { it.bool("is_new") }.sortedByDescending { it.str("created_at") }.take(6)
                    if (newGoods.isNotEmpty()) {
                        components.add(component(2, "HEADLINE_SMALL_ONE_LINE", "THREE_COL_GOODS_LIST", title("새로 들어온 상품"),
                            newGoods.map { c.shapes.goodsCard(it, size = "SMALL") }))
                    }
                    // A neon sign board (NEON_SIGN_BOARD) per platform coupon after the first, each opening its coupon's goods.
                    if (upper == "TODAY" || upper == "HOME") {
                        val boards = c.store.coupons.filter { it.str("market_sno") == null }.drop(1).take(2)
                        if (boards.isNotEmpty()) {
                            components.add(component(8, null, "NEON_SIGN_BOARD", null, boards.map { cp ->
                                obj("logging" to obj(), "item" to obj("title" to "${cp.str("name")} 진행 중", "id" to "coupon_${cp.long("sno")}",
                                    "background_image" to c.shapes.image("coupons", cp.long("sno")),
                                    "deeplink" to "shopapp://screens?screen_name=COUPON_GOODS_LIST&coupon_sno=${cp.long("sno")}"))
                            }))
                        }
                    }
                    // The next hour's speed-auction goods to bid on ahead (SPEED_AUCTION_PRE_BID_CAROUSEL), on the home page only.
                    val nextHour = java.time.LocalDateTime.now().truncatedTo(java.time.temporal.ChronoUnit.HOURS).plusHours(1)
                    val auction = IxmerioRoutes.liveMarket(c, nextHour)
                    if (upper == "TODAY" || upper == "HOME") {
                        components.add(component(7, "HEADLINE_SMALL_ONE_LINE", "SPEED_AUCTION_PRE_BID_CAROUSEL", title("${auction.str("name")} 스피드 경매 미리 입찰"),
                            c.store.goods.filter { it.long("market_sno") == auction.long("sno") }.take(6).map { g ->
                                obj("logging" to obj("analytics" to obj("LIST_ID" to "pre_bid_${auction.long("sno")}")), "item" to obj(
                                    "broadcast_sno" to auction.long("sno"), "garne_rix_goods_sno" to g.long("sno"), "goods_sno" to g.long("sno"),
                                    "market_sno" to auction.long("sno"), "market_name" to auction.str("name"), "name" to g.str("name"),
                                    "image_url" to c.shapes.goodsImage(g), "start_price" to g.long("price") / 2, "deeplink" to "shopapp://speed-auction/${auction.long("sno")}",
                                    "scheduled_at" to nextHour.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")),
                                    "option_count" to g.getAsJsonArray("options")?.size()))
                            }))
                    }
                    // The live shows' profiles (LIVE_PROFILE_BADGE_LIST), on the home page only: the market live this hour
                    // (LIVE) and the next two hours' (DEFAULT); a badge's link opens the app's live player on its campaign
                    // (a campaign's sno is its market's sno).
                    if (upper == "TODAY" || upper == "HOME") {
                        val now = java.time.LocalDateTime.now().truncatedTo(java.time.temporal.ChronoUnit.HOURS)
                        components.add(component(9, "HEADLINE_SMALL_ONE_LINE", "LIVE_PROFILE_BADGE_LIST", title("라이브"),
                            (0L..2L).map { IxmerioRoutes.liveMarket(c, now.plusHours(it)) }.distinct().mapIndexed { i, m ->
                                obj("logging" to obj("analytics" to obj("LIST_ID" to "live_profiles", "LIST_INDEX" to i)), "item" to obj(
                                    "sno" to m.long("sno"), "name" to m.str("name"), "profile_image_url" to c.shapes.image("markets", m.long("sno")),
                                    "profile_status" to if (i == 0) "LIVE" else "DEFAULT",
                                    "deeplink" to "intent:#Intent;component=com.garlatec.android/com.meltatec.feature.ralnenia_live_player.presentation.CalvaNoPlayerActivity;l.campaign_sno=${m.long("sno")};S.from=HOME;end"))
                            }))
                    }
                    // The standing collections as description cards (DESCRIPTION_CARD_CAROUSEL: the banner, the title as the
                    // card's text, the collection's page as its link), on the home page only.
                    if (upper == "TODAY" || upper == "HOME") {
                        components.add(component(13, "HEADLINE_SMALL_ONE_LINE", "DESCRIPTION_CARD_CAROUSEL", title("상시 기획전"),
                            runningEvents("COLLECTION").map { e ->
                                obj("logging" to obj(), "item" to obj("card_image" to c.shapes.image("events", e.long("sno")),
                                    "deeplink" to "shopapp://events/${e.long("sno")}",
                                    "description" to obj("text" to "<b>${e.str("title")}</b>",
                                        "image" to obj("url" to c.shapes.image("icons", 1), "width" to 12, "height" to 12))))
                            }))
                    }
                    // The three most favoured markets as two-image cards (TWO_IMAGE_MARKET_CAROUSEL), on the home page only.
                    if (upper == "TODAY" || upper == "HOME") {
                        components.add(component(14, "HEADLINE_SMALL_ONE_LINE", "TWO_IMAGE_MARKET_CAROUSEL", title("단골 많은 마켓"),
                            c.store.markets.sortedByDescending { c.shapes.favoritesCount(it) }.take(3).map { m ->
                                obj("logging" to obj(), "item" to obj("sno" to m.long("sno"), "name" to m.str("name"),
                                    "profile" to c.shapes.image("markets", m.long("sno")), "description" to m.str("hash_tag"),
                                    "deeplink" to "shopapp://markets/${m.long("sno")}",
                                    "goods_images" to c.store.goods.filter { it.long("market_sno") == m.long("sno") }.take(2).map { c.shapes.goodsImage(it) },
                                    "favorites_count" to c.shapes.favoritesCount(m),
                                    "favorite" to obj("market_sno" to m.long("sno"), "is_favorited" to (m.long("sno") in c.user.favoriteMarkets))))
                            }))
                    }
                    // The markets with new goods as image cards (THREE_IMAGE_MARKET_CAROUSEL: three goods' images, the
                    // market's profile and favourite), on the home page only.
                    if (upper == "TODAY" || upper == "HOME") {
                        components.add(component(10, "HEADLINE_SMALL_ONE_LINE", "THREE_IMAGE_MARKET_CAROUSEL", title("신상 마켓"),
                            c.store.markets.filter { m -> c.store.goods.any { it.long("market_sno") == m.long("sno") && it.bool("is_new") } }.map { m ->
                                obj("logging" to obj(), "item" to obj("sno" to m.long("sno"), "name" to m.str("name"),
                                    "profile" to c.shapes.image("markets", m.long("sno")), "description" to m.str("hash_tag"),
                                    "deeplink" to "shopapp://markets/${m.long("sno")}",
                                    "goods_images" to c.store.goods.filter { it.long("market_sno") == m.long("sno") }.take(3).map { c.shapes.goodsImage(it) },
                                    "favorites_count" to c.shapes.favoritesCount(m),
                                    "favorite" to obj("market_sno" to m.long("sno"), "is_favorited" to (m.long("sno") in c.user.favoriteMarkets))))
                            }))
                    }
                    // The discounted goods most bought, as flip description cards (FLIP_DESCRIPTION_CARD: three shown at a time,
                    // each with its category's name as the badge), on the home page only.
                    val flipGoods = GoodsQuery.sort(c, goods.filter { it.int("discount_rate") > 0 }, "popular").take(6)
                    if (flipGoods.isNotEmpty() && (upper == "TODAY" || upper == "HOME")) {
                        components.add(component(11, null, "FLIP_DESCRIPTION_CARD", null, flipGoods.mapIndexed { i, g ->
                            obj("logging" to obj("analytics" to obj("LIST_ID" to "flip_description", "LIST_INDEX" to i, "GOODS_SNO" to g.long("sno"))),
                                "item" to obj("sno" to g.long("sno"), "name" to g.str("name"), "image" to c.shapes.goodsImage(g),
                                    "badge_description" to (c.store.categories.firstOrNull { it.long("sno") == g.long("category_sno") }?.str("name") ?: "추천"),
                                    "sell_count" to g.int("sell_count"), "price" to g.long("price"), "discount_rate" to g.int("discount_rate"),
                                    "deeplink" to c.shapes.deeplink(g)))
                        }))
                    }
                    // The time-sale calendar (GOODS_CAROUSEL_CALENDAR): the discounted goods most bought, the first three
                    // ending tonight, the next three tomorrow night, on the home page only.
                    if (flipGoods.isNotEmpty() && (upper == "TODAY" || upper == "HOME")) {
                        val day = java.time.LocalDate.now()
                        components.add(component(15, null, "GOODS_CAROUSEL_CALENDAR", null, listOf(obj("logging" to obj(), "item" to obj(
                            "title" to "타임세일 캘린더", "notification_goods_sno_list" to emptyList<Long>(), "encore_goods_sno_list" to emptyList<Long>(),
                            "deeplink" to "shopapp://notification",
                            "calendar_item_list" to flipGoods.chunked(3).mapIndexed { d, part ->
                                obj("finished_at" to "${day.plusDays(d.toLong())}T23:59:59", "goods_list" to part.map { c.shapes.goodsCard(it) })
                            })))))
                    }
                    // The favourite brand's popular goods, two to a row (TWO_COL_BRAND_GOODS_LIST), on the home page only.
                    val brand = c.store.markets.maxByOrNull { c.shapes.favoritesCount(it) }
                    // Before them, the brand's profile (PROFILE_INFO): its name, its official market with its style, and the
                    // official markets of that style as links.
                    if (brand != null && (upper == "TODAY" || upper == "HOME")) {
                        components.add(component(12, null, "PROFILE_INFO", null, listOf(obj("logging" to obj(), "item" to obj(
                            "image" to c.shapes.image("markets", brand.long("sno")), "main_name" to brand.str("name"),
                            "sub_name" to brand.str("sub_name"), "badge" to obj("text" to brand.str("hash_tag")),
                            "official_markets" to c.store.markets.filter { it.str("hash_tag") == brand.str("hash_tag") }.map { m ->
                                obj("logging" to obj(), "item" to obj("market_name" to m.str("name"), "deeplink" to "shopapp://markets/${m.long("sno")}"))
                            })))))
                    }
                    if (brand != null && (upper == "TODAY" || upper == "HOME")) {
                        components.add(component(6, "HEADLINE_SMALL_ONE_LINE", "TWO_COL_BRAND_GOODS_LIST", title("${brand.str("sub_name")} 인기 상품"),
                            GoodsQuery.sort(c, goods.filter { it.long("market_sno") == brand.long("sno") }, "popular").take(4).map { c.shapes.goodsCard(it) }))
                    }
                    // A market's branding ad (MARKET_BRANDING_ADS: its body is the ad, no video), on the home page only: the
                    // market with the most goods; its title, tags and button open the market.
                    val advertised = c.store.markets.maxByOrNull { m -> c.store.goods.count { it.long("market_sno") == m.long("sno") } }
                    if (advertised != null && (upper == "TODAY" || upper == "HOME")) {
                        val link = "shopapp://markets/${advertised.long("sno")}"
                        components.add(component(16, null, "MARKET_BRANDING_ADS", null, emptyList()).also { it.getAsJsonObject("entity").add("body", obj(
                            "logging" to obj("analytics" to obj("MARKET_SNO" to advertised.long("sno"))), "item" to obj("type" to "PREMIUM",
                                "overline" to "AD · ${advertised.str("sub_name")}", "title" to "${advertised.str("name")} 이번 시즌 룩북",
                                "cover_image_url" to c.shapes.image("markets", advertised.long("sno")), "video" to null,
                                "informations" to obj("tags" to advertised.str("hash_tag"), "description" to null), "deeplink" to link,
                                "cta_button" to obj("title" to "마켓 보러가기", "deeplink" to link), "goods_list" to null, "card_list" to null))) })
                    }
                }
            }
        }
        val page = goods.drop(offset).take(SCREEN_PAGE)
        if (page.isNotEmpty() || offset == 0) {
            components.add(component(100L + offset, if (offset == 0) "HEADLINE_SMALL_ONE_LINE" else null, "TWO_COL_GOODS_LIST",
                if (offset == 0) title(if (ranked) "지금 많이 찾는 상품" else "추천 상품", "${goods.size}개") else null,
                page.mapIndexed { i, g -> c.shapes.goodsCard(g, if (ranked) offset + i + 1 else null).also { card ->
                    // The home feed's goods offer "not interested" (MORE: the card's menu asks the GOODS feedback).
                    if (upper == "TODAY" || upper == "HOME") {
                        card.getAsJsonObject("item").addProperty("feedback_type", "GOODS")
                        card.getAsJsonObject("render").getAsJsonObject("data").add("actions", com.google.gson.JsonArray().apply { add("LIKE"); add("MORE") })
                    }
                } }))
        }
        val next = offset + SCREEN_PAGE
        if (next >= goods.size && (upper == "TODAY" || upper == "HOME") && keyword == null && c.request.qLong("category_sno") == null && c.request.qLong("market_sno") == null) {
            // Before it, the taste onboarding card (TASTE_ONBOARDING_CARD: its body is the card, some goods' images and
            // the link of its button).
            components.add(obj("component_id" to 899L, "type" to obj("header" to null, "item_list" to "TASTE_ONBOARDING_CARD", "footer" to null),
                "logging" to obj("analytics" to obj("COMPONENT_ID" to 899L)),
                "entity" to obj("header" to null, "footer" to null, "item_list" to emptyList<JsonObject>(),
                    "body" to obj("logging" to obj("analytics" to obj("COMPONENT_ID" to 899L)), "item" to obj("title" to "취향을 알려주세요",
                        "description" to "좋아하는 스타일을 고르면 맞춤 상품을 보여드려요", "images" to c.store.goods.take(5).map { c.shapes.goodsImage(it) },
                        "button" to obj("title" to "취향 고르기", "deeplink" to "shopapp://onboarding/style"))))))
            // The home list ends with the company footer (COMPANY_INFO: its body is the config's two texts).
            components.add(obj("component_id" to 900L, "type" to obj("header" to null, "item_list" to "COMPANY_INFO", "footer" to null),
                "logging" to obj("analytics" to obj("COMPONENT_ID" to 900L)),
                "entity" to obj("header" to null, "footer" to null, "item_list" to emptyList<JsonObject>(),
                    "body" to obj("logging" to obj(), "item" to obj("company_info_text" to "쇼핑 앱 스탠드인 서버", "legal_text" to "이 데이터는 시험용입니다.")))))
        }
        return obj(
            "title" to title,
            "screen_name" to name,
            "view_event_channels" to null,
            "logging" to obj("analytics" to obj("SCREEN_NAME" to name)),
            "view_event_logging" to null,
            "components" to components,
            "next_token" to (if (next < goods.size) next.toString() else null),
            "should_defer_view_event" to false,
        )
    }
}
