// Stand-in backend's brand department routes: the brand markets, the brand categories (the markets' types) and the department's goods.
package backend

object DepartmentRoutes {
    fun register(route: Register) {
        // The brand markets, most favoured first, a page at a time after last_sno.
        route("GET", "brand/markets") { c ->
            val brands = c.store.markets.sortedWith(compareByDescending<com.google.gson.JsonObject> { c.shapes.favoritesCount(it) }.thenBy { it.long("sno") })
            val page = GoodsQuery.afterSno(brands, c.request.qLong("last_sno"), { it.long("sno") })
            obj("title" to "브랜드", "markets" to page.map { c.shapes.marketItem(it) }, "list_id" to "brand_markets")
        }
        // The brand search's categories: each market type the brands have, with its first brand's image.
        route("GET", "brand/categories") { c ->
            obj("categories" to c.store.markets.groupBy { c.shapes.marketType(it)?.long("sno") }.filterKeys { it != null }.map { (sno, markets) ->
                obj("name" to c.shapes.marketType(markets.first())?.str("name"), "sno" to sno, "parent_name" to null,
                    "thumbnail" to c.shapes.image("markets", markets.first().long("sno")), "child_categories" to emptyList<Any>())
            })
        }
        // The department's goods: those of the market type and category asked for, in the order asked for, a page at a time by next_token.
        route("GET", "brand/goods") { c ->
            val list = GoodsQuery.select(c)
            GoodsRoutes.sectionListPage(c, list, "brand_goods_${c.request.q("component") ?: ""}", "상품 ${list.size}개")
                .with("title" to c.request.q("component"), "order" to (c.request.q("order") ?: "popularity"))
        }
    }
}
