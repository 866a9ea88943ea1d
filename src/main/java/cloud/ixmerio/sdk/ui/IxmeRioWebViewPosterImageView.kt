/*
 * Shows a poster image through three WebViews (full size, 9:16 and 16:9) inflated from one layout,
 * plus an ImageView that holds a snapshot for picture-in-picture. setImage cancels any earlier
 * load, then reuses or downloads an HTML page on the IO dispatcher. It loads each WebView with
 * that local page plus the image's "src" query parameter, and falls back to the remote URL on a
 * load error. isLandscapeImage, set by setImage and setAspectRatio, decides which WebView show,
 * showPipMode and the snapshot use; destroy tears all three down.
 */
package cloud.ixmerio.sdk.ui

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import cloud.ixmerio.sdk.R
import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.common.webview.IxmeRioWebViewClient
import cloud.ixmerio.sdk.extension.getBitmapFromView
import cloud.ixmerio.sdk.extension.resolveLifecycleOwner
import cloud.ixmerio.sdk.network.IxmeRioNetworkDownloaderServiceImpl
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IxmeRioWebViewPosterImageView  @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * The layout is inflated into this view on the first access to any child property.
     */
    private val view by lazy {
        View.inflate(context, R.layout.view_player_webview_poster_image_ixmerio, this)
    }
    internal val backgroundImage by lazy { view.findViewById<WebView>(R.id.imageFull)!! }
    internal val backgroundImage916 by lazy { view.findViewById<WebView>(R.id.image916)!! }
    internal val backgroundImage169 by lazy { view.findViewById<WebView>(R.id.image169)!! }
    private val capturedImage by lazy { view.findViewById<ImageView>(R.id.imageCaptured)!! }

    private var isLandscapeImage: Boolean = false
    /**
     * Holds the running load so the next setImage can cancel it, along with its child launches.
     */
    private var imageJob: Job? = null


    /**
     * Returns null when the URL has no "src" parameter, and setBackgroundImage then leaves the
     * WebView untouched.
     */
    private fun extractImagePath(url: String): String? {
        return Uri.parse(url).getQueryParameter("src")
    }

    internal suspend fun getOrCreateCachedHtmlFile(url:String):File?  {
        try {
            val dir = IxmeRioCommon.getFileDirectory(context)
            val local = File(dir, "background_image.html")
            if (local.exists()) return local
            return IxmeRioNetworkDownloaderServiceImpl().download(
                Uri.parse(url).buildUpon().clearQuery().build().toString(),
            )
        } catch ( e :Exception) {
            return  null
        }
    }

    /**
     * about:blank is loaded only while the WebView is attached, and destroy still runs afterwards;
     * exceptions are printed rather than thrown.
     */
    private fun safeDestroy(webView: WebView) {
        try {
            webView.stopLoading()
            if (webView.parent != null) {
                webView.loadUrl("about:blank")
            }
            webView.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    internal suspend fun setBackgroundImage(webView: WebView, file: File?,originalUrl:String) = coroutineScope{
        val imagePath = extractImagePath(originalUrl) ?: return@coroutineScope

        // For example, the cached file plus imagePath "a.jpg" gives
        // "file:/…/background_image.html?src=a.jpg".
        val localUrl = file?.let { localFile ->
            Uri.parse(localFile.toURI().toString())
                .buildUpon()
                .appendQueryParameter("src", imagePath)
                .build()
                .toString()
        }

        // The load is skipped when the WebView already shows the same src, so calling setImage
        // again with one image does not reload it.
        val currentPath = webView.url?.let { extractImagePath(it) }
        if (currentPath == extractImagePath(originalUrl)) return@coroutineScope

        webView.webViewClient = object : IxmeRioWebViewClient() {
            // Starts as true when there is no local file, because the first load is then already
            // the remote URL and is not retried.
            private var fallbackLoaded = localUrl == null

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)

                // If loading fails, falls back once to the remote originalUrl, but only while the
                // WebView is still attached.
                if (!fallbackLoaded && view != null && view.parent != null) {
                    fallbackLoaded = true
                    view.loadUrl(originalUrl)
                }
            }
        }

        // The load runs only after the 300 ms delay, and only if the WebView is still attached,
        // matching the attachment check in the error fallback.
        delay(300)
        if (webView.parent != null) {
            webView.loadUrl(localUrl ?: originalUrl)
        }
    }



    /**
     * Portrait snapshots come from the full-size WebView, never from the 9:16 one.
     */
    private fun showCapturedImage() {
        if (!isLandscapeImage) {
            capturedImage.setImageBitmap(backgroundImage.getBitmapFromView())
        } else {
           capturedImage.setImageBitmap(backgroundImage169.getBitmapFromView())
        }
        capturedImage.visibility = View.VISIBLE
    }


    fun destroy() {
        listOf(backgroundImage, backgroundImage916, backgroundImage169).forEach { safeDestroy(it) }
    }


    /**
     * Returning false means neither this view nor its children ever receive touch events.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    /**
     * ratio is a ConstraintLayout dimensionRatio string such as "16:9"; only the WebView for the
     * given orientation is changed.
     */
    fun setAspectRatio(ratio:String,isLandscape: Boolean = false){
        this.isLandscapeImage = isLandscape
        if(isLandscape){
            (backgroundImage169.layoutParams as LayoutParams).dimensionRatio=ratio
        } else {
            (backgroundImage916.layoutParams as LayoutParams).dimensionRatio=ratio
        }
    }

    fun setImage(url: String, isLandscape: Boolean = false) {
        imageJob?.cancel()

        val lifeCycleOwner = this@IxmeRioWebViewPosterImageView.resolveLifecycleOwner()
        // Without a lifecycle owner, nothing loads and imageJob becomes null.
        imageJob =  lifeCycleOwner?.lifecycleScope?.launch {
            this@IxmeRioWebViewPosterImageView.isLandscapeImage = isLandscape
            val cachedFile = withContext(Dispatchers.IO){
                getOrCreateCachedHtmlFile(url)
            }
            // The three loads run concurrently as children of imageJob, so cancelling it stops all
            // of them.
            launch { setBackgroundImage(backgroundImage, cachedFile,url) }
            launch { setBackgroundImage(backgroundImage169, cachedFile,url) }
            launch { setBackgroundImage(backgroundImage916, cachedFile,url) }
        }

    }

    /**
     * is916 only matters for portrait images; a landscape image always shows the 16:9 WebView.
     */
    fun show(is916: Boolean = false) {
        capturedImage.visibility = GONE
        if (isLandscapeImage) {
            backgroundImage.visibility = GONE
            backgroundImage916.visibility = GONE
            backgroundImage169.visibility = VISIBLE
        } else {
            if (is916) {
                backgroundImage.visibility = GONE
                backgroundImage916.visibility = VISIBLE
                backgroundImage169.visibility =  GONE
            } else {
                backgroundImage.visibility = VISIBLE
                backgroundImage916.visibility = GONE
                backgroundImage169.visibility =  GONE
            }
        }
    }



    /**
     * The snapshot is taken first, then shown together with the WebView it was taken from.
     */
    fun showPipMode() {
        showCapturedImage()
        if (isLandscapeImage) {
            backgroundImage.visibility = GONE
            backgroundImage916.visibility = GONE
            backgroundImage169.visibility = VISIBLE
            capturedImage.visibility = VISIBLE
        } else {
            backgroundImage.visibility = VISIBLE
            backgroundImage916.visibility = GONE
            backgroundImage169.visibility =  GONE
            capturedImage.visibility = VISIBLE
        }
    }
}
