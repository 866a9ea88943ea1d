/*
 * Enqueues a load for each non-null model through an ImageLoader made in composition; nothing is
 * drawn.
 */
@file:JvmName("ImageListKt")

package app.callbacks2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.request.allowHardware
import config.ConfigHolder

@Composable
fun ImageList(
    vararg imageModels: Any?
) {
    val context = LocalContext.current
    val loader = ImageLoader(context)
    // The key is a List copy of the varargs, so the effect restarts only when the models change by
    // equality, not on each new array.
    LaunchedEffect(imageModels.toList()) {
        imageModels.filterNotNull().forEach { model ->
            val request =
                ImageRequest.Builder(context).apply {
                    data(model)
                    // Hardware bitmaps are turned off only when the feature string is exactly
                    // "true"; a null manager leaves them on.
                    val allowHardware = ConfigHolder.manager?.getFeatureString(
                        "android-network-image-software"
                    ) != "true"
                    this.allowHardware(allowHardware)
                }.build()
            loader.enqueue(request)
        }
    }
}
