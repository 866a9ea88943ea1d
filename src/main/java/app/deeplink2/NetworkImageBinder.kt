/*
 * Builds and enqueues a Coil request that loads an image into an AppCompatImageView, with optional
 * size, crossfade, repeat count, blur and a hardware-bitmap opt-out. Each call first cancels the
 * toggle job stored in the view's tag. Unless softwareRenderingLazy is true, it then ties the
 * request to the view tree's lifecycle and starts a new toggle job. That job shares a weak
 * Animatable holder with ImageLoadCallback, which fills it on success and calls loadImage again
 * with the fallback on a first failure. A positive imageRatio sets the view's height from its
 * width, now or after layout.
 */
package app.deeplink2

import android.graphics.drawable.Animatable
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.garlatec.android.R
import config.ConfigHolder
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.constants3.ViewSizer
import coil3.asDrawable
import coil3.gif.repeatCount
import coil3.request.allowHardware
import coil3.request.lifecycle
import coil3.request.transformations
import coil3.request.transitionFactory
import coil3.size.Size
import coil3.size.SizeResolver
import listeners.ViewSizeLayoutListener
import transformation.BlurTransformation
import util.toPixels

object NetworkImageBinder {
    /**
     * Created from LaboratoryFlowFactory on the first access to value.
     */
    @JvmField
    val flowLazy: Lazy<Any?> = lazy(LaboratoryFlowFactory())

    /**
     * Its value is cast to Boolean in loadImage, and true skips the lifecycle binding and the
     * toggle job.
     */
    @JvmField
    val softwareRenderingLazy = lazy(ImageAnimationFlagProvider())

    @JvmStatic
    fun loadImage(
        view: AppCompatImageView,
        widthPx: Int?,
        heightPx: Int?,
        uri: String?,
        fallbackUri: String?,
        imageRatio: Float?,
        doAnimate: Boolean?,
        repeatCount: Int?,
        fadeDuration: Int?,
        isRetry: Boolean,
        disableGpu: Boolean?,
        blurRadius: Float?,
        weakCallback: (Boolean) -> Unit
    ) {
        // A new holder for each call, shared by the toggle coroutine and ImageLoadCallback so both
        // see the same Animatable.
        val animatableRef: Ref.ObjectRef<WeakReference<Animatable>> = Ref.ObjectRef()
        // Cancels the toggle job of an earlier load on this view, so a reused view stops driving
        // the previous drawable.
        val existingJob = view.getTag(R.id.image_animation_observer_job) as? Job
        existingJob?.cancel(null)

        // The retry load fetches the fallback URI. The first load fetches uri.
        val url = if (isRetry) fallbackUri else uri
        val imageLoader = coil3.SingletonImageLoader.get(view.context)
        val builder = coil3.request.ImageRequest.Builder(view.context).apply {
            data(url)
            target(coil3.target.ImageViewTarget(view))
            // The request size is set only when both dimensions are given. If either is null,
            // sizing is left to Coil's default.
            if (widthPx != null && heightPx != null) {
                val widthPixels = widthPx.toPixels()
                val heightPixels = heightPx.toPixels()
                val requestSize = Size(widthPixels, heightPixels)
                size(SizeResolver(requestSize))
            }
        }

        if (!(softwareRenderingLazy.value as Boolean)) {
            // Without a view tree lifecycle owner, job is null and no lifecycle is set on the
            // request.
            val owner = view.findViewTreeLifecycleOwner()
            val job = owner?.let { lifecycleOwner ->
                builder.lifecycle(lifecycleOwner.lifecycle)
                lifecycleOwner.lifecycleScope.launch {
                    AnimatableLifecycleCoroutine(
                        owner = lifecycleOwner,
                        visible = doAnimate,
                        drawableRef = animatableRef
                    ).run()
                }
            }
            // Writing null here also clears a tag left by a previous load.
            view.setTag(R.id.image_animation_observer_job, job)
        }

        // A true disableGpu always forces this. Otherwise the remote value must be exactly
        // "true", and a missing manager counts as off.
        val shouldForceSoftware = if (disableGpu == true) {
            true
        } else {
            ConfigHolder.experimentManager?.getFeatureString("android-network-image-software") == "true"
        }
        if (shouldForceSoftware) {
            builder.allowHardware(false)
        }

        // No placeholder is shown while loading.
        builder.placeholder(null as coil3.Image?)

        if (fadeDuration != null) {
            // A positive fadeDuration crossfades over that many milliseconds. Zero or below uses
            // no transition.
            val transition = if (fadeDuration > 0) coil3.transition.CrossfadeTransition.Factory(fadeDuration) else coil3.transition.Transition.Factory.NONE
            builder.transitionFactory(transition)
        }

        // Needs both a true doAnimate and a known repeat count.
        if (doAnimate == true && repeatCount != null) {
            builder.repeatCount(repeatCount)
        }

        if (blurRadius != null) {
            // The transformation list is replaced with just this blur.
            val transformation = BlurTransformation(radius = blurRadius, sampling = 2f)
            builder.transformations(listOf(transformation))
        }

        // The callback captures every argument, so onError can call loadImage again with
        // isRetry set to true.
        builder.listener(ImageLoadCallback(
            isRetry = isRetry,
            fallbackUri = fallbackUri,
            imageView = view,
            widthPx = widthPx,
            heightPx = heightPx,
            uri = uri,
            imageRatio = imageRatio,
            doAnimate = doAnimate,
            repeatCount = repeatCount,
            fadeDuration = fadeDuration,
            disableGpu = disableGpu,
            blurRadius = blurRadius,
            weakCallback = weakCallback,
            targetView = view,
            animatableRef = animatableRef,
            autoPlay = doAnimate,
            onAnimatable = weakCallback
        ))

        // A null, zero or negative ratio leaves the view height unchanged.
        if (imageRatio != null && imageRatio > 0f) {
            // A width of 0 defers the sizing, since the ratio times a width of 0 would give a
            // height of 0.
            if (view.width == 0) {
                // Waits for the first layout pass before sizing the view.
                val delayRunner = ViewSizeDelayRunner(
                    view = view,
                    imageRatio = imageRatio
                )
                view.viewTreeObserver.addOnGlobalLayoutListener(ViewSizeLayoutListener(delayRunner, view))
            } else {
                val width = view.width.toFloat()
                // The height set is width divided by imageRatio. Width 300 with imageRatio 2
                // gives 150.
                val ratio = 1f / imageRatio
                ViewSizer.setViewHeight(view, (ratio * width).toInt())
            }
        }

        // Enqueued only after every option and the listener are set, since build() fixes the
        // request.
        imageLoader.enqueue(builder.build())
    }
}
