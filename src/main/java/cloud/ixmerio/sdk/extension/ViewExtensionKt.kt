/*
 * Loads badge images from a URL into an ImageView through Coil, choosing an SVG-capable request or
 * a plain raster request by the URL's image type, in a callback form and a suspending form. Each
 * loader rejects non-positive sizes before touching Coil, checks that Coil is present, and then
 * enqueues a request at the given width and height. Its listener calls configureLoadedImage on
 * success and logs the error on failure. The suspend variants build the same request but resume a
 * coroutine with the outcome instead of calling back. A separate helper finds a LifecycleOwner for
 * a view.
 */
package cloud.ixmerio.sdk.extension

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import cloud.ixmerio.sdk.common.extension.ImageType
import cloud.ixmerio.sdk.common.extension.configureLoadedImage
import cloud.ixmerio.sdk.common.extension.errorIxmeRioLog
import cloud.ixmerio.sdk.common.extension.imageType
import coil.Coil
import coil.decode.SvgDecoder
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

private fun isValidImageSize(width: Int, height: Int, context: String): Boolean {
    if (width <= 0 || height <= 0) {
        errorIxmeRioLog("Invalid image size for $context: width=$width, height=$height. Skipping image load.")
        return false
    }
    return true
}

fun ImageView.loadBadgeImage(
    imageUrl: String,
    width: Int,
    height: Int,
    onResult: (Boolean) -> Unit = {}
) {
    // Unknown types take the SVG-capable path, so any URL whose type cannot be classified still
    // gets the SVG decoder factory.
    when (imageUrl.imageType) {
        ImageType.PNG, ImageType.JPEG, ImageType.WEBP -> {
            loadImageWithoutSvgDecoder(imageUrl, width, height, onResult)
        }
        ImageType.SVG, ImageType.UNKNOWN -> {
            loadImageWithSvgDecoder(imageUrl, width, height, onResult)
        }
    }
}

/**
 * 콜백 버전과 동일한 로직이지만 이미지 로드가 완료될 때까지 suspend합니다.
 * @param imageUrl 이미지 URL
 * @param width 이미지 너비
 * @param height 이미지 높이
 * @return 이미지 로드 성공 여부
 */
suspend fun ImageView.loadBadgeImageSuspend(imageUrl: String, width: Int, height: Int): Boolean {
    // Because this when is an expression, it must cover every ImageType, so these branches handle
    // all of them.
    return when (imageUrl.imageType) {
        ImageType.PNG, ImageType.JPEG, ImageType.WEBP -> {
            loadImageWithoutSvgDecoderSuspend(imageUrl, width, height)
        }
        ImageType.SVG, ImageType.UNKNOWN -> {
            loadImageWithSvgDecoderSuspend(imageUrl, width, height)
        }
    }
}

fun ImageView.loadImageWithSvgDecoder(imageUrl: String, width: Int, height: Int, onResult: (Boolean) -> Unit = {}) {
    // The size check runs before requireCoil, so a call such as width 0, height 24 reports false
    // right away and never throws, even when Coil is absent.
    if (width <= 0 || height <= 0) {
        onResult(false)
        return
    }
    // In the callback form a missing Coil throws IllegalStateException to the caller, while the
    // suspend forms catch it and return false.
    requireCoil()
    val imageLoader = Coil.imageLoader(context)
    // target(this) has Coil set the result on this view, and size fixes the decode dimensions
    // instead of waiting for the view to be measured.
    val request = ImageRequest.Builder(context).data(imageUrl).target(this)
        .size(width, height)
        .decoderFactory(SvgDecoder.Factory())
        .crossfade(true)
        .listener(object : ImageRequest.Listener {
            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                configureLoadedImage()
                onResult(true)
            }

            // On this SVG path the view keeps its visibility after an error, unlike the raster
            // path, which hides it.
            override fun onError(request: ImageRequest, result: ErrorResult) {
                errorIxmeRioLog(result.throwable.localizedMessage)
                onResult(false)
            }
        })
        .build()
    // enqueue returns at once, so onResult fires later from the listener and not before this
    // function returns.
    imageLoader.enqueue(request)
}

