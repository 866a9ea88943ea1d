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
import listeners.ViewSizeLayoutListener
import sizing.ViewSizer
import transform.BlurTransform
import util.toPixels

object NetworkImageBinder {
    /**
     * Both lazies are evaluated once, on first access, and shared by every call.
     */
    @JvmField
    val flowLazy: Lazy<Any?> = lazy(LaboratoryFlowFactory())

    @JvmField
    val softwareRenderingLazy = lazy(ImageAnimationFlagProvider())

    @JvmStatic
    fun loadImage(
        view: AppCompatImageView,
        placeholderRes: Int?,
        errorRes: Int?,
        imageUrl: String?,
        fallbackUrl: String?,
        cornerRadius: Float?,
        circleCrop: Boolean?,
        widthPx: Int?,
        heightPx: Int?,
        retryEnabled: Boolean,
        animateFlag: Boolean?,
        blurRadius: Float?,
        onResult: (Boolean) -> Unit
    ) {
        val animatableRef: Ref.ObjectRef<WeakReference<Animatable>> = Ref.ObjectRef()
        // Cancels the observer job left on this view by an earlier bind, so an old coroutine stops
        // toggling a previous drawable.
        val existingJob = view.getTag(R.id.image_animation_observer_job) as? Job
        existingJob?.cancel(null)

        // The retry load fetches the fallback URL. The first load fetches imageUrl.
        val url = if (retryEnabled) fallbackUrl else imageUrl
        val imageLoader = coil3.SingletonImageLoader.a(view.context)
        val builder = coil3.request.ImageRequest.Builder(view.context).apply {
            this.c = url
            this.d = coil3.target.ImageViewTarget(view)
            if (placeholderRes != null && errorRes != null) {
                val placeholderPx = placeholderRes.toPixels()
                val errorPx = errorRes.toPixels()
                val requestConfig = la.i_2.a(placeholderPx, errorPx)
                this.p = la.d_2(requestConfig)
            }
        }

        // The cast throws unless the provider yields a Boolean. The lifecycle observer is set up
        // only when it is false.
        if (!(softwareRenderingLazy.value as Boolean)) {
            val owner = view.findViewTreeLifecycleOwner()
            val job = owner?.let { lifecycleOwner ->
                builder.b().a(coil3.request.ImageRequestsKt.e, lifecycleOwner.lifecycle)
                lifecycleOwner.lifecycleScope.launch {
                    AnimatableLifecycleCoroutine(
                        owner = lifecycleOwner,
                        visible = circleCrop,
                        drawableRef = animatableRef
                    ).run()
                }
            }
            // Stores the job even when it is null, which clears the previous tag when the view has
            // no lifecycle owner.
            view.setTag(R.id.image_animation_observer_job, job)
        }

        // A true animateFlag always forces this. Otherwise the remote value must be exactly
        // "true", and a missing manager counts as off.
        val shouldForceSoftware = if (animateFlag == true) {
            true
        } else {
            ConfigHolder.experimentManager?.getFeatureString("android-network-image-software") == "true"
        }
        if (shouldForceSoftware) {
            coil3.request.ImageRequestsKt.a(builder, false)
        }

        builder.m = ka.f_2(null)

        if (heightPx != null) {
            // A positive heightPx builds a transition from that height. Zero or below uses the
            // fixed alternative.
            val transition = if (heightPx > 0) coil3.transition.CrossfadeTransition.a_2(heightPx) else coil3.transition.Transition.a_2.a
            builder.b().a(coil3.request.ImageRequestsKt.a, transition)
        }

        // Needs both a true circleCrop and a known width.
        if (circleCrop == true && widthPx != null) {
            aa.p_2.a(builder, widthPx)
        }

        if (blurRadius != null) {
            val interceptor = BlurTransform(blurRadius, 2)
            ka.i_2.a(builder, listOf(interceptor))
        }

        // The callback captures every argument, so onError can call loadImage again with
        // retryEnabled set to true.
        builder.e = ImageLoadCallback(
            retryEnabled = retryEnabled,
            fallbackUrl = fallbackUrl,
            imageView = view,
            placeholderRes = placeholderRes,
            errorRes = errorRes,
            imageUrl = imageUrl,
            cornerRadius = cornerRadius,
            circleCrop = circleCrop,
            widthPx = widthPx,
            heightPx = heightPx,
            animateFlag = animateFlag,
            blurRadius = blurRadius,
            onResult = onResult,
            targetView = view,
            animatableRef = animatableRef,
            autoPlay = circleCrop,
            onAnimatable = onResult
        )

        if (cornerRadius != null && cornerRadius > 0f) {
            // A zero width means the view has not been laid out, so sizing waits for the global
            // layout listener.
            if (view.width == 0) {
                // Waits for the first layout pass before sizing the view.
                val delayRunner = ViewSizeDelayRunner(
                    view = view,
                    availableWidth = cornerRadius
                )
                view.viewTreeObserver.addOnGlobalLayoutListener(ViewSizeLayoutListener(delayRunner, view))
            } else {
                val width = view.width.toFloat()
                // The size set is width divided by cornerRadius. Width 300 with cornerRadius 2
                // gives 150.
                val ratio = 1f / cornerRadius
                ViewSizer.apply(view, ratio * width)
            }
        }

        // The request is built and enqueued last, so every option set above applies.
        imageLoader.b(builder.a())
    }
}
