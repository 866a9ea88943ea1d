/*
 * Draws one story page's background as stacked layers: a retained video, the previous page's
 * image, the thumbnail, the full image, a spinner, a dim veil and a top "last media" image.
 * StoryMediaContent keeps per-page values in a remembered StoryMediaHolder that it writes during
 * composition. It finds a page change by comparing pageIndex with the stored index before the new
 * URLs overwrite it. StoryImage and StoryVideo draw single layers. StoryVideo turns its inputs
 * into player calls through LaunchedEffect blocks and reports duration, load and error back
 * through callbacks.
 */
@file:JvmName("StoryMediaUiKt")

package story.ui

import androidx.media3.ui.AspectRatioFrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import com.meltatec.feature.ralnenia_live_story.domain.model.StoryMedia
import app.callbacks2.AsyncImage
import app.playback.VideoChildParent
import app.playback.VideoPlayer
import app.playback.rememberVideoChildState
import app.playback.fadeControls
import app.ui2.AppColors
import story.MediaType2

@Composable
fun StoryImage(
    imageUrl: String?,
    isBlurred: Boolean,
    onSuccess: () -> Unit,
    onError: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // When blurred, the image gets a 1.5x scale and a blur radius of 25. Unblurred, it gets
    // neither, because blurRadius is passed as null.
    AsyncImage(
        model = imageUrl,
        modifier = modifier.fillMaxSize()
            .then(
                if (isBlurred) Modifier.scale(1.5f) else Modifier
            ),
        contentScale = ContentScale.Crop,
        onSuccess = onSuccess,
        onError = onError,
        blurRadius = if (isBlurred) 25f else null,
    )
}

@Composable
fun StoryVideo(
    videoMediaId: Long?,
    videoUrl: String,
    videoState: VideoChildParent,
    shouldPlay: Boolean,
    isMuted: Boolean,
    shouldLoadVideo: Boolean,
    onVideoDurationReady: (Long) -> Unit,
    onMediaLoaded: () -> Unit,
    onMediaError: () -> Unit,
    modifier: Modifier,
) {
    val playerState = videoState.rememberVideoChildState(muted = isMuted, resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM)

    // 미디어가 바뀌면 플레이어를 다시 준비한다
    LaunchedEffect(videoMediaId) {
        // Keyed only on videoMediaId, so this await restarts when the id changes, not when the URL
        // or mute flag changes.
        playerState.awaitPrepared()
    }

    val duration = playerState.duration
    // Keyed on both id and duration, so the callback fires again when the player reports a new
    // duration for the same media. The value held before preparation is forwarded as well.
    LaunchedEffect(videoMediaId, duration) {
        onVideoDurationReady(duration)
    }

    // The controller's 'isPlaying' is the flag its setErrorState writes (the player's error state).
    val isError = playerState.isPlaying
    // Keyed on the boolean, so onMediaError fires once per false-to-true change, not on every
    // recomposition while the flag stays true.
    LaunchedEffect(isError) {
        if (isError) onMediaError()
    }

    val isLoaded = playerState.isPrepared()
    // Same transition rule as the error effect: onMediaLoaded fires once each time preparation
    // turns true.
    LaunchedEffect(isLoaded) {
        if (isLoaded) onMediaLoaded()
    }

    LaunchedEffect(shouldLoadVideo) {
        playerState.setActive(shouldLoadVideo)
    }

    // This also runs on first composition, so a page that starts with shouldPlay false is
    // explicitly paused.
    LaunchedEffect(shouldPlay) {
        if (shouldPlay) playerState.play() else playerState.pause()
    }

    VideoPlayer(videoUrl, playerState, modifier.fadeControls(playerState))
}

/**
 * Chooses video or image for the background, layering later Box children over earlier ones.
 */
