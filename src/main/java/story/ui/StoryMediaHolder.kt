package story.ui

/**
 * Plain values the story media keeps between recompositions (changing them recomposes nothing):
 * the page shown, its image and the one before it (with their blur), and the last video given.
 */
internal class StoryMediaHolder {
    var currentPageIndex: Long? = null
    var backgroundMediaUrl: String? = null
    var isCurrentMediaBlurred: Boolean = false
    var previousMediaUrl: String? = null
    var isPreviousMediaBlurred: Boolean = false
    var videoMediaId: Long? = null
    var videoMediaUrl: String? = null
    var isVideoMuted: Boolean = true
}
