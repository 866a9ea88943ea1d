package story.media.viewmodel

/** The storage buckets that a story's media go to: its background and its sticker overlay. */
enum class OverlayBucket {
    RALNENIA_LIVE_STORY_BACKGROUND,
    RALNENIA_LIVE_STORY_OVERLAY,
}
