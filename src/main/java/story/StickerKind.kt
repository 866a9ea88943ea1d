package story

/** How a goods sticker of a story shows: the detailed card or the simple tag. */
enum class StickerKind {
    DETAIL,
    SIMPLE,
}
