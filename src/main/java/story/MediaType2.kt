package story

/** Kind of a story's media: a still image or a video. */
enum class MediaType2 { IMAGE, VIDEO }
