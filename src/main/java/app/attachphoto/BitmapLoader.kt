/*
 * Called on a PhotoEditorView, this loads whatever the supplier returns into the view's source
 * image through the shared Coil loader.
 */
package app.attachphoto

import android.content.Context
import android.widget.ImageView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.allowHardware
import ja.burhanrashid52.photoeditor.PhotoEditorView

class BitmapLoader(
    private val context: Context,
    private val bitmapSupplier: () -> Any?,
) : (PhotoEditorView) -> Unit {
    override fun invoke(photoEditorView: PhotoEditorView) {
        // FIT_CENTER scales the loaded image to fit the view and keeps its aspect ratio.
        photoEditorView.source.scaleType = ImageView.ScaleType.FIT_CENTER
        val source = photoEditorView.source
        val data = bitmapSupplier()
        val request = ImageRequest.Builder(context)
            .data(data)
            .target(BitmapImageTarget(source))
            // 비트맵으로 불러오기 위해 하드웨어 비트맵 사용 안 함
            .allowHardware(false)
            .build()
        // Loading is asynchronous, so invoke returns before the image appears.
        SingletonImageLoader.get(context).enqueue(request)
    }
}
