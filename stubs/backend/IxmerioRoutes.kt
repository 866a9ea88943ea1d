// Stand-in backend's routes of the app's own live and short-form APIs (ixmerio/ and api/speed-auction/): campaigns, broadcasts, replays, categories and shortforms, built from the markets and goods.
package backend

import com.google.gson.JsonObject
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/**
 * Each market holds a campaign whose key is its sno; one market is live each hour, in turn. A
 * shortform is a goods' clip: its sno is the goods sno.
 */
object IxmerioRoutes {
    private val dateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
    private const val PAGE = 10

    fun register(route: Register) {
        route("GET", "ixmerio/campaigns/live") { c ->
            val hour = LocalDateTime.now().truncatedTo(ChronoUnit.HOURS)
            val market = liveMarket(c, hour)
            obj("campaign" to obj("campaign_key" to market.long("sno").toString(), "started_at" to hour.format(dateFormat),
                "ended_at" to hour.plusHours(1).format(dateFormat)))
        }
        // Speed-auction broadcasts follow the same hourly turn: a market's broadcast sno is its sno.
        route("GET", "api/speed-auction/broadcasts/home-preview") { c ->
            val m = liveMarket(c, LocalDateTime.now().truncatedTo(ChronoUnit.HOURS))
            obj("broadcast" to obj("broadcast_sno" to m.long("sno"), "market_sno" to m.long("sno"), "title" to "${m.str("name")} 스피드 경매",
                "market_name" to m.str("name"), "thumbnail_image_url" to c.shapes.image("markets", m.long("sno")),
                "preview_playback_url" to "http://${c.request.host}/static/replays/${m.long("sno")}.m3u8", "playback_expires_at_ms" to null,
                "deeplink" to "shopapp://speed-auction/${m.long("sno")}"))
        }
        // The favorite markets' broadcasts: live now, or when their next hour comes.
        route("GET", "api/speed-auction/favorite-broadcasts") { c ->
            val now = LocalDateTime.now().truncatedTo(ChronoUnit.HOURS)
            val all = c.user.favoriteMarkets.mapNotNull { c.store.marketsBySno[it] }
                .map { m -> m to (0 until c.store.markets.size).first { liveMarket(c, now.plusHours(it.toLong())) === m } }.sortedBy { it.second }
            val limit = c.request.qInt("limit") ?: all.size
            obj("results" to all.take(limit).map { (m, inHours) ->
                val cat = c.store.goods.firstOrNull { it.long("market_sno") == m.long("sno") }?.long("category_sno")
                obj("status" to if (inHours == 0) "LIVE" else "SCHEDULED", "broadcast_sno" to m.long("sno"), "market_sno" to m.long("sno"),
                    "market_name" to m.str("name"), "title" to "${m.str("name")} 스피드 경매", "thumbnail_image_url" to c.shapes.image("markets", m.long("sno")),
                    "root_category_name" to cat?.let { c.store.categoryName(it) }, "viewer_count" to (c.store.campaignViewers[m.long("sno")] ?: 0),
                    "scheduled_at" to now.plusHours(inHours.toLong()).format(dateFormat), "is_subscribed" to (m.long("sno") in c.user.broadcastSubscriptions))
            }, "has_more" to (all.size > limit))
        }
        route("POST", "api/speed-auction/broadcast-reservations/{broadcast_sno}/notification-subscription") { c ->
            val m = c.market(c.pathLong("broadcast_sno"))
            if (liveMarket(c, LocalDateTime.now().truncatedTo(ChronoUnit.HOURS)) === m) throw ApiError(400, "이미 시작한 방송이에요", "BROADCAST_ALREADY_STARTED")
            c.user.broadcastSubscriptions.add(m.long("sno"))
            obj("action" to null)
        }
        route("DELETE", "api/speed-auction/broadcast-reservations/{broadcast_sno}/notification-subscription") { c ->
            if (!c.user.broadcastSubscriptions.remove(c.market(c.pathLong("broadcast_sno")).long("sno"))) throw ApiError(404, "no subscription", "NOT_FOUND")
            null
        }
        route("GET", "ixmerio/campaigns/{campaign_key}/meta") { c ->
            val key = campaign(c).long("sno")
            obj("share_link" to "http://${c.request.host}/web/ixmerio/$key", "landing_deeplink" to "shopapp://ixmerio/$key")
        }
        route("POST", "ixmerio/campaigns/{campaign_key}/enter") { c ->
            val key = campaign(c).long("sno")
            if (c.user.enteredCampaigns.add(key)) c.store.campaignViewers.merge(key, 1, Int::plus)
            null
        }
        route("GET", "ixmerio/replays/{campaign_key}") { c ->
            val m = campaign(c)
            val goods = marketGoods(c, m)
            obj("campaign" to obj("sno" to m.long("sno"), "title" to "${m.str("name")} 라이브 다시보기",
                "replay_live_url" to "http://${c.request.host}/static/replays/${m.long("sno")}.m3u8", "start_offset" to 0,
                "end_offset" to goods.size * 60, "user_count" to (c.store.campaignViewers[m.long("sno")] ?: 0),
                "like_count" to goods.sumOf { c.shapes.likesCount(it) }))
        }
        route("GET", "ixmerio/replays/{campaign_key}/timeline-goods") { c ->
            val m = campaign(c)
            obj("timeline_goods_list" to marketGoods(c, m).mapIndexed { i, g -> obj("goods" to c.shapes.goodsCard(g), "start_offset" to i * 60) },
                "now_playing_logging" to obj("analytics" to obj("CAMPAIGN_SNO" to m.long("sno"))))
        }
        // The app's own live shows (ralnenia-live): a campaign's sno is its market's sno, and its player campaign key is that sno too.
        route("GET", "ralnenia-live/campaigns/{campaign_sno}") { c ->
            val m = c.market(c.pathLong("campaign_sno"))
            val hour = LocalDateTime.now().truncatedTo(ChronoUnit.HOURS)
            val live = liveMarket(c, hour) === m
            obj("sno" to m.long("sno"), "profile_sno" to m.long("sno"), "title" to "${m.str("name")} 라이브",
                "registered_goods_count" to marketGoods(c, m).size, "registered_coupon_count" to c.store.campaignCoupons[m.long("sno")].orEmpty().size,
                "stream_url" to "rtmp://${c.request.host.substringBefore(':')}/live", "stream_key" to "live-${m.long("sno")}",
                "live_status" to if (live) "LIVE" else "READY", "live_started_at" to if (live) hour.format(dateFormat) else null,
                "campaign_key" to m.long("sno").toString(), "share_link" to "http://${c.request.host}/web/ralnenia-live/${m.long("sno")}",
                "custom_data_list" to emptyList<Any>())
        }
        // The broadcaster's coupon sheet: the store's coupons (one page) and those the campaign shows; showing replaces them.
        route("GET", "ralnenia-live/campaigns/{campaign_sno}/coupons") { c ->
            val sno = c.market(c.pathLong("campaign_sno")).long("sno")
            obj("registered_coupon_sno_list" to c.store.campaignCoupons[sno].orEmpty(), "next_token" to null,
                "coupons" to c.store.coupons.map { k ->
                    obj("sno" to k.long("sno"), "name" to k.str("name"), "discount_type" to k.str("discount_type"),
                        "discount_price" to k.get("discount_price"), "discount_percent" to k.get("discount_percent"),
                        "price_discount_condition" to k.str("conditions"), "issue_started_at" to k.str("issue_started_at"),
                        "issue_ended_at" to k.str("issue_finished_at"), "started_at" to k.str("issue_started_at"),
                        "finished_at" to k.str("issue_finished_at"), "issue_limit_count" to null, "use_limit_count" to null,
                        "sellers_promotion_rate" to null)
                })
        }
        route("POST", "ralnenia-live/campaigns/{campaign_sno}/popups/coupons") { c ->
            val sno = c.market(c.pathLong("campaign_sno")).long("sno")
            c.store.campaignCoupons[sno] = c.request.bodyLongs("coupon_sno_list")
            obj()
        }
        route("GET", "ixmerio/categories") { c -> c.store.categories.map { category(c, it) } }
        // Categories by what their goods sell, the client's subscribed ones left out.
        route("GET", "ixmerio/categories/predicted-popular") { c ->
            c.store.categories.filter { it.long("sno") !in c.user.ixmerioCategories }
                .sortedByDescending { cat -> c.store.goods.filter { it.long("category_sno") == cat.long("sno") }.sumOf { it.int("sell_count") } }
                .map { category(c, it) }
        }
        route("POST", "ixmerio/categories/subscriptions") { c ->
            val snos = c.request.bodyLongs("category_snos").ifEmpty { c.request.bodyLongs("snos") }
            snos.forEach { sno -> if (c.store.categories.none { it.long("sno") == sno }) throw ApiError(404, "no category $sno", "NOT_FOUND") }
            c.user.ixmerioCategories.addAll(snos)
            null
        }
        route("GET", "ixmerio/shortforms") { c ->
            val offset = c.request.q("next_token")?.toIntOrNull() ?: 0
            val subscribed = c.user.ixmerioCategories
            val goods = GoodsQuery.sort(c, c.store.goods, c.request.q("list_type"))
                .sortedByDescending { it.long("category_sno") in subscribed }
            obj("shortform_list" to goods.drop(offset).take(PAGE).map { shortform(c, it).with("shortform_sno" to it.long("sno")) },
                "next_token" to if (offset + PAGE < goods.size) (offset + PAGE).toString() else null)
        }
        route("GET", "ixmerio/shortforms/{shortform_sno}") { c ->
            val g = c.goods(c.pathLong("shortform_sno"))
            c.store.campaignViewers.merge(-g.long("sno"), 1, Int::plus)
            shortform(c, g)
        }
    }

