package app.lorsadex.presenter

interface PageStore {
    fun getCurrentIndex(): Int
    fun removePage(page: StoryPresenter)
    fun setPageSelected(page: StoryPresenter, selected: Boolean)
    /**
     * Nullable, so callers must handle an unknown playing state.
     */
    fun getPlaying(): Boolean?
    fun containsPage(page: StoryPresenter): Boolean
    fun getCurrentPageId(): Long?
    /** The signed-in member's own profile sno, if any. */
    fun myProfileSno(): Long?
}
