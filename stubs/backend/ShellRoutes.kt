// Stand-in backend's routes of the shell's side screens: the weather (weathers/, from data/weather.json) and the fast-delivery (shak) categories and goods.
package backend

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.TextStyle
import java.util.Locale

/**
 * The weather is data/weather.json's forecast: each day's sky and its temperatures every three hours from midnight,
 * the first day being today; "now" is the slot of the server's current hour. The shak screens list the goods whose
 * delivery type is shak, under the categories that hold any.
 */
object ShellRoutes {
    private val weather: JsonObject by lazy { com.google.gson.JsonParser.parseString(BackendStore.readDataFile("weather.json")) as JsonObject }

    private fun temperatures(day: JsonObject): List<Int> = day.getAsJsonArray("temperatures").map { it.asInt }

    private fun dayTitle(index: Int): String = when (index) {
        0 -> "오늘"
        1 -> "내일"
        else -> LocalDate.now().plusDays(index.toLong()).dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.KOREAN)
    }

    private fun shakGoods(c: Call): List<JsonObject> = c.store.goods.filter { it.str("delivery_type") == "shak" }

    fun register(route: Register) {
        route("GET", "weathers") { c ->
            val days = weather.objects("days")
            val slot = LocalTime.now().hour / 3
            val today = days.first()
            val slots = days.flatMap { day -> temperatures(day).map { day to it } }
            obj(
                "title" to weather.str("location"),
                "temperature_info" to obj(
                    "temperature" to temperatures(today)[slot],
                    "icon_url" to c.shapes.image("weather", today.long("icon")),
                    "title" to "${weather.str("location")} ${today.str("sky")}",
                    "sub_title" to "최고 ${temperatures(today).max()}° 최저 ${temperatures(today).min()}°",
                ),
                "hourly_forecast" to slots.drop(slot).take(8).mapIndexed { i, (day, temperature) ->
                    obj("title" to "${(slot + i) % 8 * 3}시", "icon_url" to c.shapes.image("weather", day.long("icon")), "temperature" to temperature)
                },
                "daily_forecast" to days.mapIndexed { i, day ->
                    obj(
                        "title" to dayTitle(i), "sub_title" to day.str("sky"), "icon_url" to c.shapes.image("weather", day.long("icon")),
                        "rain_probability" to day.int("rain_probability"),
                        "highest_temperature" to temperatures(day).max(), "lowest_temperature" to temperatures(day).min(),
                    )
                },
                "meta" to obj("provider_name" to weather.getAsJsonObject("provider").str("name"), "url" to weather.getAsJsonObject("provider").str("url")),
            )
        }

        // The categories under category_sno (the top ones without it) that hold shak goods, after an "all" entry for the asked one; an unknown one is not found.
        route("GET", "shak_delivery/categories") { c ->
            val parent = c.request.qLong("category_sno")?.takeIf { it > 0 }
            val goods = shakGoods(c)
            val children = if (parent == null) c.store.categories else c.store.categories.firstOrNull { it.long("sno") == parent }?.objects("sub_categories")
                ?: throw ApiError(404, "no category $parent", "NOT_FOUND")
            listOf(obj("sno" to (parent ?: -1L), "name" to "전체")) + children
                .filter { cat -> goods.any { it.long("category_sno") == cat.long("sno") || it.long("sub_category_sno") == cat.long("sno") } }
                .map { obj("sno" to it.long("sno"), "name" to it.str("name")) }
        }
        // A category's shak goods (all of them without category_sno) as one page of the old section list; next_token is the next page's offset.
        route("GET", "shak_delivery/goods") { c ->
            GoodsRoutes.sectionListPage(c, GoodsQuery.select(c, base = shakGoods(c)), "shak_${c.request.qLong("category_sno") ?: "all"}", null)
                .with("title" to "빠른 배송", "order" to null)
        }
    }
}