@Composable
fun StoryMediaContent(
    pageIndex: Long?,
    isCurrentPage: Boolean,
    backgroundMedia: StoryMedia?,
    lastMedia: StoryMedia?,
    isMuted: Boolean,
    isBlurred: Boolean,
    showLastMedia: Boolean,
    onBackgroundLoaded: () -> Unit,
    videoState: VideoChildParent,
    isBackgroundLoaded: Boolean,
    onVideoDurationReady: (Long) -> Unit,
    onMediaError: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // 리컴포지션 사이에 유지되는 일반 값들 (상태 변경으로 리컴포지션을 일으키지 않는다)
    val mediaHolder = remember { StoryMediaHolder() }

    // A blurred video is not treated as video. For example, type VIDEO with isBlurred true gives
    // false, so its url is drawn as a blurred image at the image layer and the video layer is
    // skipped.
    val isVideo = backgroundMedia?.type == MediaType2.VIDEO
            && !isBlurred

    // This must run before backgroundMediaUrl is overwritten below. Moving from page 3 to page 4,
    // previousMediaUrl captures page 3's image URL (null if page 3 was a video) to serve as the
    // lower layer.
    if (mediaHolder.currentPageIndex != pageIndex) {
        mediaHolder.previousMediaUrl = mediaHolder.backgroundMediaUrl
        mediaHolder.isPreviousMediaBlurred = mediaHolder.isCurrentMediaBlurred
        mediaHolder.currentPageIndex = pageIndex
    }

    mediaHolder.backgroundMediaUrl = if (backgroundMedia != null && !isVideo) backgroundMedia.url else null
    // Reads the media's own isBlur rather than the isBlurred argument.
    mediaHolder.isCurrentMediaBlurred = backgroundMedia?.isBlur == true

    // 비디오는 마지막으로 받은 (id, url, 음소거) 값을 유지한다
    if (isVideo && backgroundMedia != null) {
        // Written only on video pages. After moving to an image page these keep the last video's
        // values, so the player stays composed but paused, because shouldPlay requires isVideo.
        mediaHolder.videoMediaId = pageIndex
        mediaHolder.videoMediaUrl = backgroundMedia.url
        mediaHolder.isVideoMuted = isMuted
    }

    Box(modifier = modifier) {
        if (!isBlurred) {
            // The load and error callbacks check isVideo, so a retained video cannot report load
            // or error for a current image page.
            mediaHolder.videoMediaUrl?.let { videoMediaUrl ->
                StoryVideo(
                    videoMediaId = mediaHolder.videoMediaId,
                    videoUrl = videoMediaUrl,
                    videoState = videoState,
                    shouldPlay = (isBackgroundLoaded && isVideo),
                    isMuted = mediaHolder.isVideoMuted,
                    shouldLoadVideo = isCurrentPage,
                    onVideoDurationReady = onVideoDurationReady,
                    onMediaLoaded = { if (isVideo) onBackgroundLoaded() },
                    onMediaError = { if (isVideo) onMediaError() },
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }

        // 이전 배경 이미지를 아래 레이어로 유지
        if (!showLastMedia) {
            // No-op callbacks keep this leftover image from affecting load or error state.
            mediaHolder.previousMediaUrl?.let {
                StoryImage(
                    imageUrl = it,
                    isBlurred = mediaHolder.isPreviousMediaBlurred,
                    onSuccess = {},
                    onError = {},
                )
            }
        }

        // 썸네일을 중간 레이어로 표시
        if (!showLastMedia) {
            backgroundMedia?.thumbnailUrl?.let { thumbnailUrl ->
                StoryImage(
                    imageUrl = thumbnailUrl,
                    isBlurred = isBlurred,
                    onSuccess = {},
                    onError = {},
                )
            }
        }

        if (backgroundMedia != null && !isVideo) {
            // key(pageIndex) starts a new composition group for each page, so image state
            // remembered for the previous page is not reused.
            key(pageIndex) {
                StoryImage(
                    imageUrl = backgroundMedia.url,
                    isBlurred = isBlurred,
                    onSuccess = onBackgroundLoaded,
                    onError = onMediaError,
                )
            }
        }

        // An image page with a thumbnail shows no spinner, because the thumbnail fills the gap. A
        // video page shows one until isBackgroundLoaded. Nothing shows while showLastMedia is
        // true.
        if (!showLastMedia && !isBackgroundLoaded && (backgroundMedia?.type == MediaType2.VIDEO || backgroundMedia?.thumbnailUrl == null)) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
            )
        }

        // 블러 처리된 미디어 위에 어두운 막을 덮는다
        if (isBlurred) {
            Box(
                modifier = Modifier.fillMaxSize()
                    .background(AppColors.Dim.copy(alpha = 0.5f)),
            )
        }

        if (lastMedia != null) {
            // Stays in composition at alpha 0 instead of being removed, so toggling showLastMedia
            // only changes its alpha.
            AsyncImage(
                model = lastMedia.url,
                modifier = Modifier.fillMaxSize().alpha(if (!showLastMedia) 0f else 1f),
                contentScale = ContentScale.Crop,
            )
        }
    }
}
