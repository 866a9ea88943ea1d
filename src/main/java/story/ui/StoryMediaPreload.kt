/*
 * Preloads media for the two posts on each side of the current one. URLs go to ImageList during
 * composition, and video backgrounds are precached through PlayerManager in an effect.
 */
package story.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.playback.PlayerManager
import app.callbacks2.ImageList
import story.MediaType2
import story.StoryViewerSummaryItem

/** 현재 포스트 전후 포스트의 미디어를 사전 로딩(ImageList)하고 영상은 PlayerManager 캐시에 적재한다. */
@Composable
private fun PreloadStoryMedia(
	previousPreviousPost: StoryViewerSummaryItem?,
	previousPost: StoryViewerSummaryItem?,
	nextPost: StoryViewerSummaryItem?,
	nextNextPost: StoryViewerSummaryItem?,
) {
	// Each post gives its thumbnail, its overlay URL and, only when the background is an image,
	// the background URL.
	ImageList(
		previousPost?.backgroundMedia?.thumbnailUrl,
		previousPreviousPost?.backgroundMedia?.thumbnailUrl,
		nextNextPost?.backgroundMedia?.thumbnailUrl,
		nextPost?.backgroundMedia?.thumbnailUrl,
		previousPost?.overlayMedia?.url,
		previousPreviousPost?.overlayMedia?.url,
		nextNextPost?.overlayMedia?.url,
		nextPost?.overlayMedia?.url,
		previousPost?.imageUrlOf(),
		previousPreviousPost?.imageUrlOf(),
		nextNextPost?.imageUrlOf(),
		nextPost?.imageUrlOf(),
	)
	// The effect restarts only when one of the four neighbors changes. Precaching therefore runs
	// once per new set of posts.
	LaunchedEffect(previousPost, previousPreviousPost, nextNextPost, nextPost) {
		// Null posts and non-video backgrounds produce no URL, so nothing is precached for them.
		listOf(previousPost, previousPreviousPost, nextNextPost, nextPost).forEach { post ->
			post?.videoUrlOf()?.let { PlayerManager.precacheUri(uri = it) }
		}
	}
}

/**
 * Returns the background URL only when its type is VIDEO; otherwise null. imageUrlOf below does
 * the same for IMAGE, so a background is never both.
 */
private fun StoryViewerSummaryItem.videoUrlOf(): String? =
	backgroundMedia.takeIf { it.type == MediaType2.VIDEO }?.url

private fun StoryViewerSummaryItem.imageUrlOf(): String? =
	backgroundMedia.takeIf { it.type == MediaType2.IMAGE }?.url
