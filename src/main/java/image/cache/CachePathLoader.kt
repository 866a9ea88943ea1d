/*
 * Loads the URL through the singleton image loader with disk caching on and, on success, returns
 * the absolute path of its disk cache entry; failure, no key, no disk cache or no entry gives
 * null.
 */
package image.cache

import android.content.Context
import coil3.SingletonImageLoader
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.SuccessResult

suspend fun loadCachedPath(context: Context, url: String): String? {
    val request = ImageRequest.Builder(context).apply {
        data(url)
        memoryCacheKey(url)
        diskCachePolicy(CachePolicy.ENABLED)
    }.build()

    val loader = SingletonImageLoader.get(context)
    val result = loader.execute(request)

    return when (result) {
        is SuccessResult -> {
            val key = result.diskCacheKey
            key?.let {
                loader.diskCache?.openSnapshot(it)?.use { snapshot ->
                    snapshot.data.toFile().absolutePath
                }
            }
        }
        else -> null
    }
}
