/*
 * Runs the image request on the given Coil loader and suspends until its result is ready.
 */
package cloud.ixmerio.sdk

import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.ImageResult

internal suspend fun loadCloseButtonResult(
    imageLoader: ImageLoader,
    request: ImageRequest,
): ImageResult = imageLoader.execute(request)
