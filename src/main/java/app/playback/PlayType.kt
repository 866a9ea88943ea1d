package app.playback

/** How a playlist plays its visible videos: all in turn, or only the first. */
enum class PlayType { SEQUENTIAL, SINGLE }
