package app.goods.card

/** How GoodsCardFeedbackOverlayHost lays a goods card out: the plain card (Grid) or the card with its feedback overlay and slots (List). */
enum class GoodsCardLayoutMode {
    Grid,
    List,
}
