/*
 * Turns a local story file into uploaded StoryMedia, chosen by media type, with every upload going
 * to the background bucket. An image takes one upload. A video uploads its file and an optional
 * thumbnail at the same time. Both repositories are public so that mediaLoadCoroutine can reach
 * them through this class.
 */
package story.media.viewmodel

import com.meltatec.feature.ralnenia_live_story.domain.model.StoryMedia
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import media.MediaStorage
import story.MediaType2
import story.StoryMediaSource
import app.story2.StoryService

class StoryMediaResolver(
    val mediaRepository: MediaStorage,
    val storyRepository: StoryService,
) {
    suspend fun resolveMedia(media: StoryMediaSource.LocalFile): StoryMedia {
        return when (media.type) {
            MediaType2.IMAGE -> StoryMedia(
                type = MediaType2.IMAGE,
                url = mediaRepository.upload(
                    bucket = OverlayBucket.RALNENIA_LIVE_STORY_BACKGROUND,
                    localPath = media.path,
                ),
            )

            // coroutineScope returns only after the thumbnail job has also ended, so no upload
            // outlives this call.
            MediaType2.VIDEO -> coroutineScope {
                // The thumbnail is uploaded in parallel with the video itself
                val thumbnailDeferred = async {
                    // A null thumbnailPath uploads nothing and leaves thumbnailUrl null.
                    media.thumbnailPath?.let { thumbnailPath ->
                        mediaRepository.upload(
                            bucket = OverlayBucket.RALNENIA_LIVE_STORY_BACKGROUND,
                            localPath = thumbnailPath,
                        )
                    }
                }
                // The video goes through uploadResult rather than upload, and only its url is
                // kept.
                val uploadedMedia = mediaRepository.uploadResult(
                    bucket = OverlayBucket.RALNENIA_LIVE_STORY_BACKGROUND,
                    localPath = media.path,
                )

                StoryMedia(
                    type = MediaType2.VIDEO,
                    url = uploadedMedia.url,
                    thumbnailUrl = thumbnailDeferred.await(),
                )
            }
        }
    }
}
