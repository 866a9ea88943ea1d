/*
 * Builds the story camera screen in Compose: a 9:16 rounded preview with a capture button, a top
 * bar, and a bottom bar with an album thumbnail and a front/back toggle. CameraScreen creates the
 * preview, photo and video use cases once and hands them to a StoryCameraBinder. The binder is
 * bound again whenever the hoisted lensFacing changes and is unbound when the screen leaves
 * composition. A tap on the capture button takes a photo, a long press starts recording, and
 * lifting the finger after a long press stops it. Results and failures go to onCaptured and
 * onCaptureError, and lens switches go back to the caller through onLensFacingChange.
 */
@file:JvmName("CameraComposables")

package app.camera.ui

import android.net.Uri
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.MirrorMode
import androidx.camera.video.FallbackStrategy
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.VideoCapture
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.material.Icon
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ui.clickableThrottle
import app.ui2.AppColors
import app.ui2.NavigationButtons
import app.story.ui.AlbumThumbnailButton
import app.recording.RecordingState
import story.MediaType2
import story.PickableMedia
import com.meltatec.feature.ralnenia_live_story.editor.ui.util.StoryCameraBinder
import com.garlatec.android.R

/**
 * Draws an 84 dp white ring around a filled white circle. While showProgress is true, a red arc
 * covers the ring and the fill shrinks from 64 dp to 56 dp, so the gap on each side grows from
 * (84-64)/2 = 10 dp to (84-56)/2 = 14 dp. progress is drawn as a fraction from 0 to 1.
 */
@Composable
private fun CaptureButton(
    showProgress: Boolean,
    progress: Float,       // 진행율 0‥1
    onTap: () -> Unit,
    onLongPress: () -> Unit,
    onRelease: () -> Unit,
    modifier: Modifier,
    enabled: Boolean
) {
    // A disabled button is drawn at 40% opacity.
    Box(
        modifier = modifier
            .size(84.dp)                       // ← 전체 박스
            .alpha(if (enabled) 1f else 0.4f)
            .pointerInput(enabled) {
                // The block restarts whenever enabled changes, so returning here leaves a disabled
                // button with no gesture handling, and enabling it installs the detector anew.
                if (!enabled) return@pointerInput
                /* 길게 누른 뒤 손을 떼면 onRelease */
                var longPressed = false
                // longPressed is cleared at each new press and set only by onLongPress, so
                // onRelease runs only for a press that became a long press, and a short tap
                // reaches onTap alone. For example, pressing, holding past the long-press timeout
                // and lifting runs onLongPress and then onRelease, but not onTap. Because the
                // result of tryAwaitRelease is not checked, a cancelled long press also runs
                // onRelease.
                detectTapGestures(
                    onPress = {
                        longPressed = false
                        tryAwaitRelease()
                        if (longPressed) onRelease()
                    },
                    onLongPress = {
                        longPressed = true
                        onLongPress()
                    },
                    onTap = { onTap() }
                )
            },
        contentAlignment = Alignment.Center
    ) {
        /* 링 */
        Box(
            modifier = Modifier
                .size(84.dp)                     // ▶ 링 외경 84
                .clip(CircleShape)
                .border(3.dp, AppColors.White, CircleShape)
        )

        // The arc is drawn after the ring and before the fill, so it lies over the white border
        // while the fill stays on top in the center.
        if (showProgress) {
            CircularProgressIndicator(
                progress = progress,
                modifier = Modifier
                    .size(84.dp),            // 링 전체 덮음
                color = AppColors.Red300,
                strokeWidth = 4.dp
            )
        }

        /* 채움 원 – 링 안쪽 */
        Box(
            modifier = Modifier
                .size(
                    if (showProgress) 56.dp else 64.dp
                )
                .clip(CircleShape)
                .background(AppColors.White)

        )
    }
}


/**
 * Round 48 dp dark button with a refresh icon, with onClick passed through clickableThrottle.
 */
@Composable
private fun FlipCameraButton(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .size(48.dp)
            .clip(CircleShape)
            .background(AppColors.Gray900)
            .clickableThrottle(enabled = false, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painterResource(id = R.drawable.icon_refresh),
            contentDescription = "전후면 전환",
            modifier = Modifier.size(28.dp),
            tint = AppColors.White
        )
    }
}