suspend fun ImageView.loadImageWithSvgDecoderSuspend(imageUrl: String, width: Int, height: Int):Boolean {
    if (width <= 0 || height <= 0) {
        return false
    }
    // The continuation is resumed once, either in the catch branch or by whichever listener
    // callback Coil invokes.
    return suspendCancellableCoroutine { cont ->
        try {
            requireCoil()
        } catch (missingCoil: Throwable) {
            // Here a missing Coil does not throw: the view is hidden and the result is false.
            visibility = View.GONE
            cont.resume(false)
            // Returning from the lambda keeps a request from being enqueued after the continuation
            // has already resumed.
            return@suspendCancellableCoroutine
        }
        Coil.imageLoader(context).enqueue(
            ImageRequest.Builder(context).data(imageUrl).target(this)
                .size(width, height)
                .decoderFactory(SvgDecoder.Factory())
                .crossfade(true)
                .listener(object : ImageRequest.Listener {
                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        configureLoadedImage()
                        cont.resume(true)
                    }
                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        errorIxmeRioLog(result.throwable.localizedMessage)
                        cont.resume(false)
                    }
                })
                .build()
        )
    }
}

/**
 * SVG Decoder 없이 이미지 로드 (PNG, JPEG, WEBP용)
 */
fun ImageView.loadImageWithoutSvgDecoder(imageUrl: String, width: Int, height: Int, onResult: (Boolean) -> Unit = {}) {
    if (width <= 0 || height <= 0) {
        onResult(false)
        return
    }
    requireCoil()
    val imageLoader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context).data(imageUrl).target(this)
        .size(width, height)
        .crossfade(false)
        .listener(object : ImageRequest.Listener {
            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                configureLoadedImage()
                onResult(true)
            }

            override fun onError(request: ImageRequest, result: ErrorResult) {
                errorIxmeRioLog(result.throwable.localizedMessage)
                // The qualified this is needed because a plain this inside the Listener object
                // would refer to the listener, not the ImageView.
                this@loadImageWithoutSvgDecoder.visibility = View.GONE
                onResult(false)
            }
        })
        .build()
    imageLoader.enqueue(request)
}

suspend fun ImageView.loadImageWithoutSvgDecoderSuspend(imageUrl: String, width: Int, height: Int): Boolean {
    if (width <= 0 || height <= 0) {
        return false
    }
    return suspendCancellableCoroutine { cont ->
        try {
            requireCoil()
        } catch (missingCoil: Throwable) {
            visibility = View.GONE
            cont.resume(false)
            return@suspendCancellableCoroutine
        }
        Coil.imageLoader(context).enqueue(
            ImageRequest.Builder(context).data(imageUrl).target(this)
                .size(width, height)
                .crossfade(false)
                .listener(object : ImageRequest.Listener {
                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        configureLoadedImage()
                        cont.resume(true)
                    }
                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        errorIxmeRioLog(result.throwable.localizedMessage)
                        this@loadImageWithoutSvgDecoderSuspend.visibility = View.GONE
                        cont.resume(false)
                    }
                })
                .build()
        )
    }
}

/**
 * Catches Throwable because a class missing from the classpath surfaces as an Error rather than an
 * Exception, and rethrows it as IllegalStateException with setup guidance.
 */
private fun requireCoil() {
    try {
        // Touching the Coil object fails when the library is not on the classpath.
        Coil
    } catch (throwable: Throwable) {
        throw IllegalStateException(
            "Coil is required by IxmeRio SDK. Add io.coil-kt:coil and io.coil-kt:coil-svg to your app when consuming local AAR."
        )
    }
}

/**
 * Tries the view tree's owner first, then the context's findLifecycleOwner, and only when both
 * yield null logs the context class and returns null.
 */
fun View.resolveLifecycleOwner(): LifecycleOwner? {
    return findViewTreeLifecycleOwner()
        ?: context.findLifecycleOwner()
        ?: run {
            errorIxmeRioLog("resolveLifecycleOwner failed: viewTreeOwner=null, context=${context::class.java.name}")
            null
        }
}
