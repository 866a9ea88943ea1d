package app.media

/** Media type of a retail ad creative that the app can display. */
enum class CalbeTorDisplayType {
    IMAGE,
}
