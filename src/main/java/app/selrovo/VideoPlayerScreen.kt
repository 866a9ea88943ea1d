/*
 * Previews a recorded video full-screen on a black background. It lets the user close, record
 * again or submit through three callbacks. One ExoPlayer is built on first composition and starts
 * looping the given uri right away. A PlayerView hosted through AndroidView shows it in a 9:16
 * frame with rounded corners, and PlayerDisposableHandle releases the player when the screen
 * leaves composition. Two gradient scrims sit over the video: the top one holds a white-tinted
 * close bar, and the bottom one holds the retry and submit controls.
 */
package app.selrovo

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.ui2.AppTheme
import app.ui2.AppBar
import designsystem.CloseButton
import designsystem.LocalIconTint
import app.ui.button.AppButton
import app.ui.button.PrimaryButtonStyle
import app.ui.button.ButtonColor
import app.ui.clickableThrottle
import com.garlatec.android.R
import kotlin.collections.listOf

// ===================== 영상 미리보기 =====================
@Composable
fun VideoPlayerScreen(
    uri: Uri,
    onRetry: () -> Unit,
    onSubmit: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    // This is a width-to-height ratio, 9/16 = 0.5625, used both as the frame's aspect ratio and as
    // the threshold for choosing a fill direction.
    val frameCellWidth: Float = 9f / 16f
    val config = LocalConfiguration.current
    // screenWidthDp is converted to Float first, so the division is a float division. A 360 by 800
    // dp screen gives 0.45.
    val screenAspect = config.screenWidthDp.toFloat() / config.screenHeightDp
    val context = LocalContext.current
    // remember has no keys, so the player is built only once while this composable stays in
    // composition and is not rebuilt on recomposition.
    val player = remember {
        ExoPlayer.Builder(context)
            .build()
            .apply {
                setMediaItem(MediaItem.fromUri(uri))
                // prepare starts loading the media, and playWhenReady makes playback begin as soon
                // as it is buffered, with no user action.
                prepare()
                playWhenReady = true
                // REPEAT_MODE_ONE restarts the single media item at its end, so the preview loops.
                repeatMode = Player.REPEAT_MODE_ONE
            }
    }

    // The Unit key keeps the effect from restarting on recomposition, so release runs only once,
    // when the screen is removed.
    DisposableEffect(Unit) {
        PlayerDisposableHandle(player)
    }

    Box(
        modifier
            .fillMaxSize()
            .background(Color.Black, RectangleShape)
    ) {
        // The factory runs once for the view, binding it to the remembered player. Disabling the
        // controller hides the built-in playback controls.
        AndroidView(
            factory = {
                PlayerView(it).apply {
                    this.player = player
                    useController = false
                }
            },
            modifier = Modifier
                .align(Alignment.TopCenter)
                .windowInsetsPadding(WindowInsets.statusBars)
                .aspectRatio(frameCellWidth)
                .clip(RoundedCornerShape(16.dp))
                .then(
                    if (screenAspect < frameCellWidth) {
                        Modifier.fillMaxWidth()
                    } else {
                        Modifier.fillMaxHeight()
                    }
                )
        )
        // This top scrim fades from 60% black to transparent, and its 72 dp bottom padding
        // stretches the fade below the bar.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.6f), Color.Transparent)))
                .padding(bottom = 72.dp)
        ) {
            // Icons inside the app bar, such as the close button, read LocalIconTint, so they draw
            // white over the dark video.
            CompositionLocalProvider(LocalIconTint provides { Color.White }) {
                AppBar(
                    modifier = Modifier.windowInsetsPadding(WindowInsets.statusBars),
                    containerColor = Color.Transparent,
                    navigationIcon = {
                        CloseButton(onClick = onClose)
                    }
                )
            }
        }
        // The bottom scrim darkens toward the screen edge. It is padded past the navigation bar so
        // its controls stay clear of it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.5f))))
                .windowInsetsPadding(WindowInsets.navigationBars)
                .padding(start = 24.dp, top = 32.dp, end = 16.dp, bottom = 12.dp)
        ) {
            // The whole icon-and-label column is the retry tap target, and clickableThrottle
            // guards it against rapid repeat taps.
            Column(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(horizontal = 8.dp)
                    .clickableThrottle(false, onClick = onRetry),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    painter = painterResource(R.drawable.icon_refresh),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = AppTheme.colors.overlayContent
                )
                Text(
                    "다시 촬영하기",
                    color = AppTheme.colors.overlayContent,
                    style = AppTheme.typography.iconLabel
                )
            }
            // The submit button is pinned to the end of the same box as the retry column and takes
            // half its width.
            AppButton(
                text = "등록하기",
                size = PrimaryButtonStyle.Large,
                colorVariant = ButtonColor.GRAY,
                onClick = onSubmit,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .fillMaxWidth(0.5f)
            )
        }
    }
}
