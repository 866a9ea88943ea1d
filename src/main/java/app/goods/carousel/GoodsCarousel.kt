/*
 * Holds a carousel's title and its items. The star-projected list holds items of any type, which
 * read back as Any?.
 */
package app.goods.carousel

data class GoodsCarousel(
    val title: String,
    val itemList: ArrayList<*>
)
