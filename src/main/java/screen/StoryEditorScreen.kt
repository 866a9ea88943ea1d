/*
 * Draws the editor from two view-model flows: the chosen background, and whether a save is
 * running. The background is drawn according to its variant. A white-tinted top bar shows back and
 * close only when their callbacks are given. The share button reads the current background and
 * runs exportStory on the IO dispatcher. That turns the editor's media source into the upload-side
 * story.StoryMediaSource. On success the overlay path and converted source go to onClickSend; any
 * failure goes to viewModel.notifyError.
 */
package screen

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.callbacks2.AsyncImage
import com.garlatec.android.R
import app.ui.clickableThrottle
import app.ui2.AppTypography
import app.ui2.BackButton
import app.ui2.localContentColor
import designsystem.CloseButton
import designsystem.LocalIconTint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import story.MediaType2
import story.editor.StoryGoodsViewModel
import story.editor.StoryMediaSource
import story.editor.StickerEditorViewModel
import java.io.File

/**
 * The story editor step: the chosen background, the way back and out, and the send button. On
 * send the background is written to a local file, the sticker layer to a PNG, and both go to
 * [onClickSend] (overlay path, background), which uploads them.
 */
@Composable
fun StoryEditorScreen(
    viewModel: StickerEditorViewModel,
    onClickSend: (String, story.StoryMediaSource) -> Unit,
    onClickBack: (() -> Unit)? = null,
    onClickExit: (() -> Unit)? = null,
    backgroundUri: Uri? = null,
    stickerViewModel: StoryGoodsViewModel? = null,
    isUpdateMode: Boolean = false,
    showGuide: Boolean = false,
    onTryMoveExistingSticker: (() -> Unit)? = null,
) {
    // Null until the view model has a background. In that case nothing is drawn behind the bar and
    // the share click does nothing.
    val background by viewModel.mediaSourceFlow.collectAsStateWithLifecycle()
    val isUploading by viewModel.isSaving.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Export coroutines run in the composition's scope, so they are cancelled when the screen
    // leaves composition.
    val scope = rememberCoroutineScope()

    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        // A remote background shows its thumbnail URL when it has one, otherwise its main URL.
        when (val source = background) {
            is StoryMediaSource.LocalMedia -> AsyncImage(
                model = source.uri,
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier.fillMaxSize(),
            )
            is StoryMediaSource.RemoteMedia -> AsyncImage(
                model = source.media.thumbnailUrl ?: source.media.url,
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier.fillMaxSize(),
            )
            null -> Unit
        }

        // The providers supply lambdas returning white, so the back and close icons stay visible
        // over any background.
        CompositionLocalProvider(
            localContentColor provides { Color.White },
            LocalIconTint provides { Color.White },
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .windowInsetsPadding(WindowInsets.statusBars)
                    .height(52.dp)
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (onClickBack != null) {
                    Box(modifier = Modifier.size(44.dp)) { BackButton(onClick = { onClickBack() }) }
                }
                // The weighted spacer pushes the close button to the end even when no back button
                // is shown.
                Box(modifier = Modifier.weight(1f))
                if (onClickExit != null) {
                    CloseButton(modifier = Modifier.size(24.dp), onClick = onClickExit)
                }
            }
        }

        Text(
            text = stringResource(R.string.share),
            color = Color.Black,
            style = AppTypography.subtitle1,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .windowInsetsPadding(WindowInsets.navigationBars)
                .padding(16.dp)
                .background(Color.White, RoundedCornerShape(20.dp))
                .clickableThrottle {
                    // The background is read at click time rather than captured earlier, so the
                    // click always exports the current one.
                    val source = background ?: return@clickableThrottle
                    scope.launch {
                        // runCatching turns any export failure, including an unopenable
                        // background, into a notifyError call instead of a crash. On success the
                        // pair is destructured into the two send arguments.
                        runCatching { exportStory(context, source) }
                            .onSuccess { (overlayPath, backgroundSource) -> onClickSend(overlayPath, backgroundSource) }
                            .onFailure { viewModel.notifyError(it) }
                    }
                }
                .padding(horizontal = 16.dp, vertical = 10.dp),
        )

        // Drawn last, so the spinner sits over the image, bar and button while the view model
        // reports saving.
        if (isUploading) {
            CircularProgressIndicator(color = Color.White, modifier = Modifier.align(Alignment.Center))
        }
    }
}

/**
 * Writes the story's upload files into the cache: the sticker layer as a 720x1280 PNG (nothing is
 * drawn over the background on this screen, so it is clear) and a local background as a file of
 * its own type. A background already on the server is passed on as it is.
 */
private suspend fun exportStory(context: Context, background: StoryMediaSource): Pair<String, story.StoryMediaSource> =
    withContext(Dispatchers.IO) {
        // A fixed file name in the cache, so each export overwrites the previous overlay.
        val overlayFile = File(context.cacheDir, "ralnenia_live_story_overlay.png")
        // A new ARGB_8888 bitmap starts fully transparent, and nothing is drawn on it.
        val overlay = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
        // PNG is lossless, so the quality argument has no effect. use closes the file stream even
        // if compressing throws.
        overlayFile.outputStream().use { overlay.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Frees the bitmap's pixels once they are written, since only the file is passed on.
        overlay.recycle()
        val source = when (background) {
            is StoryMediaSource.RemoteMedia -> story.StoryMediaSource.Remote(background.media)
            is StoryMediaSource.LocalMedia -> {
                // The extension comes from the content's MIME type, for example image/png gives
                // png. When the type or its extension is unknown, it falls back to mp4 for video
                // and jpg otherwise.
                val extension = context.contentResolver.getType(background.uri)
                    ?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
                    ?: if (background.type == MediaType2.VIDEO) "mp4" else "jpg"
                // Fixed name per extension, so a later export with the same extension overwrites
                // this file.
                val file = File(context.cacheDir, "ralnenia_live_story_background.$extension")
                // A null stream fails here with an IllegalStateException. That reaches the
                // onFailure branch at the click.
                val input = checkNotNull(context.contentResolver.openInputStream(background.uri)) { "배경 이미지를 열 수 없어요." }
                // Both streams are closed by use, whether or not the copy succeeds.
                input.use { stream -> file.outputStream().use { stream.copyTo(it) } }
                story.StoryMediaSource.LocalFile(path = file.absolutePath, type = background.type, thumbnailPath = null)
            }
        }
        overlayFile.absolutePath to source
    }