/* ──────── CameraScreen ──────── */
@Composable
internal fun CameraScreen(
    onClose: () -> Unit,
    onClickGallery:()->Unit,
    onCaptured: (PickableMedia) -> Unit,
    onCaptureError: (Throwable) -> Unit,
    lensFacing: Int,
    onLensFacingChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    imageUri: Uri? = null
) {
    /* ── 공통 객체 ─────────────────────────────── */
    val context        = LocalContext.current
    // Passed to bindCamera on every rebind.
    val lifecycleOwner = LocalLifecycleOwner.current

    /* ① 카메라 개체들을 한 번만 생성 */
    val camera = remember {
        // remember has no keys, so these objects survive recomposition and lens switches reuse
        // them. They are rebuilt only if the screen leaves composition and enters it again.
        val prev = PreviewView(context).apply {
            scaleType = PreviewView.ScaleType.FILL_CENTER
            // COMPATIBLE mode renders through a TextureView, so the rounded clip around it
            // applies, and FILL_CENTER crops the frame to fill the 9:16 box instead of
            // letterboxing it.
            implementationMode = PreviewView.ImplementationMode.COMPATIBLE
        }
        // Latency-minimizing mode favors shutter speed over image quality.
        val img  = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .build()
        // Requests HD, and if the device cannot record it, the fallback strategy anchored at SD
        // picks another supported quality.
        val rec  = Recorder.Builder()
            .setQualitySelector(
                QualitySelector.from(Quality.HD, FallbackStrategy.lowerQualityOrHigherThan(Quality.SD))
            )
            .build()
        // Recorded video is mirrored only when the front lens is in use.
        val vid  = VideoCapture.Builder(rec)
            .setMirrorMode(MirrorMode.MIRROR_MODE_ON_FRONT_ONLY)
            .build()

        /* RecordingState 인스턴스를 binder 쪽에서도 쓰도록 export */
        val recState = RecordingState(context)
        // The binder is the remembered value, and the code below reaches the preview, capture and
        // recording state through it.
        StoryCameraBinder(context, prev, img, vid, recState)
    }

    /* ② 렌즈 방향이 바뀔 때마다 카메라 바인딩 */
    LaunchedEffect(lensFacing) {
        try {
            // Runs on first composition and again each time lensFacing changes, after the previous
            // run is cancelled.
            camera.bindCamera(
                lifecycleOwner = lifecycleOwner,
                lensFacing     = lensFacing,
            )
        } catch (e: kotlinx.coroutines.CancellationException) {
            // A lens switch cancels this effect; that is no capture error.
            throw e
        } catch (e: Exception) {
            // Binding failures other than cancellation are reported to the caller instead of
            // ending the effect with an exception.
            onCaptureError(e)
        }

    }
    // Keyed on Unit, so it is set up once. On leaving composition it unbinds all use cases, and it
    // does nothing if the provider is still null.
    DisposableEffect(Unit) { onDispose { camera.cameraProvider?.unbindAll() } }

    // Children are drawn in order, so the bars are layered over the preview. The preview box has a
    // width-to-height ratio of 0.5625: at 360 dp wide it is 640 dp tall, placed below the status
    // bar inset.
    Box(Modifier.fillMaxSize()
        .background(Color.Black)
        ,contentAlignment= Alignment.TopStart
    ) {
        /* 9:16 미리보기 영역 */
        Box(
            Modifier
                .align(Alignment.TopCenter)
                .windowInsetsPadding(WindowInsets.statusBars)
                .aspectRatio(0.5625f)
                .clip(RoundedCornerShape(16.dp))
        ) {
            /* ── PreviewView ──────────────────────────── */
            AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory  = { camera.previewView }
            )

            /* recording 상태는 recordingState 에 포함되었으므로 직접 구독 */
            val recording by camera.videoRecorder.recording.collectAsState()
            // recording decides whether the arc and the smaller fill are shown, and progress sets
            // how far the arc is drawn.
            val progress  = camera.videoRecorder.progress.floatValue
            // The button takes gestures only while isBinding is true. The tap action is built with
            // the current lensFacing, a finished video's uri is wrapped as VIDEO PickableMedia
            // with a null third argument, and release stops the recorder only if one exists.
            val isBinding by camera.isBinding
            /* ── 촬영 버튼 ─────────────────── */
            CaptureButton(
                showProgress   = recording,
                progress   = progress,
                enabled    = isBinding,
                modifier   = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 36.dp),
                onTap      = TakePhotoAction(camera, lensFacing, onCaptured, onCaptureError),
                onLongPress = StartVideoRecording(camera, { uri -> onCaptured(PickableMedia(uri, MediaType2.VIDEO, null)) }, onCaptureError),
                onRelease = { camera.videoRecorder.recorder?.stop() }
            )
        }

        /* 상단 바 */
        CompositionLocalProvider(
            value = NavigationButtons.localContentColor provides { AppColors.White },
            content = { StoryScreenContent(onClose) }
        )


        /* 하단 바: 앨범 썸네일 + 전후면 전환 */
        Box(
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .windowInsetsPadding(WindowInsets.navigationBars)
                .padding(horizontal = 16.dp)
                .padding(bottom = 24.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Shows imageUri in the album thumbnail on the left and passes onClickGallery straight
            // through.
            AlbumThumbnailButton(imageUri,onClickGallery, Modifier.align(Alignment.CenterStart))
            // BACK maps to FRONT, and any other value maps to BACK. The new value goes to the
            // caller, and once it returns as lensFacing the effect above rebinds the camera.
            FlipCameraButton(
                modifier = Modifier.align(Alignment.CenterEnd),
                onClick = {
                    onLensFacingChange(
                        if (lensFacing == CameraSelector.LENS_FACING_BACK) CameraSelector.LENS_FACING_FRONT
                        else CameraSelector.LENS_FACING_BACK
                    )
                }
            )


        }



    }
}
