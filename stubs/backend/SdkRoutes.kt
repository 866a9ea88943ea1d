// Stand-in backend's SDK routes: the offerwall SDK's logic, ad and postback servers (under offerwall/) and the short-form SDK's configuration and shortform API (under ixmerio/).
package backend

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object SdkRoutes {
    private const val REWARD_TYPE = 1
    private const val TAB = 1

    fun register(route: Register) {
        // Offerwall: one ad per market ("visit the market"), its reward growing with the market's sno.
        route("GET", "offerwall/api/ads") { c ->
            obj("ads" to ads(c).map { adData(c, it) },
                "reward_types" to listOf(obj("id" to REWARD_TYPE, "name" to "포인트", "unit" to "P")),
                "tabs" to listOf(obj("id" to TAB, "name" to "전체", "slug" to "all", "tags" to listOf(tag()))))
        }
        route("GET", "offerwall/api/placements") { c ->
            obj("placements" to listOf(obj("name" to "메인", "slug" to "main", "ads" to ads(c).filter { !completed(c, it) }.take(3).map { adData(c, it) })))
        }
        route("GET", "offerwall/api/pub_app_configs") { _ ->
            obj("configs" to obj("web_view" to obj("enabled" to false, "url" to null)), "last_updated_at" to date(Date()))
        }
        route("GET", "offerwall/api/popups") { c ->
            obj("popups" to ads(c).filter { !completed(c, it) }.take(1).map { m ->
                obj("id" to adId(m), "button_text" to "참여하러 가기", "campaign_id" to adId(m), "landing_url" to "shopapp://markets/${m.long("sno")}",
                    "popup_display_type_id" to 2, "popup_image_alt" to m.str("name"), "popup_image" to c.shapes.image("markets", m.long("sno")),
                    "priority" to 1.0, "show_status" to 0)
            })
        }
        route("GET", "offerwall/api/banners") { c ->
            obj("banners" to ads(c).filter { !completed(c, it) }.take(3).mapIndexed { i, m ->
                obj("id" to adId(m), "background_color" to (m.str("color") ?: "#FFFFFF"), "banner_display_type_id" to 2,
                    "banner_image" to c.shapes.image("markets", m.long("sno")), "banner_image_alt" to m.str("name"),
                    "campaign_id" to adId(m), "landing_url" to "shopapp://markets/${m.long("sno")}", "priority" to (3 - i).toDouble(), "show_status" to 0)
            })
        }
        route("GET", "offerwall/api/tags") { _ -> obj("tags" to listOf(tag()), "last_updated_at" to date(Date())) }
        route("GET", "offerwall/api/ads/{adId}") { c ->
            val m = ad(c)
            if (c.request.q("is_click") == "true") c.user.offerwall["offerwall_click_${adId(m)}"] = Json.now()
            obj("id" to adId(m), "campaign_id" to adId(m), "reward" to reward(m), "ad_type_code" to "CPC",
                "view_items" to obj("title_bar" to "이벤트", "title" to "${m.str("name")} 둘러보고 {REWARD_STR_MARK}",
                    "subtitle" to m.str("hash_tag"), "image" to c.shapes.image("markets", m.long("sno")),
                    "call_to_action" to if (completed(c, m)) "참여 완료" else "참여하기", "call_to_action_enabled" to !completed(c, m),
                    "event_notice" to "마켓을 방문하면 포인트가 적립돼요.", "notice_detail" to null),
                "completed" to if (completed(c, m)) 1 else 0, "landing_type" to 1, "ad_status" to 0, "ad_detail_video" to video(c, m),
                "reward_types" to listOf(obj("id" to REWARD_TYPE, "name" to "포인트", "unit" to "P")))
        }
        route("POST", "offerwall/api/ads/{adId}/participate") { c ->
            val m = ad(c)
            // A refusal in the SDK's error shape (a numeric code and the message it shows).
            if (completed(c, m)) return@route Reply.json(obj("code" to 409, "message" to "이미 참여한 이벤트예요"), 409)
            c.user.offerwall["offerwall_${adId(m)}"] = Json.now()
            obj("click_key" to "ck-${adId(m)}-${c.store.nextId()}", "landing_url" to "shopapp://markets/${m.long("sno")}", "complete_delay_time" to null)
        }
        route("GET", "offerwall/api/ads/{adId}/find_child_ad") { c -> obj("ad_id" to adId(ad(c))) }
        route("POST", "offerwall/api/share_links/{target}") { c ->
            val origin = c.request.bodyString("url") ?: c.request.bodyString("origin_url") ?: "http://${c.request.host}/offerwall/${c.path("target")}"
            obj("share_link" to obj("short_url" to "http://${c.request.host}/s/${Integer.toHexString(origin.hashCode())}", "origin_url" to origin))
        }
        route("POST", "offerwall/api/ads/impression") { c -> c.user.offerwall.merge("offerwall_impressions", "1") { a, _ -> ((a.toIntOrNull() ?: 0) + 1).toString() }; null }
        route("POST", "offerwall/api/uids/agreement") { c -> c.user.offerwall["offerwall_uid"] = Json.now(); null }
        route("POST", "offerwall/api/postbacks/sdk") { c -> c.user.offerwall["offerwall_postback"] = Json.now(); null }
        route("POST", "offerwall/api/events") { _ -> null }

        // Short-form SDK: configuration files, then its shortform API built from the goods.
        route("GET", "ixmerio/{access_key}/hosts.json") { c ->
            val root = "http://${c.request.host}/ixmerio"
            obj("campaign" to obj("conversionTrackingHost" to "$root/tracking", "eventTraceHost" to "$root/events"),
                "shortform" to obj("apiHost" to root, "eventTraceHost" to "$root/events"))
        }
        route("GET", "ixmerio/{access_key}/sdk_shorts_settings.json") { c ->
            val root = "http://${c.request.host}/ixmerio"
            obj("shortformApiEndpoint" to root,
                "sdk" to obj("detailUrl" to "$root/web/detail", "ugcUrl" to "$root/web/ugc", "youtubeUrl" to null,
                    "listApiInitializeCount" to 10, "listApiPaginationCount" to 10, "detailApiInitializeCount" to 3, "detailApiPaginationCount" to 10))
        }
        route("POST", "ixmerio/sdk/v1/{access_key}/shortform/collection") { c ->
            val from = c.request.bodyLong("shortsId")?.let { c.store.goodsBySno[it] }
            shortforms(c, if (from == null) c.store.goods else listOf(from) + (c.store.goods - from))
        }
        route("POST", "ixmerio/sdk/v1/{access_key}/shortform/related") { c ->
            val g = c.request.bodyLong("shortsId")?.let { c.store.goodsBySno[it] }
            shortforms(c, if (g == null) c.store.goods else c.store.goods.filter { it.long("category_sno") == g.long("category_sno") && it != g })
        }
        route("GET", "ixmerio/sdk/v1/{access_key}/shortform/ids") { c ->
            shortforms(c, c.request.qList("ids").mapNotNull { it.toLongOrNull()?.let { sno -> c.store.goodsBySno[sno] } })
        }
        route("GET", "ixmerio/sdk/v1/{access_key}/video/edit/filters") { c ->
            obj("filters" to c.store.categories.map { obj("id" to it.long("sno").toString(), "name" to it.str("name")) })
        }
        route("POST", "ixmerio/events") { _ -> null }
        route("POST", "ixmerio/tracking") { _ -> null }
    }

    private fun tag() = obj("id" to 1, "name" to "쇼핑", "slug" to "shopping")

    private fun date(d: Date) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(d)

    private fun ads(c: Call) = c.store.markets

    private fun adId(m: JsonObject) = m.int("sno")

    private fun reward(m: JsonObject) = 10 + (m.int("sno") % 100) * 5

    private fun completed(c: Call, m: JsonObject) = c.user.offerwall.containsKey("offerwall_${adId(m)}")

    private fun ad(c: Call): JsonObject {
        val id = c.path("adId").toLongOrNull() ?: throw ApiError(400, "bad adId")
        return c.store.marketsBySno[id] ?: throw ApiError(404, "no ad $id", "NOT_FOUND")
    }

    private fun adData(c: Call, m: JsonObject): JsonObject {
        val image = c.shapes.image("markets", m.long("sno"))
        return obj(
            "id" to adId(m), "campaign_id" to adId(m), "reward_type_id" to REWARD_TYPE, "tab_id" to TAB, "tag_ids" to listOf(1),
            "title" to "${m.str("name")} 둘러보기", "subtitle" to "{REWARD_STR_MARK}마켓 방문하면", "reward" to reward(m),
            "view_url" to (orientation(m)?.let { "vellezo://offerwall/ads/${adId(m)}?video_orientation=$it" } ?: "shopapp://markets/${m.long("sno")}"), "priority" to (100 - m.int("sno") % 100).toDouble(),
            "show_status" to if (completed(c, m)) 1 else 0, "start_at" to date(Date(0)), "ad_type_code" to "CPC",
            "thumb_image" to image, "thumb_origin_image" to image, "new_badge" to 0, "reward_text" to "{REWARD_STR}",
            "ad_status" to 0, "completed" to if (completed(c, m)) 1 else 0,
            "call_to_action" to if (completed(c, m)) "참여 완료" else "참여하기", "call_to_action_enabled" to !completed(c, m),
            "ad_detail_video" to video(c, m),
        )
    }

    /** Every fourth market's ad, from the second, is a portrait video ad; the one after it a landscape one. */
    private fun orientation(m: JsonObject) = when (m.int("sno") % 4) { 2 -> "portrait"; 3 -> "landscape"; else -> null }

    private fun video(c: Call, m: JsonObject) = orientation(m)?.let {
        obj("url" to "http://${c.request.host}/offerwall/videos/${adId(m)}.mp4", "aspect_ratio" to if (it == "portrait") "9:16" else "16:9",
            "orientation" to it, "call_to_action_enable_wait_time" to 0)
    }

    /** Shortforms: one per goods (the goods as its one product, its image as the card's poster, the goods page as the link); paged by the "reference" offset. */
    private fun shortforms(c: Call, goods: List<JsonObject>): JsonObject {
        val body = c.request.bodyObject()
        val offset = body.str("reference")?.toIntOrNull() ?: 0
        val size = body.str("count")?.toIntOrNull() ?: 10
        val page = goods.drop(offset).take(size)
        return obj(
            "shortsList" to page.map { g ->
                val sno = g.long("sno").toString()
                val market = c.shapes.market(g)
                obj("srn" to "srn:shorts:$sno", "shortsId" to sno,
                    "shortsDetail" to obj("title" to g.str("name"), "description" to g.str("detail_text"), "itemType" to "GOODS",
                        "brand" to obj("id" to market.int("sno"), "identifier" to market.long("sno").toString(), "imageUrl" to c.shapes.image("markets", market.long("sno")),
                            "name" to market.str("name"), "traceId" to null),
                        "products" to listOf(obj("productId" to sno, "sku" to sno, "name" to g.str("name"), "brand" to market.str("name"),
                            "imageUrl" to c.shapes.goodsImage(g), "url" to "shopapp://goods/$sno", "originalPrice" to g.long("original_price").toDouble(),
                            "discountPrice" to g.long("price").toDouble(), "discountRate" to g.int("discount_rate").toDouble(), "currency" to "KRW", "showPrice" to true)),
                        "productCount" to 1),
                    "cards" to listOf(obj("cardId" to "$sno-0", "cardType" to "VIDEO", "videoUrl" to null, "originVideoUrl" to null, "width" to 1080, "height" to 1920,
                        "poster" to c.shapes.goodsImage(g), "previewVideoUrl" to null, "playerType" to "NORMAL")),
                    "activity" to obj("bookmark" to false, "bookmarkCount" to 0, "commentCount" to 0, "like" to c.shapes.isLiked(g.long("sno")),
                        "likeCount" to c.shapes.likesCount(g), "shareCount" to 0, "viewCount" to 0))
            },
            "hasMore" to (offset + size < goods.size),
            "reference" to if (offset + size < goods.size) (offset + size).toString() else null,
            "srn" to "srn:collection:${body.str("shortsCollectionId") ?: "all"}",
        )
    }
}
