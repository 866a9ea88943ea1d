package co.vellezo.offerwall.common.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache
import android.widget.ImageView
import androidx.annotation.DrawableRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL

/**
 * Loads images from URLs off the main thread and hands them to views on the main thread. Loaded
 * bitmaps are kept in a small memory cache keyed by URL.
 */
object AOImageLoader {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val cache = object : LruCache<String, Bitmap>(8 * 1024 * 1024) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
    }

    /**
     * Shows the image at url in imageView. A blank URL or a failed load shows placeholder when one
     * is given; the view's tag remembers the URL so a recycled view shows only its latest image.
     */
    fun downloadFileAsync(url: String?, imageView: ImageView, @DrawableRes placeholder: Int = 0) {
        imageView.tag = url
        if (placeholder != 0) imageView.setImageResource(placeholder)
        if (url.isNullOrBlank()) return
        scope.launch {
            val bitmap = load(url)
            if (imageView.tag == url && bitmap != null) imageView.setImageBitmap(bitmap)
        }
    }

    /** Loads the image at url and calls onLoaded with it on the main thread; a failed load is dropped. */
    fun downloadFileAsync(url: String?, onLoaded: (Bitmap) -> Unit) {
        if (url.isNullOrBlank()) return
        scope.launch { load(url)?.let(onLoaded) }
    }

    private suspend fun load(url: String): Bitmap? {
        cache.get(url)?.let { return it }
        return withContext(Dispatchers.IO) {
            runCatching {
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    connection.connectTimeout = 10_000
                    connection.readTimeout = 10_000
                    connection.inputStream.use { BitmapFactory.decodeStream(it) }
                } finally {
                    connection.disconnect()
                }
            }.getOrNull()
        }?.also { cache.put(url, it) }
    }
}
