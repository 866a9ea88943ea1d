/*
 * Keeps one web view loading a configured snapshot path while a non-anonymous user is logged in,
 * and tears it down and clears the snapshot state otherwise. onStart subscribes once to user
 * changes, and each change either resets everything or calls syncWebView. The activity lifecycle
 * callbacks track the resumed FragmentActivity so that syncWebView can build the web view on it,
 * or set needsReload and retry on the next resume. When the activity that owns the web view is
 * destroyed, the web view is rebuilt, and a render-process-gone relay resets the state through
 * cleanupAndResetState.
 */
package app.cart.snapshot

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.flow2.ContextHolder
import app.video.listener.PlaybackListener
import app.webview.bridge.CartSnapshotBridge
import state.CartSelectionSnapshot as CartSelectionState
import state.CouponProgressAddedCarts as CouponProgressState
import com.garlatec.android.ui.widget.webView.AblyWebView
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import user.UserSession

class CartSelectionSnapshotManager(
    application: Application,
    private val userRepository: UserSession,
    private val cartSelectionSnapshotState: CartSelectionState,
    private val couponProgressAddedCartsState: CouponProgressState,
    coroutineDelegate: ContextHolder,
) : PlaybackListener, Application.ActivityLifecycleCallbacks {

    private val scope = CoroutineScope(coroutineDelegate.dispatchContext)

    private var activityRef: WeakReference<Activity>? = null
    private var foregroundActivityRef: WeakReference<FragmentActivity>? = null
    var webView: AblyWebView? = null
        private set
    /**
     * Guards onStart so the user subscription is launched only once; later calls return
     * immediately.
     */
    private var started = false
    /**
     * Set when syncWebView found no usable activity; onActivityResumed checks it to retry, and a
     * successful sync or a cleanup clears it.
     */
    private var needsReload = false

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onStart() {
        if (started) return
        started = true

        // distinctUntilChanged passes a value only when the (sno, isAnonymous) pair changes, so
        // re-emitting the same user does nothing. Each change first empties addedCartSnoList.
        userRepository.observeUser()
            .map { it.sno to it.isAnonymous }
            .distinctUntilChanged()
            .onEach { (_, isAnonymous) ->
                couponProgressAddedCartsState.state.update {
                    it.copy(addedCartSnoList = emptyList())
                }
                if (isAnonymous) {
                    cleanupAndResetState()
                } else {
                    syncWebView()
                }
            }
            .launchIn(scope)
    }

    override fun onStop() {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        // A resumed activity that is not a FragmentActivity sets the reference to null, so a later
        // sync defers instead of using a stale activity.
        foregroundActivityRef = (activity as? FragmentActivity)?.let { WeakReference(it) }
        if (needsReload) {
            syncWebView()
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // Clears the reference only if the paused activity is the tracked one, so a late pause of
        // another activity cannot wipe a newer reference.
        if (foregroundActivityRef?.get() == activity) {
            foregroundActivityRef = null
        }
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Only the activity the web view was created on triggers a rebuild. syncWebView then
        // recreates the web view on the current foreground activity, or sets needsReload if there
        // is none.
        if (activityRef?.get() != activity) return
        cleanupWebView()
        syncWebView()
    }

    fun syncWebView() {
        val snapshotPath = CartSnapshotConfig.getSnapshotPath()

        // A missing path or a logged-out user tears down the web view and clears the selection
        // snapshot.
        if (snapshotPath == null || userRepository.isLoggedIn().not()) {
            cleanupAndResetState()
            return
        }

        // An existing web view is reused and only reloaded. A new one is created only when none
        // exists.
        val target = webView ?: run {
            val activity = foregroundActivityRef?.get()
                ?.takeUnless { it.isFinishing || it.isDestroyed }
                ?: run {
                    // No usable activity yet; retry on the next resume
                    needsReload = true
                    return
                }
            val newWebView = AblyWebView(activity).apply {
                // The listed interface names are removed, so only CartSnapshotBridge is exposed,
                // under "AblyApp".
                removeJavascriptInterface("AblyApp")
                removeJavascriptInterface("nativeBridge")
                removeJavascriptInterface("addedBridge")
                removeJavascriptInterface("VellezoOfwBridge")

                addJavascriptInterface(CartSnapshotBridge(this.bridgeContext), "AblyApp")

                setOnRenderProcessGoneRelay(ResetStateAction(this@CartSelectionSnapshotManager))
            }
            webView = newWebView
            activityRef = WeakReference(activity)
            newWebView
        }
        // Reached only once a target exists, so any pending retry is satisfied here.
        needsReload = false
        target.loadUrl(snapshotPath)
    }

    internal fun cleanupAndResetState() {
        cleanupWebView()
        cartSelectionSnapshotState.selectedCounts = emptyMap()
        cartSelectionSnapshotState.snapshot.value = null
    }

    private fun cleanupWebView() {
        webView?.let {
            // The relay is detached before destroying, then all references and needsReload are
            // reset even when no web view existed.
            it.setOnRenderProcessGoneRelay(null)
            it.destroyWebView()
        }
        webView = null
        activityRef = null
        needsReload = false
    }

}
