package app.deeplink2

import android.graphics.drawable.Animatable
import androidx.appcompat.widget.AppCompatImageView
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

class ImageLoadCallback(
    private val retryEnabled: Boolean,
    private val fallbackUrl: String?,
    private val imageView: AppCompatImageView,
    private val placeholderRes: Int?,
    private val errorRes: Int?,
    private val imageUrl: String?,
    private val cornerRadius: Float?,
    private val circleCrop: Boolean?,
    private val widthPx: Int?,
    private val heightPx: Int?,
    private val animateFlag: Boolean?,
    private val blurRadius: Float?,
    private val onResult: (Boolean) -> Unit,
    private val targetView: AppCompatImageView,
    private val animatableRef: Ref.ObjectRef<java.lang.ref.WeakReference<Animatable>>,
    private val autoPlay: Boolean?,
    private val onAnimatable: (Boolean) -> Unit
) : coil3.request.ImageRequest.Listener {

    /**
     * Keeps the animatable only weakly, so the lifecycle toggle can reach it without holding the
     * drawable alive.
     */
    override fun a(result: coil3.request.SuccessResult) {
        val drawable = u9.s_2.a(
            result.a,
            targetView.context.resources
        )
        val animatable = drawable as? Animatable
        animatableRef.element = WeakReference(animatable)
        // A null autoPlay stops the animation, the same as false.
        if (autoPlay == true) {
            animatable?.start()
        } else {
            animatable?.stop()
        }
        // loadImage passes its onResult here, so a successful load reports true.
        onAnimatable(true)
    }

    override fun onError() {
        val callback = onResult
        val url = fallbackUrl
        val retry = retryEnabled
        // The first failure retries once with the fallback URL, if there is one.
        if (!retry && url != null) {
            NetworkImageBinder.loadImage(
                view = imageView,
                placeholderRes = placeholderRes,
                errorRes = errorRes,
                imageUrl = imageUrl,
                fallbackUrl = url,
                cornerRadius = cornerRadius,
                circleCrop = circleCrop,
                widthPx = widthPx,
                heightPx = heightPx,
                retryEnabled = true,
                animateFlag = animateFlag,
                blurRadius = blurRadius,
                onResult = callback
            )
        }
        // This is the same as retry or no fallback URL. When a fallback retry was started, its own
        // callback reports the result instead.
        if ((!retry && url == null) || retry) {
            callback(false)
        }
    }
}
