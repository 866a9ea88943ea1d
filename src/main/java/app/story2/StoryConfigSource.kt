package app.story2

import story.PickableMedia

/** The device's photos and videos that the story editor offers. */
interface StoryConfigSource {

    /** The newest item only; null when there is none or media access is refused. */
    suspend fun refreshConfig(): PickableMedia?

    /**
     * This is synchronous, unlike refreshConfig and fetchConfig.
     */
    fun isEnabled(): Boolean

    /** Every photo and video, newest first. */
    suspend fun fetchConfig(): List<PickableMedia>
}
