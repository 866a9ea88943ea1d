package r3

/** How a brand list is shown. */
object ListConfig {

    enum class Mode {
        /** The brands a search found: the whole list at once, with no next page. */
        SEARCH,
    }
}
