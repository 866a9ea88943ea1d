/*
 * Models story media coming from one of two sources: a remote StoryMedia or a local file.
 */
package story

import com.meltatec.feature.ralnenia_live_story.domain.model.StoryMedia

sealed interface StoryMediaSource {
    data class Remote(
        val media: StoryMedia,
    ) : StoryMediaSource

    /**
     * Holds a file path and its MediaType2; thumbnailPath may be null.
     */
    data class LocalFile(
        val path: String,
        val type: MediaType2,
        val thumbnailPath: String?,
    ) : StoryMediaSource
}
