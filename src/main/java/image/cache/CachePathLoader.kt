package image.cache

import android.content.Context
import fetch.ImageLoaderProvider
import imagerequest.CacheMode
import imagerequest.ImageRequest2
import imagerequest.ImageSuccess

/**
 * Returns null on any non-success result, a missing disk cache key, no disk cache, or no snapshot
 * stored under that key.
 */
suspend fun loadCachedPath(context: Context, url: String): String? {
    val request = ImageRequest2.ImageRequestBuilder(context).apply {
        data = url
        memoryCacheKey = url
        diskCachePolicy = CacheMode.ENABLED
    }.build()

    val loader = ImageLoaderProvider.loaderFor(context)
    val result = loader.execute(request)

    return when (result) {
        is ImageSuccess -> {
            val key = result.diskCacheKey
            key?.let {
                // The snapshot is closed once the path has been read.
                loader.diskCache?.openSnapshot(it)?.use { snapshot ->
                    snapshot.data.toFile().absolutePath
                }
            }
        }
        else -> null
    }
}
