/*
 * Listens to a Coil request built by NetworkImageBinder.loadImage and is given all of that call's
 * arguments, so a failure can rebuild the request. On success it turns the image into a drawable
 * and stores any Animatable in the shared weak reference read by the lifecycle coroutine. It then
 * starts or stops that Animatable by autoPlay and reports true. On a first failure with a fallback
 * URL it calls loadImage again with isRetry true; otherwise it reports false.
 */
package app.deeplink2

import android.graphics.drawable.Animatable
import androidx.appcompat.widget.AppCompatImageView
import coil3.asDrawable
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

class ImageLoadCallback(
    private val isRetry: Boolean,
    private val fallbackUri: String?,
    private val imageView: AppCompatImageView,
    private val widthPx: Int?,
    private val heightPx: Int?,
    private val uri: String?,
    private val imageRatio: Float?,
    private val doAnimate: Boolean?,
    private val repeatCount: Int?,
    private val fadeDuration: Int?,
    private val disableGpu: Boolean?,
    private val blurRadius: Float?,
    private val weakCallback: (Boolean) -> Unit,
    private val targetView: AppCompatImageView,
    private val animatableRef: Ref.ObjectRef<java.lang.ref.WeakReference<Animatable>>,
    private val autoPlay: Boolean?,
    private val onAnimatable: (Boolean) -> Unit
) : coil3.request.ImageRequest.Listener {

    override fun onSuccess(request: coil3.request.ImageRequest, result: coil3.request.SuccessResult) {
        val drawable = result.image.asDrawable(
            targetView.context.resources
        )
        // A non-animated drawable gives null, which still replaces the earlier reference.
        val animatable = drawable as? Animatable
        // Stored before starting, so the lifecycle toggle and this method act on the same object.
        animatableRef.element = WeakReference(animatable)
        if (autoPlay == true) {
            animatable?.start()
        } else {
            animatable?.stop()
        }
        // loadImage passes its weakCallback here, so a successful load reports true.
        onAnimatable(true)
    }

    override fun onError(request: coil3.request.ImageRequest, result: coil3.request.ErrorResult) {
        val callback = weakCallback
        val url = fallbackUri
        val retry = isRetry
        // The first failure retries once with the fallback URL, if there is one.
        if (!retry && url != null) {
            NetworkImageBinder.loadImage(
                view = imageView,
                widthPx = widthPx,
                heightPx = heightPx,
                uri = uri,
                fallbackUri = url,
                imageRatio = imageRatio,
                doAnimate = doAnimate,
                repeatCount = repeatCount,
                fadeDuration = fadeDuration,
                isRetry = true,
                disableGpu = disableGpu,
                blurRadius = blurRadius,
                weakCallback = callback
            )
        }
        // Nothing is reported when a retry was launched, because that retry's own callback reports
        // its result. A failed retry, or a first failure with no fallback, reports false.
        if ((!retry && url == null) || retry) {
            callback(false)
        }
    }
}
