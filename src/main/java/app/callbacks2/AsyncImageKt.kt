package app.callbacks2

import androidx.compose.ui.Alignment
import aa.crossfade
import android.graphics.drawable.Animatable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.LocalContext
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import gc.BlurTransformation
import h3.ClickAction
import ka.ImageRequest2
import ka.allowHardware
import ka.transformations
import app.flipcard.ui.ImageStateMapper
import app.fetch.ImageLoader2
import app.fetch.toDrawable
import app.image.LocalEqualityDelegate
import w9.ImageRequestState
import w9.ListenersBundle
import config.ConfigHolder
import x3.ContentColor

@Composable
fun AsyncImage(
    model: Any?,
    modifier: Modifier = Modifier,
    onLoaded: () -> Unit = {},
    onError: () -> Unit = {},
    contentDescription: String? = null,
    contentColor: ContentColor = ContentColor.Companion.Default,
    // animations
    animate: Boolean = true,
    crossfadeMillis: Int? = null,
    painter: ColorPainter? = null,
    // transformations
    alpha: Float? = null,
    clickAction: ClickAction? = null,
    // hardware flag
    allowHardware: Boolean = true

) {
    // The flag is read once while this call stays in composition; later flag changes are not seen.
    val showSoftwareSurface = remember {
        ConfigHolder.manager?.getFeatureString("android-network-image-software") == "true"
    }
    val context = LocalContext.current
    // A ready ImageRequest2 is used as is, so the software flag, allowHardware and crossfade are
    // ignored for it.
    val request = if (model is ImageRequest2) model else {
        ImageRequest2.Builder(context).apply {
            data = model
            // The flag forces software bitmaps whatever allowHardware says.
            val allowHardware = if (showSoftwareSurface) {
                false
            } else {
                allowHardware
            }
            this.allowHardware(allowHardware)
            // Crossfade is set only when animating with a duration; otherwise the builder default
            // stands.
            if (animate && crossfadeMillis != null) {
                crossfade(crossfadeMillis)
            }
        }.build()
    }.let {
        // A non-null alpha replaces the request's transformations with one blur, passed-in
        // requests included.
        if (alpha == null) {
            it
        } else {
            it.newBuilder().apply {
                transformations(listOf(BlurTransformation(alpha, 2)))
            }.build()
        }
    }
    // A new loader is built on every recomposition.
    val loader = ImageLoader2(LocalContext.current)
    // onLoaded runs first; an animatable drawable is then started or stopped according to animate.
    val success: (AsyncImagePainter.State.Success) -> Unit = { successData ->
        onLoaded()
        if (animate) {
            val drawable = successData.result.image.toDrawable(context.resources)
            if (drawable is Animatable) drawable.start() else null
        } else {
            val drawable = successData.result.image.toDrawable(context.resources)
            if (drawable is Animatable) drawable.stop() else null
        }
    }
    AsyncImage(
        state = ImageRequestState(request, loader, LocalEqualityDelegate.current),
        contentDescription = contentDescription,
        modifier = modifier,
        transform = if (painter == null) AsyncImagePainter.DefaultTransform else ImageStateMapper(painter, 1),
        onState = ListenersBundle(success, { _: AsyncImagePainter.State.Error -> onError() }),
        alignment = Alignment.Center,
        contentScale = contentColor,
        colorFilter = clickAction
    )
}
