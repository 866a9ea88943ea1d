/*
 * Builds the story media picker screen: a close app bar over a three-column grid whose first cell
 * opens the camera and whose other cells show media from StoryMediaViewModel. MediaPicker collects
 * the view model's selected media and media list, starts loading when the list is empty, and calls
 * onResume on each lifecycle resume. Each media cell gets a click action built from the
 * selectability rule, onSelectMedia and the view model; CameraCell and MediaCell only draw and
 * forward taps.
 */
package app.camera.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.callbacks2.AsyncImage
import app.coroutine.launchWithHandler
import app.ui.clickableThrottle
import app.ui2.AppBar
import app.ui2.AppColors
import app.ui2.AppTypography
import designsystem.CloseButton
import designsystem.LocalIconTint
import com.garlatec.android.R
import story.MediaType2 as MediaType
import story.PickableMedia
import story.editor.MediaLoadErrorHandler
import story.editor.MediaPermissionRequestLambda
import story.editor.StoryMediaViewModel

/**
 * Uses the same 0.65 aspect ratio as MediaCell so the camera slot lines up with the media cells in
 * the grid; a tap goes to onClick through clickableThrottle.
 */
@Composable
fun CameraCell(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .aspectRatio(0.65f)
            .background(AppColors.border2)
            .clickableThrottle(true, onClick),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(R.drawable.icon_camera),
            contentDescription = "촬영",
            modifier = Modifier.size(32.dp),
            tint = AppColors.textPrimary
        )
    }
}

/**
 * Stacks layers in Box draw order: the image cropped to fill the cell, then a 60% dim overlay when
 * selected, then a duration badge for videos only.
 */
@Composable
fun MediaCell(
    media: PickableMedia,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .aspectRatio(0.65f)
            .background(AppColors.border2)
            .clickableThrottle(true, onClick)
    ) {
        AsyncImage(
            model = media.uri,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize(1f)
        )

        if (isSelected) {
            Box(
                modifier = Modifier
                    .fillMaxSize(1f)
                    .background(AppColors.dim.copy(alpha = 0.6f))
            )
        }

        if (media.type == MediaType.VIDEO) {
            // A missing duration is shown as 0, giving "0:00".
            val duration = media.durationMs ?: 0L
            // 총 초
            val totalSeconds = duration / 1000
            // 시간 계산
            val hours = totalSeconds / 3600
            // 분 계산
            val minutes = (totalSeconds % 3600) / 60
            // 초 계산
            val seconds = totalSeconds % 60
            // The hour field appears only from one hour up: 3725000 ms gives 3725 s, so 1 h, 2
            // min, 5 s and "1:02:05", while 65000 ms gives "1:05".
            val durationText = if (hours > 0)
                "%d:%02d:%02d".format(hours, minutes, seconds)
            else
                "%d:%02d".format(minutes, seconds)

            Text(
                text = durationText,
                color = AppColors.textPrimary,
                style = AppTypography.type10Regular,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(6.dp)
                    .background(AppColors.dim.copy(alpha = 0.5f), RoundedCornerShape(4.dp))
                    .padding(horizontal = 5.dp, vertical = 2.dp)
            )
        }
    }
}

@Composable
fun MediaPicker(
    viewModel: StoryMediaViewModel,
    onClickClose: () -> Unit,
    onClickCamera: () -> Unit,
    onSelectMedia: (PickableMedia) -> Unit,
    modifier: Modifier = Modifier,
    gridState: LazyGridState
) {
    val selectedMedia by viewModel.selectedMedia.collectAsStateWithLifecycle()
    val mediaList by viewModel.mediaList.collectAsStateWithLifecycle()

    // Loads the media only when nothing has been loaded yet
    LaunchedEffect(Unit) {
        // Reads the flow's current value directly rather than the collected state;
        // LaunchedEffect(Unit) runs this once each time MediaPicker enters composition.
        if (viewModel.mediaList.value.isEmpty()) {
            viewModel.screenContext.launchWithHandler(
                block = { MediaPermissionRequestLambda(viewModel)() },
                onError = MediaLoadErrorHandler(viewModel)
            )
        }
    }

    // Calls onResume every time the lifecycle reaches RESUMED; the returned NoOpListener means
    // nothing runs on pause or dispose.
    LifecycleResumeEffect(Unit) {
        viewModel.onResume()
        NoOpListener()
    }

    Column(
        modifier = modifier
            .fillMaxSize(1f)
            .background(AppColors.dim)
            .windowInsetsPadding(WindowInsets.statusBars)
    ) {
        // Supplies a remembered tint lambda so icons in the app bar that read LocalIconTint use
        // textPrimary on the dim background.
        CompositionLocalProvider(LocalIconTint provides remember { { AppColors.textPrimary } }) {
            AppBar(
                containerColor = AppColors.dim,
                title = "스토리에 추가",
                navigationIcon = { CloseButton(onClick = onClickClose) }
            )
        }

        // The status bar inset is applied on the Column, and the navigation bar inset becomes
        // content padding so the last row can scroll clear of the navigation bar.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.fillMaxSize(1f),
            state = gridState,
            contentPadding = WindowInsets.navigationBars.asPaddingValues(),
            verticalArrangement = Arrangement.spacedBy(1.5.dp),
            horizontalArrangement = Arrangement.spacedBy(1.5.dp)
        ) {
            // The camera cell always takes the first slot, so media items start at the second
            // position.
            item { CameraCell(onClick = onClickCamera) }
            // A missing duration counts as 0 and stays selectable; for example 59999 ms is
            // selectable and 60000 ms is not.
            items(mediaList) { media ->
                // Videos of a minute or longer can't be picked: a tap on one only shows a message.
                val isSelectable = !(media.type == MediaType.VIDEO && (media.durationMs ?: 0L) >= 60000L)
                // A cell is dimmed only when its item equals the collected selectedMedia.
                MediaCell(
                    media = media,
                    isSelected = media == selectedMedia,
                    onClick = ValidateAndSelectAction(isSelectable, onSelectMedia, media, viewModel)
                )
            }
        }
    }
}
