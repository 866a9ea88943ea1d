/*
 * Creates a story with an overlay image. The overlay image is uploaded to the overlay bucket in an
 * async child of the receiver scope. Meanwhile the background media is obtained: a local file is
 * uploaded through StoryMediaResolver, and remote media is reused as it is. Once the overlay
 * upload is done, both go with the expiry and stickers to createStory.
 */
package story.media.viewmodel

import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent
import com.meltatec.feature.ralnenia_live_story.domain.model.StoryMedia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import story.MediaType2
import story.StoryMediaSource

internal suspend fun CoroutineScope.mediaLoadCoroutine(
    source: StoryMediaSource,
    mediaResolver: StoryMediaResolver,
    eventId: Long,
    validUntil: Long?,
    localMediaItems: List<StickerContent>,
    overlayImagePath: String,
): Any? {
    val overlayDeferred = async {
        val overlayMediaUrl = mediaResolver.mediaRepository.upload(
            bucket = OverlayBucket.RALNENIA_LIVE_STORY_OVERLAY,
            localPath = overlayImagePath,
        )
        StoryMedia(
            type = MediaType2.IMAGE,
            url = overlayMediaUrl,
        )
    }
    // A remote source needs no upload. Only a local file calls resolveMedia, which runs while the
    // overlay upload is still in flight.
    val media = when (source) {
        is StoryMediaSource.LocalFile -> mediaResolver.resolveMedia(source)
        is StoryMediaSource.Remote -> source.media
    }
    // The overlay is awaited only after the background media is ready. createStory's result is
    // returned as Any?.
    return mediaResolver.storyRepository.createStory(
        eventId = eventId,
        mediaRequest = media,
        overlayMedia = overlayDeferred.await(),
        validUntil = validUntil,
        mediaItems = localMediaItems,
    )
}
