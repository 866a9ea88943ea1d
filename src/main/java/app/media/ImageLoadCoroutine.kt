package app.media

import android.content.Context
import coil3.request.ImageRequest
import coil3.request.transformations
import coil3.request.allowHardware
import coil3.request.SuccessResult
import transformation.BlurTransformation
import coil3.ImageLoader
import coil3.toBitmap

/**
 * The blur transformation is added only when applyBlur is true. Returns null whenever the load
 * result is not an SuccessResult.
 */
internal suspend fun Context.loadImage(url: String, applyBlur: Boolean): Any? {
    val imageLoader = coil3.ImageLoader.Builder(this).build()

    val imageRequest = coil3.request.ImageRequest.Builder(this)
        .apply {
            data(url)

            val transformations = when(applyBlur) {
                true -> listOf(BlurTransformation(this@loadImage))
                false -> emptyList()
            }

            transformations(transformations)

            allowHardware(false)
        }
        .build()

    val result = imageLoader.execute(imageRequest)
    return if(result is SuccessResult) {
        result.image.toBitmap()
    } else null
}
