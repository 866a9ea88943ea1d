package app.media

/**
 * Implemented by screens that can scroll their content back to the top.
 */
fun interface ScrollToTopListener {
    /**
     * Scrolls the content to the top.
     */
    fun scrollToTop()
}
