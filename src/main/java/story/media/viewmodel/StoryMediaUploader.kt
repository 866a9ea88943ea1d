/*
 * Replaces a story's overlay image. The new image is uploaded to the overlay bucket first. Then
 * StoryService is asked to replace the given media of the story, and the caller's main media and
 * stickers are sent again.
 */
package story.media.viewmodel

import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent
import com.meltatec.feature.ralnenia_live_story.domain.model.StoryMedia
import media.MediaStorage
import story.MediaType2
import app.story2.StoryService
import story.UploadedStoryResult

class StoryMediaUploader(
    private val mediaRepository: MediaStorage,
    private val storyRepository: StoryService,
) {
    suspend fun replaceOverlayImage(
        storyId: Long,
        currentMediaId: Long,
        imagePath: String,
        mediaRequest: StoryMedia,
        mediaItems: List<StickerContent>,
    ): UploadedStoryResult {
        // If this upload throws, replaceMedia is never called.
        val imageUrl = mediaRepository.upload(
            bucket = OverlayBucket.RALNENIA_LIVE_STORY_OVERLAY,
            localPath = imagePath,
        )
        // mediaRequest is passed through unchanged. Only the overlay is rebuilt, as an IMAGE with
        // the new url.
        return storyRepository.replaceMedia(
            storyId = storyId,
            mediaId = currentMediaId,
            mediaRequest = mediaRequest,
            overlayMedia = StoryMedia(
                type = MediaType2.IMAGE,
                url = imageUrl,
            ),
            mediaItems = mediaItems,
        )
    }
}
