package app.callbacks2

import androidx.compose.ui.Alignment
import android.graphics.drawable.Animatable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil3.ImageLoader
import coil3.asDrawable
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.request.crossfade
import coil3.request.transformations
import transformation.BlurTransformation
import config.ConfigHolder

@Composable
fun AsyncImage(
    model: Any?,
    modifier: Modifier = Modifier,
    onSuccess: () -> Unit = {},
    onError: () -> Unit = {},
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
    // animations
    animation: Boolean = true,
    crossfade: Boolean = true,
    placeholder: ColorPainter? = null,
    // transformations
    blurRadius: Float? = null,
    colorFilter: ColorFilter? = null,
    // hardware flag
    allowHardware: Boolean = true

) {
    // The flag is read once while this call stays in composition; later flag changes are not seen.
    val showSoftwareSurface = remember {
        ConfigHolder.manager?.getFeatureString("android-network-image-software") == "true"
    }
    val context = LocalContext.current
    // A ready ImageRequest is used as is, so the software flag, allowHardware and crossfade are
    // ignored for it.
    val request = if (model is ImageRequest) model else {
        ImageRequest.Builder(context).apply {
            data(model)
            // The flag forces software bitmaps whatever allowHardware says.
            val allowHardware = if (showSoftwareSurface) {
                false
            } else {
                allowHardware
            }
            this.allowHardware(allowHardware)
            // Crossfade is set only when animating; otherwise the builder default stands.
            if (animation) {
                crossfade(crossfade)
            }
        }.build()
    }.let {
        // A non-null blurRadius replaces the request's transformations with one blur, passed-in
        // requests included.
        if (blurRadius == null) {
            it
        } else {
            it.newBuilder().apply {
                transformations(listOf(BlurTransformation(radius = blurRadius, sampling = 2f)))
            }.build()
        }
    }
    // A new loader is built on every recomposition.
    val loader = ImageLoader(LocalContext.current)
    // onSuccess runs first; an animatable drawable is then started or stopped according to animation.
    val success: (AsyncImagePainter.State.Success) -> Unit = { successData ->
        onSuccess()
        if (animation) {
            val drawable = successData.result.image.asDrawable(context.resources)
            if (drawable is Animatable) drawable.start() else null
        } else {
            val drawable = successData.result.image.asDrawable(context.resources)
            if (drawable is Animatable) drawable.stop() else null
        }
    }
    // The placeholder painter stands in while the image loads.
    AsyncImage(
        model = request,
        contentDescription = contentDescription,
        imageLoader = loader,
        modifier = modifier,
        placeholder = placeholder,
        onSuccess = success,
        onError = { _: AsyncImagePainter.State.Error -> onError() },
        alignment = Alignment.Center,
        contentScale = contentScale,
        colorFilter = colorFilter
    )
}
