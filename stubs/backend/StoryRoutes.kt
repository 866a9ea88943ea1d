// Stand-in backend's routes of the app's own stories (ralnenia-live) and its media uploads (/images/, /videos/).
package backend

import com.google.gson.JsonObject
import java.util.Collections
import java.util.WeakHashMap

/**
 * A member's story profile is the member (its sno is the member's sno). Stories are kept per
 * backend, newest last; uploaded media are served from /static/uploads/ as the other uploads.
 */
object StoryRoutes {
    private val stories: MutableMap<BackendStore, MutableList<JsonObject>> = Collections.synchronizedMap(WeakHashMap())

    fun stories(store: BackendStore): MutableList<JsonObject> = stories.getOrPut(store) { Collections.synchronizedList(ArrayList()) }

    private val answers: MutableMap<BackendStore, MutableList<JsonObject>> = Collections.synchronizedMap(WeakHashMap())

    /** The answers given to the prompt stickers of the stories. */
    fun answers(store: BackendStore): MutableList<JsonObject> = answers.getOrPut(store) { Collections.synchronizedList(ArrayList()) }

    fun register(route: Register) {
        route("GET", "ralnenia-live/profiles/me") { c ->
            val member = c.identity.memberSno?.let { c.store.member(it) }
            obj("profile" to member?.let {
                obj("sno" to it.long("sno"), "name" to it.str("name"), "sns_id" to null, "profile_image_url" to c.shapes.image("members", it.long("sno")))
            })
        }
        route("POST", "videos") { c ->
            val url = upload(c, "video") ?: throw ApiError(400, "video is required")
            obj("original_url" to url, "transformed_url" to null, "thumbnail_url" to null)
        }
        route("POST", "ralnenia-live/stories") { c ->
            val member = c.requireMember()
            val body = c.request.bodyObject()
            if (body.long("profile_sno") != member.long("sno")) throw ApiError(403, "스토리 업로드 권한이 없어요.", "PERMISSION_DENIED")
            val story = (body.get("story") as? JsonObject) ?: throw ApiError(400, "story is required")
            if (story.get("background_media") !is JsonObject) throw ApiError(400, "background_media is required")
            val sno = c.store.nextId()
            // Each sticker gets its own sno (a prompt sticker's answers name it).
            (story.get("stickers") as? com.google.gson.JsonArray)?.forEach { (it as? JsonObject)?.addProperty("sno", c.store.nextId()) }
            stories(c.store).add(story.deepCopy().with("sno" to sno, "profile_sno" to member.long("sno"),
                "replied_answer_sno" to body.longOrNull("replied_answer_sno"), "created_at" to Json.now()))
            obj("story_sno" to sno)
        }
        // The story update from its owner's editor: the story's media, overlay and stickers are replaced.
        route("PUT", "ralnenia-live/stories/{story_sno}") { c ->
            val member = c.requireMember()
            val story = story(c)
            val body = c.request.bodyObject()
            if (story.long("profile_sno") != member.long("sno") || body.long("profile_sno") != member.long("sno")) throw ApiError(403, "스토리 수정 권한이 없어요.", "PERMISSION_DENIED")
            val update = (body.get("story") as? JsonObject) ?: throw ApiError(400, "story is required")
            if (update.get("background_media") !is JsonObject) throw ApiError(400, "background_media is required")
            (update.get("stickers") as? com.google.gson.JsonArray)?.forEach { (it as? JsonObject)?.takeIf { s -> s.get("sno") == null }?.addProperty("sno", c.store.nextId()) }
            for (key in listOf("background_media", "overlay_media", "stickers")) update.get(key)?.let { story.add(key, it.deepCopy()) }
            obj("story_sno" to story.long("sno"))
        }
        // An answer to a story's prompt sticker; the prompt's text comes from the sticker.
        route("POST", "ralnenia-live/prompt-answers") { c ->
            val member = c.requireMember()
            val stickerSno = c.request.bodyLong("sticker_sno") ?: throw ApiError(400, "sticker_sno is required")
            val text = c.request.bodyString("answer_text")?.trim().orEmpty().ifEmpty { throw ApiError(400, "answer_text is required") }
            val story = stories(c.store).firstOrNull { s -> s.objects("stickers").any { it.long("sno") == stickerSno } }
                ?: throw ApiError(404, "no sticker $stickerSno", "NOT_FOUND")
            val sticker = story.objects("stickers").first { it.long("sno") == stickerSno }
            val sno = c.store.nextId()
            answers(c.store).add(obj("sno" to sno, "answer_text" to text, "source_story_sno" to story.long("sno"),
                "source_prompt_text" to ((sticker.get("content") as? JsonObject)?.str("prompt_text") ?: ""),
                "writer" to obj("name" to member.str("name"), "profile_image_url" to c.shapes.image("members", member.long("sno")))))
            obj("answer_sno" to sno)
        }
        // The story viewer: a profile's stories (in upload order, oldest first), one story's detail, its goods, reading and likes.
        route("GET", "ralnenia-live/profiles/{profile_sno}/stories/summary") { c ->
            val profileSno = c.pathLong("profile_sno")
            val member = c.store.member(profileSno) ?: throw ApiError(404, "no profile $profileSno", "NOT_FOUND")
            val only = c.request.query["story_sno_list"]?.mapNotNull { it.toLongOrNull() }?.toSet()
            val list = stories(c.store).filter { it.long("profile_sno") == profileSno && (only == null || it.long("sno") in only) }
            obj(
                "profile_info" to obj("name" to member.str("name"), "profile_image_url" to c.shapes.image("members", profileSno), "deeplink" to ""),
                "story_total_count" to list.size,
                "start_index" to 0,
                "story_list" to arr(list.map { obj("sno" to it.long("sno"), "background_media" to it.get("background_media"), "overlay_media" to it.get("overlay_media"), "is_muted" to (it.get("is_muted")?.asBoolean ?: false)) }),
            )
        }
        route("GET", "ralnenia-live/stories/{story_sno}") { c ->
            val story = story(c)
            obj(
                "story" to obj(
                    "created_at" to story.str("created_at"), "is_liked" to (story.get("is_liked")?.asBoolean ?: false),
                    "viewed_user_count" to story.objects("viewers").size, "background_media" to story.get("background_media"),
                    "overlay_media" to story.get("overlay_media"), "stickers" to (story.get("stickers") ?: arr(emptyList<Any>())),
                    "dynamic_stickers" to (story.get("dynamic_stickers") ?: arr(emptyList<Any>())),
                ),
                "reports_deeplink" to null, "buttons" to (story.get("buttons") ?: arr(emptyList<Any>())), "market" to null, "content_tag_list" to arr(emptyList<Any>()),
            )
        }
        route("POST", "ralnenia-live/stories/{story_sno}/read") { c ->
            val story = story(c)
            val viewer = c.identity.memberSno ?: return@route obj()
            val viewers = story.objects("viewers").map { it.long("sno") }
            if (viewer !in viewers) story.add("viewers", arr(story.objects("viewers") + obj("sno" to viewer)))
            obj()
        }
        route("POST", "ralnenia-live/stories/{story_sno}/like") { c -> story(c).addProperty("is_liked", true); obj() }
        route("POST", "ralnenia-live/stories/{story_sno}/unlike") { c -> story(c).addProperty("is_liked", false); obj() }
        // The goods tagged on a story: its editor adds and removes them ("goods_sno_list").
        route("GET", "ralnenia-live/stories/{story_sno}/goods") { c ->
            val goods = taggedGoods(story(c)).map { obj("goods" to c.shapes.goodsCard(c.goods(it)), "source_type" to null) }
            obj("goods_count" to goods.size, "goods_list" to arr(goods))
        }
        route("POST", "ralnenia-live/stories/{story_sno}/goods") { c ->
            val story = story(c)
            val added = c.request.bodyLongs("goods_sno_list").onEach { c.goods(it) }
            story.add("goods_snos", arr((taggedGoods(story) + added).distinct()))
            null
        }
        route("DELETE", "ralnenia-live/stories/{story_sno}/goods") { c ->
            val story = story(c)
            story.add("goods_snos", arr(taggedGoods(story) - c.request.bodyLongs("goods_sno_list").toSet()))
            null
        }
        // The goods a story profile can tag (the goods sheets' search): the catalogue, narrowed by a filter (a top
        // category) and by the query's text in the name, 12 a page; next_token is the next page's offset.
        route("GET", "ralnenia-live/profiles/{profile_sno}/goods/filters") { c ->
            obj("filter_list" to arr(c.store.categories.map { obj("sno" to it.long("sno"), "name" to it.str("name")) }))
        }
        route("GET", "ralnenia-live/profiles/{profile_sno}/goods/search") { c ->
            val filter = c.request.qLong("filter")
            val query = c.request.q("query")
            val found = c.store.goods.filter { g ->
                (filter == null || g.long("category_sno") == filter) && (query == null || query in g.str("name").orEmpty())
            }
            val offset = c.request.q("next_token")?.toIntOrNull() ?: 0
            obj("goods_list" to arr(found.drop(offset).take(12).map { c.shapes.goodsCard(it) }),
                "next_token" to (if (offset + 12 < found.size) (offset + 12).toString() else null))
        }
        // A story action button's api_url ("ralnenia-live/stories/{sno}/actions/{action}"): the answer the story keeps
        // for it under "actions" (a bottom sheet or a toast, as {"response": {"type", "data"}}).
        route("POST", "ralnenia-live/stories/{story_sno}/actions/{action}") { c ->
            val action = c.path("action")
            (story(c).get("actions") as? JsonObject)?.get(action) ?: throw ApiError(404, "no action $action", "NOT_FOUND")
        }
        route("GET", "ralnenia-live/prompt-answers/{answer_sno}") { c ->
            val sno = c.pathLong("answer_sno")
            answers(c.store).firstOrNull { it.long("sno") == sno } ?: throw ApiError(404, "no answer $sno", "NOT_FOUND")
        }
    }

    private fun story(c: Call): JsonObject {
        val sno = c.pathLong("story_sno")
        return stories(c.store).firstOrNull { it.long("sno") == sno } ?: throw ApiError(404, "no story $sno", "NOT_FOUND")
    }

    private fun taggedGoods(story: JsonObject): List<Long> = story.getAsJsonArray("goods_snos")?.map { it.asLong } ?: emptyList()

    /** Keeps the request's file part [name] (else its first file) like the other uploads; its URL. */
    private fun upload(c: Call, name: String): String? {
        val part = c.request.parts.firstOrNull { it.name == name && it.fileName != null } ?: c.request.parts.firstOrNull { it.fileName != null } ?: return null
        val file = "${c.store.nextId()}-${part.fileName!!.replace(Regex("[^A-Za-z0-9._-]"), "_")}"
        c.store.uploads[file] = (part.contentType ?: "application/octet-stream") to part.bytes
        return "http://${c.request.host}/static/uploads/$file"
    }
}