    /** The market whose live campaign (and speed-auction broadcast) runs in the hour starting at [hour]: each market in turn. */
    fun liveMarket(c: Call, hour: LocalDateTime): JsonObject =
        c.store.markets[Math.floorMod(hour.toEpochSecond(ZoneOffset.UTC) / 3600, c.store.markets.size.toLong()).toInt()]

    private fun campaign(c: Call): JsonObject =
        c.path("campaign_key").toLongOrNull()?.let { c.store.marketsBySno[it] } ?: throw ApiError(404, "no campaign ${c.path("campaign_key")}", "NOT_FOUND")

    private fun marketGoods(c: Call, m: JsonObject) = c.store.goods.filter { it.long("market_sno") == m.long("sno") }

    private fun category(c: Call, cat: JsonObject) = obj("sno" to cat.long("sno"), "title" to cat.str("name"),
        "description" to cat.objects("sub_categories").joinToString(" · ") { it.str("name")!! },
        "image_url" to c.shapes.image("categories", cat.long("sno")))

    /** A goods' clip; its viewers are counted under the negative goods sno. */
    private fun shortform(c: Call, g: JsonObject) = obj(
        "shortform_url" to "http://${c.request.host}/static/shortforms/${g.long("sno")}.mp4",
        "thumbnail_image_url" to c.shapes.goodsImage(g), "title" to g.str("name"),
        "user_count" to (c.store.campaignViewers[-g.long("sno")] ?: 0), "like_count" to c.shapes.likesCount(g),
        "goods" to c.shapes.goodsCard(g), "logging" to obj("analytics" to obj("GOODS_SNO" to g.long("sno"))),
    )
}
